/*
 * Opens the mine screen the way a user does: it clicks the head image on the home screen, builds
 * the activity from the intent that click started, and waits until the history and menu lists have
 * laid out the expected rows. started and classOf turn a click into the class of the screen it
 * launched, so the test can check where each entry leads. The single test first checks the
 * logged-out page. It then logs in, posts watch records to the server, reopens the page, and
 * checks the shown history, the extras passed to the detail screen, and the menu targets.
 */
package com.ralrovik.playertv.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovik.playertv.tv.entry.ExtraModel;
import com.ralrovik.playertv.tv.entry.VideoInfo;
import com.ralrovik.playertv.tv.ui.activity.IndexMineActivity;
import com.ralrovik.playertv.tv.ui.activity.MainActivity;
import com.ralrovik.playertv.tv.ui.activity.VideoInfoActivity;
import com.ralrovik.playertv.tv.ui.activity.login.LoginActivity;
import com.ralrovik.playertv.tv.ui.activity.mine.AboutActivity;
import com.ralrovik.playertv.tv.ui.activity.mine.MineChasingActivity;
import com.ralrovik.playertv.tv.ui.activity.mine.MineCollectActivity;
import com.ralrovik.playertv.tv.ui.activity.mine.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mine page opened from the home header, logged out and logged in. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    /** Opens the mine page from the home screen's head and waits for its history rows. */
    static IndexMineActivity openMine(int rows) {
        // Builds a new home screen for callers that do not already have one.
        return openMine(Robolectric.buildActivity(MainActivity.class).setup().get(), rows);
    }

    static IndexMineActivity openMine(MainActivity main, int rows) {
        main.findViewById(R.id.iv_head).performClick();
        // getNextStartedActivity takes the intent produced by the head click, so the mine screen
        // is built with the same intent a real start would give it.
        IndexMineActivity mine = Robolectric.buildActivity(IndexMineActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View root = mine.getWindow().getDecorView();
        RecyclerView history = mine.findViewById(R.id.look_history_recycler);
        RecyclerView menu = mine.findViewById(R.id.more_recycler);
        // RecyclerView children exist only after a layout pass, so each poll lays the window out
        // before counting. The wait ends once history has exactly rows children and the menu has
        // at least one.
        AppTestSupport.waitFor(rows + " history rows", () -> {
            AppTestSupport.layout(root);
            return history.getChildCount() == rows && menu.getChildCount() > 0;
        });
        return mine;
    }

    /** Clicks the view and answers the class of the screen it starts (null when none). */
    static Class<?> started(android.app.Activity from, View view) {
        view.performClick();
        // A null result means the click started nothing.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    static Class<?> classOf(Intent intent) {
        try {
            // Resolves the started screen by the class name in the intent's component; a name that
            // cannot be loaded fails the test.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void minePageLoggedOutThenLoggedInWithLastWatched() {
        IndexMineActivity out = openMine(0);
        assertEquals(View.VISIBLE, out.findViewById(R.id.no_login_layout).getVisibility());
        assertEquals(View.GONE, out.findViewById(R.id.item_history).getVisibility());
        RecyclerView menu = out.findViewById(R.id.more_recycler);
        // While logged out, the first menu item starts nothing.
        assertNull("设置 needs a login", started(out, menu.getChildAt(0)));
        assertEquals(LoginActivity.class, started(out, out.findViewById(R.id.no_login_layout)));

        String token = AppTestSupport.loginAs("13744440001");
        // Seven videos watched (one of them twice): the page shows the five newest and "more".
        for (String ep : new String[]{"1002", "2003", "3001", "4002", "1004", "5004", "6001", "11002"}) {
            // The watch time is the episode id's last digit followed by "00". For example, "6001"
            // posts watchTime=100 and "11002" posts watchTime=200.
            AppTestSupport.post("api/watch", token, "videoListId=" + ep + "&watchTime=" + ep.charAt(ep.length() - 1) + "00");
        }
        // After the posts, the page is expected to show exactly five history rows.
        IndexMineActivity mine = openMine(5);
        assertEquals("用户0001", ((TextView) mine.findViewById(R.id.nick_name)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.no_login_layout).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_history_more).getVisibility());

        RecyclerView history = mine.findViewById(R.id.look_history_recycler);
        // Row 1 is expected to be episode 6001, whose post sent watchTime 100, as the assertions
        // below check.
        history.getChildAt(1).performClick();
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(VideoInfoActivity.class, classOf(detail));
        // The detail screen receives the video wrapped in an ExtraModel, stored under EXTRA_MODEL
        // inside the BUNDLE_NAME bundle extra.
        VideoInfo info = (VideoInfo) ((ExtraModel) detail.getBundleExtra("BUNDLE_NAME").getSerializable("EXTRA_MODEL")).obj;
        assertEquals("流浪地球", info.getVideo_name());
        assertEquals(6001, info.getWatchLog().getVideo_list_id());
        assertEquals(100, info.getWatchLog().getWatch_time());

        RecyclerView more = mine.findViewById(R.id.more_recycler);
        // Logged in, the first two menu items now open screens, unlike the logged-out check above.
        assertEquals(SettingActivity.class, started(mine, more.getChildAt(0)));
        assertEquals(AboutActivity.class, started(mine, more.getChildAt(1)));
        assertEquals(MineCollectActivity.class, started(mine, mine.findViewById(R.id.item_collect)));
        assertEquals(MineChasingActivity.class, started(mine, mine.findViewById(R.id.item_chasing)));
        ImageView head = mine.findViewById(R.id.iv_head);
        // The avatar loads asynchronously. Waiting until the drawable is no longer the one created
        // from default_head shows the user's avatar has replaced the placeholder.
        AppTestSupport.waitFor("avatar", () -> shadowOf(head.getDrawable()).getCreatedFromResId() != R.mipmap.default_head);
    }
}
