/*
 * Logs a user in, builds the home screen, opens the mine screen from it and then settings, presses
 * the log-out entry and checks that the already-built home and mine screens now show the
 * logged-out state. The server is started before each test and AppTestSupport settles after each.
 */
package com.ralrovik.playertv.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovik.playertv.tv.ui.activity.IndexMineActivity;
import com.ralrovik.playertv.tv.ui.activity.MainActivity;
import com.ralrovik.playertv.tv.ui.activity.mine.SettingActivity;
import com.ralrovik.playertv.tv.utils.LoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Log out: mine → 设置 → 退出登录. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @Test
    public void logOutClearsLoginAndShowsHeadersLoggedOut() {
        // Logging in must come before MainActivity is built, so the header binds a logged-in
        // nickname during setup.
        AppTestSupport.loginAs("13744440004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("用户0004", ((TextView) main.findViewById(R.id.nick_name)).getText().toString());
        IndexMineActivity mine = MineJobsTest.openMine(main, 0);
        ((RecyclerView) mine.findViewById(R.id.more_recycler)).getChildAt(0).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();

        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case; get(0)
        // throws if nothing matched.
        settings.getWindow().getDecorView().findViewsWithText(found, "退出登录", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Finishing the settings screen is the sign that log-out has run.
        AppTestSupport.waitFor("settings closed", settings::isFinishing);
        assertFalse(LoginUtil.isLogin(settings));
        // main and mine are the instances built before log-out, so these checks prove the open
        // screens refresh themselves rather than being rebuilt.
        assertEquals("立即登录", ((TextView) main.findViewById(R.id.nick_name)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.no_login_layout).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.item_history).getVisibility());
    }
}
