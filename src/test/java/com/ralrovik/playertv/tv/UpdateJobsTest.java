/*
 * Drives the app's update check against the server from the home screen and from About, through
 * the update notice, the storage permission prompt, the settings dialog and the download, and
 * checks that an equal version offers nothing. waitForNotice polls Robolectric's latest
 * AlertDialog, and findText finds buttons by exact text. Permission answers are delivered by
 * calling onRequestPermissionsResult directly, since Robolectric shows no system prompt.
 */
package com.ralrovik.playertv.tv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrovik.playertv.tv.ui.activity.MainActivity;
import com.ralrovik.playertv.tv.ui.activity.mine.AboutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The update check and About, and the version rule: an update is offered only when newer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    /**
     * Set in setUp once the server is running; used for permissions, files, preferences and the
     * package manager.
     */
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    private static AlertDialog waitForNotice() {
        // Requiring isShowing makes a later call wait for a new notice rather than return an
        // earlier dialog that is no longer showing.
        AppTestSupport.waitFor("update notice", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * assertArrayEquals compares in order, so the app must request the two permissions in this
     * order.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * The update check from the home screen, storage never asked for: notice → accept → the system prompt;
     * once denied for good, About's check → accept → the "去设置" dialog → app settings.
     */
    @Test
    public void homeStartAsksForStorageThenSettingsOnceDenied() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen runs the update check by itself during setup.
        AlertDialog notice = waitForNotice();
        assertEquals("发现新版本 V1.2", shadowOf(notice).getTitle().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor("idle", () -> true);
        // getLastRequestedPermission records the permissions passed to requestPermissions.
        assertArrayEquals(STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // Accepting the notice closes it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // "don't ask again" in the prompt: denied, and no rationale to show
        main.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        findText(about.getWindow().getDecorView(), "检查更新").performClick();
        waitForNotice().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor("idle", () -> true);
        // Null means About did not call requestPermissions after the earlier denial; it shows the
        // settings dialog instead.
        assertNull(shadowOf(about).getLastRequestedPermission());
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        TextView goSettings = findText(settings.getWindow().getDecorView(), "去设置");
        goSettings.performClick();
        AppTestSupport.waitFor("idle", () -> true);
        // Pressing "去设置" closes the dialog before the settings page starts.
        assertFalse(settings.isShowing());
        Intent next = shadowOf(about).getNextStartedActivity();
        // The package URI built from this app's package name selects this app's details page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:" + app.getPackageName(), next.getDataString());
    }

    /** About and the update check: "V1.1", check version → notice → accept → the system prompt → grant → notice → accept → download → the installer. */
    @Test
    public void aboutShowsVersionAndDownloadsTheUpdate() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView version = about.findViewById(R.id.tv_version);
        assertEquals("V1.1", version.getText().toString());

        findText(about.getWindow().getDecorView(), "检查更新").performClick();
        waitForNotice().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor("idle", () -> true);
        assertArrayEquals(STORAGE, shadowOf(about).getLastRequestedPermission().requestedPermissions);
        // Granting in Robolectric's state comes before the callback, since the callback alone does
        // not change what a later permission check returns.
        shadowOf(app).grantPermissions(STORAGE);
        about.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Once granted, the notice is shown again and accepting it starts the download.
        waitForNotice().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File apk = new File(app.getExternalFilesDir(null), "xctvBoxApp/playertv-1.2.apk");
        // Both conditions are needed: the file has bytes (length is 0 while it is absent) and the
        // progress dialog has closed.
        AppTestSupport.waitFor("package download", () -> apk.length() > 0
                && !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The latest AlertDialog is now the download dialog, the last one shown.
        assertEquals("正在下载", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The flag is tested by mask, so other flags may be set alongside it.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading the intent's URI through the content resolver proves it serves the downloaded
        // file byte for byte.
        try (InputStream in = app.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(Files.readAllBytes(apk.toPath()), in.readAllBytes());
        }
    }

    /** Rule: a server version equal to the installed one offers nothing. */
    @Test
    public void sameVersionOffersNothing() throws Exception {
        // Re-installs this package with a new long version code, so the package manager reports
        // that code to the app.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.setLongVersionCode(23111500);
        shadowOf(app.getPackageManager()).installPackage(info);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        findText(about.getWindow().getDecorView(), "检查更新").performClick();
        // Defaulting to "" keeps the wait false until the check has stored its reply under
        // "appInfo"; that stored value marks the check as finished.
        AppTestSupport.waitFor("version saved", () -> app.getSharedPreferences("xctvBoxAppInfo", 0)
                .getString("appInfo", "").contains("23111500"));
        // No AlertDialog at all was created, so not even a notice was shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly; returns null
     * if none, which callers would then dereference.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
