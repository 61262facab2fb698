/*
 * Checks the edge of the mine screen's watch-history preview: with exactly five watched episodes
 * it shows all five rows and the more link stays gone.
 */
package com.ralrovik.playertv.tv;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovik.playertv.tv.ui.activity.IndexMineActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MineHistoryAdapter's five-row limit and the mine page's "more" (MineJobsTest shows the over-five side). */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @Test
    public void exactlyFiveWatchedShowsFiveRowsWithoutMore() {
        String token = AppTestSupport.loginAs("13744440005");
        // Five distinct episodes, each logged once, so the server history holds exactly five
        // entries.
        for (String ep : new String[]{"7001", "8001", "9001", "10001", "12001"}) {
            AppTestSupport.post("api/watch", token, "videoListId=" + ep + "&watchTime=30");
        }
        IndexMineActivity mine = MineJobsTest.openMine(5);
        assertEquals(5, ((RecyclerView) mine.findViewById(R.id.look_history_recycler)).getAdapter().getItemCount());
        // The link must be GONE rather than INVISIBLE, so it takes no space either.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_history_more).getVisibility());
    }
}
