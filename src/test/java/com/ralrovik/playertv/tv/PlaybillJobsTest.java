/*
 * Tests the programme screens against the test server. One test walks from the home menu to a
 * programme's detail and toggles its two expandable texts. The other opens the big image viewer
 * from a host image, pages it and saves the shown picture. Native graphics mode decodes real
 * bitmaps so the saved image can be compared pixel by pixel. Saving is checked first without
 * permissions, then with MediaStoreProvider, a captured output stream and granted permissions.
 */
package com.ralrovik.playertv.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrovik.playertv.tv.entry.ExtraModel;
import com.ralrovik.playertv.tv.entry.index.Playbill;
import com.ralrovik.playertv.tv.http.GsonParse;
import com.ralrovik.playertv.tv.ui.activity.BigImgActivity;
import com.ralrovik.playertv.tv.ui.activity.MainActivity;
import com.ralrovik.playertv.tv.ui.activity.PlaybillDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;

/** The programme detail and the big image viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaybillJobsTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    @Before
    public void setUp() {
        AppTestSupport.server();
    }


    /**
     * Wraps the extra the way the app's activities read it: a Bundle under BUNDLE_NAME holding the
     * model under EXTRA_MODEL. setup() takes the activity through create, start and resume.
     */
    private static <T extends android.app.Activity> T start(Class<T> type, ExtraModel extra) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_MODEL", extra);
        return Robolectric.buildActivity(type, new Intent().putExtra("BUNDLE_NAME", bundle)).setup().get();
    }

    private static TextView text(View root, String text) {
        // Fails with the searched text as the message when no view shows it.
        TextView view = UpdateJobsTest.findText(root, text);
        assertNotNull(text, view);
        return view;
    }

    /** Programme detail: home (channel 9) → first programme → its texts, expand/collapse, host images. */
    @Test
    public void programmeFromHomeShowsDetailAndExpandsTexts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getWindow().getDecorView();
        androidx.leanback.widget.VerticalGridView menu = main.findViewById(R.id.recycler_view);
        // The menu fills from a server reply, so each poll lays the window out until at least two
        // entries exist.
        AppTestSupport.waitFor("menu", () -> {
            AppTestSupport.layout(home);
            return menu.getChildCount() > 1;
        });
        menu.setSelectedPosition(1); // focus down to 生活 (channel 9)
        RecyclerView[] row = new RecyclerView[1];
        // The row appears only after the second menu entry is selected and its content loads; the
        // one-slot array lets the lambda hand the found view out. Three children are that
        // channel's three programmes.
        AppTestSupport.waitFor("playbill row", () -> {
            AppTestSupport.layout(home);
            row[0] = home.findViewById(R.id.playbill_recycler);
            return row[0] != null && row[0].getChildCount() == 3;
        });
        row[0].getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlaybillDetailActivity.class.getName(), intent.getComponent().getClassName());

        // The recorded intent is replayed so the detail receives the programme the row passed.
        PlaybillDetailActivity detail = Robolectric.buildActivity(PlaybillDetailActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        text(root, "早安健康");
        // The date span is the text Playbill.getShortDate builds from the first and last dates.
        text(root, "2023-11-06  至  2023-11-10");
        text(root, "07:00-07:30");
        text(root, "李晓");
        TextView programme = detail.findViewById(R.id.tv_pdec);
        TextView host = detail.findViewById(R.id.tv_hdec);
        assertTrue(programme.getText().toString().startsWith("节目简介:每天清晨"));
        // Both descriptions start collapsed to three lines; the expand link lifts the limit, and
        // the same link collapses it again.
        assertEquals(3, programme.getMaxLines());
        detail.findViewById(R.id.tv_pexpand).performClick();
        assertEquals(Integer.MAX_VALUE, programme.getMaxLines());
        assertEquals("收起", ((TextView) detail.findViewById(R.id.tv_pexpand)).getText().toString());
        // Expanding the programme text leaves the host text collapsed, since each text has its own
        // link.
        assertEquals(3, host.getMaxLines());
        detail.findViewById(R.id.tv_pexpand).performClick();
        assertEquals(3, programme.getMaxLines());
        assertEquals("展开", ((TextView) detail.findViewById(R.id.tv_pexpand)).getText().toString());
        detail.findViewById(R.id.tv_hexpand).performClick();
        assertEquals(Integer.MAX_VALUE, host.getMaxLines());
        assertTrue(host.getText().toString().startsWith("主持人简介:资深"));

        RecyclerView images = detail.findViewById(R.id.host_img_recycler);
        // Three host images, the same total the viewer later shows in its counter.
        assertEquals(3, images.getAdapter().getItemCount());
    }

    /** Stands in for the system media store's table: takes the insert and the publishing update. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The returned uri is the given uri plus 1, the same uri the test registers an output
            // stream for, so the saved image lands in that stream.
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row changed for the update that follows the write.
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    /** Big image viewer: programme detail → second host image: "2/3", swipe → "3/3"; with isCheck the shown image is saved. */
    @Test
    public void hostImagesPagerFollowsSwipesAndSavesTheShownImage() throws Exception {
        // Loads the programmes straight from the server and opens the detail for the first one
        // without going through home.
        List<Playbill> programmes = GsonParse.parseArrayJsonWithGson(
                AppTestSupport.post("api/program-list", null, "").get("data"), Playbill.class);
        ExtraModel extra = new ExtraModel();
        extra.obj = programmes.get(0);
        PlaybillDetailActivity detail = start(PlaybillDetailActivity.class, extra);
        RecyclerView images = detail.findViewById(R.id.host_img_recycler);
        // Lays out on each poll so the RecyclerView creates its three image rows.
        AppTestSupport.waitFor("host images", () -> {
            AppTestSupport.layout(detail.getWindow().getDecorView());
            return images.getChildCount() == 3;
        });
        // The listener sits on the row's R.id.item child; index 1 is the second image.
        images.getChildAt(1).findViewById(R.id.item).performClick();
        ExtraModel big = (ExtraModel) shadowOf(detail).getNextStartedActivity()
                .getBundleExtra("BUNDLE_NAME").getSerializable("EXTRA_MODEL");
        // isCheck is set on the extra before the viewer starts; the save action is then expected
        // to be visible.
        big.isCheck = true;

        BigImgActivity viewer = start(BigImgActivity.class, big);
        ViewGroup topBar = viewer.findViewById(R.id.top_bar);
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        // The counter is 1-based: pager item 1 of 3 reads 2/3.
        assertEquals("2/3", ((TextView) topBar.getChildAt(0)).getText().toString());
        assertEquals(1, pager.getCurrentItem());
        // A D-pad right key pages the ViewPager forward; the change may not be immediate, hence
        // the wait.
        pager.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        AppTestSupport.waitFor("swipe", () -> pager.getCurrentItem() == 2);
        assertEquals("3/3", ((TextView) topBar.getChildAt(0)).getText().toString());

        // Each page's ImageView carries its position as its tag, so tag 2 is the third image.
        ImageView shown = pager.findViewWithTag(2);
        // The image loads asynchronously; a BitmapDrawable with a positive width means a real
        // bitmap is in place to compare against.
        AppTestSupport.waitFor("image loaded", () -> {
            AppTestSupport.layout(viewer.getWindow().getDecorView());
            Drawable d = shown.getDrawable();
            return d instanceof BitmapDrawable && d.getIntrinsicWidth() > 0;
        });
        View save = viewer.findViewById(R.id.tv_save);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick(); // not granted yet: the permissions are asked for, nothing is stored
        // The second entry of the last requested set must be the read permission, and no toast
        // appears because nothing was written.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(viewer).getLastRequestedPermission().requestedPermissions[1]);
        assertNull(ShadowToast.getTextOfLatestToast());

        // Registers the provider under the media authority, so an insert into the external images
        // uri reaches it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // A write opened on that uri plus 1, which insert returns, is captured in stored.
        shadowOf(viewer.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), stored);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With the permissions granted, the same click stores the image and shows the saved toast.
        save.performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // Decodes the written bytes back into a bitmap to compare its width and a corner pixel.
        Bitmap saved = BitmapFactory.decodeByteArray(stored.toByteArray(), 0, stored.size());
        Bitmap expected = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(expected.getWidth(), saved.getWidth());
        // Takes blue, green and red from the packed ARGB ints; each may differ by less than 8 to
        // allow for re-encoding loss, and alpha is not compared.
        int a = expected.getPixel(0, 0), b = saved.getPixel(0, 0);
        assertTrue(Math.abs((a & 0xff) - (b & 0xff)) < 8 && Math.abs((a >> 8 & 0xff) - (b >> 8 & 0xff)) < 8
                && Math.abs((a >> 16 & 0xff) - (b >> 16 & 0xff)) < 8);
    }
}
