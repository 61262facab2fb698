/*
 * Tests MainActivity, the home screen: a menu row of channels from api/allchannel, a ViewPager
 * with one page per channel, a login header, and rebuilding after recreation. startHome, frames
 * and texts are helpers also used by the channel-page tests. startHome builds the activity and
 * waits for the pager's adapter. frames moves the main looper's clock and draws the window so that
 * scrolls and focus-driven updates run. texts flattens a view tree's text.
 */
package com.ralrovik.playertv.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.ralrovik.playertv.tv.entry.LoginEntry;
import com.ralrovik.playertv.tv.entry.index.Channel;
import com.ralrovik.playertv.tv.ui.activity.MainActivity;
import com.ralrovik.playertv.tv.ui.adapter.MainMenuAdapter;
import com.ralrovik.playertv.tv.ui.adapter.MyFragmentPagerAdapter;
import com.ralrovik.playertv.tv.ui.fragment.index.IndexChannelFragment;
import com.ralrovik.playertv.tv.utils.LoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** The home screen and switching channels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class HomeJobsTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    /** Starts the home screen and waits until the pager holds the channel pages. */
    static MainActivity startHome() {
        // setup takes the activity through create, start and resume, and makes it visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.myviewpager);
        // A null adapter means the pager has not yet been given its pages.
        AppTestSupport.waitFor("channel pages", () -> pager.getAdapter() != null);
        // Twenty frames of 50 ms each, one second of clock time, let the pager settle on its
        // opening page.
        frames(activity, 20);
        return activity;
    }

    /** Runs screen frames: the clock moves on and the window is drawn (pager scrolls move on draw). */
    static void frames(Activity activity, int count) {
        // One 1280x720 bitmap, the screen size at mdpi, is reused for every frame; its pixels are
        // never examined.
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        }
    }

    /** The texts of a view tree, each followed by "|". */
    static String texts(View view) {
        if (view instanceof TextView) {
            // A group holding TextViews "A" and "B" gives "A|B|", and views with no text give "".
            return ((TextView) view).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @Test
    public void homeHasAMenuRowAndAPagePerChannelAndOpensOnTheSecond() {
        // Fetched directly from the server, so the expected names and count come from the same
        // data the app shows.
        JsonArray channels = AppTestSupport.post("api/allchannel", null, "").getAsJsonArray("data");
        MainActivity activity = startHome();
        RecyclerView menu = activity.findViewById(R.id.recycler_view);
        ViewPager pager = activity.findViewById(R.id.myviewpager);
        MyFragmentPagerAdapter pages = (MyFragmentPagerAdapter) pager.getAdapter();

        // getChildCount counts only laid-out rows, so every channel must fit on screen at this
        // size.
        assertEquals(channels.size(), menu.getChildCount());
        assertEquals(channels.size(), pages.getCount());
        for (int i = 0; i < channels.size(); i++) {
            String name = channels.get(i).getAsJsonObject().get("channel_name").getAsString();
            assertEquals(name, ((TextView) menu.getChildAt(i)).getText().toString());
            assertTrue(pages.getItem(i) instanceof IndexChannelFragment);
        }
        assertEquals("opened on channel index 1", 1, pager.getCurrentItem());
        // With nobody logged in, the header shows the login prompt and the default head image.
        assertEquals("立即登录", ((TextView) activity.findViewById(R.id.nick_name)).getText().toString());
        ImageView head = activity.findViewById(R.id.iv_head);
        // getCreatedFromResId tells which resource the shown drawable was loaded from.
        assertEquals(R.mipmap.default_head, shadowOf(head.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loggedInHeaderShowsNicknameAndAvatar() {
        // Logs in before the screen starts, so the header is filled from the stored login that
        // LoginUtil reads back.
        AppTestSupport.loginAs("13800000101");
        LoginEntry info = LoginUtil.getLoginInfo(RuntimeEnvironment.getApplication());
        MainActivity activity = startHome();
        assertEquals(info.getNick_name(), ((TextView) activity.findViewById(R.id.nick_name)).getText().toString());
        ImageView head = activity.findViewById(R.id.iv_head);
        // The avatar is loaded after the screen starts, so the wait ends once the drawable no
        // longer comes from the default resource.
        AppTestSupport.waitFor("avatar", () -> shadowOf(head.getDrawable()).getCreatedFromResId() != R.mipmap.default_head);
    }

    @Test
    public void focusingAChannelMovesThePagerAndChecksOnlyThatChannel() {
        MainActivity activity = startHome();
        RecyclerView menu = activity.findViewById(R.id.recycler_view);
        ViewPager pager = activity.findViewById(R.id.myviewpager);
        // The adapter's own Channel list holds the checked flags, so isCheck is read from that
        // list.
        List<Channel> rows = ((MainMenuAdapter) menu.getAdapter()).getDataList();
        // Down to 3, then back up to 2.
        for (int target : new int[]{3, 2}) {
            // Only focus is given, not a click; the 20 frames let the pager's scroll finish.
            menu.getChildAt(target).requestFocus();
            frames(activity, 20);
            assertEquals(target, pager.getCurrentItem());
            for (int i = 0; i < rows.size(); i++) {
                // After each move exactly one row is checked: the focused one.
                assertEquals("row " + i + " checked", i == target, rows.get(i).isCheck());
            }
        }
        // Clicking the channel already shown changes nothing.
        menu.getChildAt(2).performClick();
        frames(activity, 20);
        // The pager stays on index 2 and row 2 stays checked.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(rows.get(2).isCheck());
    }

    @Test
    public void recreatedHomeShowsItsChannelPagesAgain() {
        // The controller is kept so that recreate can be called on it.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.waitFor("channel pages", () -> home.get().<ViewPager>findViewById(R.id.myviewpager).getAdapter() != null);
        frames(home.get(), 20);
        // A configuration change: the system recreates the screen and the pages it holds.
        home.recreate();
        // recreate replaces the activity instance, so the new one is taken from the controller.
        MainActivity again = home.get();
        AppTestSupport.waitFor("channel 9's page, with its playbill row", () -> {
            frames(again, 1);
            // Only channel 9's page has a playbill row, so finding one inside the pager shows the
            // restored pages loaded their data again.
            return again.findViewById(R.id.myviewpager).findViewById(R.id.playbill_recycler) != null;
        });
    }
}
