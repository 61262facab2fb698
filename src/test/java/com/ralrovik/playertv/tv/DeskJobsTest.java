/*
 * Tests DeskActivity, a launcher grid of apps, against packages registered in Robolectric's
 * package manager. addLauncherApp installs a package with a MAIN/LAUNCHER activity named pkg +
 * ".Main". The test checks that the grid holds this app plus those packages, that each tile starts
 * the right activity, and that the grid rebuilds after an ACTION_PACKAGE_ADDED broadcast.
 */
package com.ralrovik.playertv.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovik.playertv.tv.ui.activity.DeskActivity;
import com.ralrovik.playertv.tv.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The desk (launcher) screen. */
@RunWith(RobolectricTestRunner.class)
public class DeskJobsTest {

    @Test
    public void gridListsThisAppFirstStartsTilesAndRefreshesOnInstall() {
        // Installed before the desk is built, so its first query for launcher apps sees them.
        addLauncherApp("com.example.notes", "Notes");
        addLauncherApp("com.example.radio", "Radio");
        Activity desk = Robolectric.buildActivity(DeskActivity.class).setup().get();
        RecyclerView grid = desk.findViewById(R.id.app_recycler);
        MineListsJobsTest.layout(desk);
        // Three tiles: this app's own tile plus the two launcher apps added above.
        assertEquals(3, grid.getAdapter().getItemCount());
        // This app's tile comes first, found by its fixed label, and clicking it opens
        // MainActivity.
        assertEquals("\u751f\u6d3b\u9891\u9053", MineListsJobsTest.texts(grid.getChildAt(0)));

        grid.getChildAt(0).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(desk).getNextStartedActivity().getComponent().getClassName());
        // The test does not fix the order of the other two tiles, so each tile's label selects the
        // package it expects.
        for (int i = 1; i <= 2; i++) {
            String name = MineListsJobsTest.texts(grid.getChildAt(i));
            grid.getChildAt(i).performClick();
            ComponentName started = shadowOf(desk).getNextStartedActivity().getComponent();
            assertEquals(name, name.equals("Notes") ? "com.example.notes" : "com.example.radio",
                    started.getPackageName());
            // The started class is the one addLauncherApp registered, pkg + ".Main".
            assertEquals(started.getPackageName() + ".Main", started.getClassName());
        }

        addLauncherApp("com.example.clock", "Clock");
        // The broadcast is sent from the activity; idling the main looper delivers it to the desk
        // before the grid is laid out again.
        desk.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.clock")));
        shadowOf(Looper.getMainLooper()).idle();
        MineListsJobsTest.layout(desk);
        assertEquals(4, grid.getAdapter().getItemCount());
        // After the refresh, this app's tile still heads the grid.
        assertEquals("\u751f\u6d3b\u9891\u9053", MineListsJobsTest.texts(grid.getChildAt(0)));
    }

    private static void addLauncherApp(String pkg, String label) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // nonLocalizedLabel is returned as the app's label, so it becomes the tile text.
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        // The activity is registered and then given a MAIN/LAUNCHER filter, so a query for
        // launcher activities resolves to it.
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }
}
