/*
 * Exercises selection and deletion in the chasing and collect screens through the real UI and the
 * test server, plus two checks that bind adapters directly. chasingOf logs in the given phone and
 * adds videos 4 and 5 to its chasing list. It then opens the chasing screen from the mine page,
 * waits for two rows, and clicks the label that the tests treat as entering selection. Each test
 * then clicks rows, reads the check-all box or the all and delete labels, and confirms through the
 * server what was kept. The last two tests bind LookHistoryAdapter and the list-of-lists adapters
 * without any screen, to check the watch-time text and holder reuse.
 */
package com.ralrovik.playertv.tv;

import static com.ralrovik.playertv.tv.AppTestSupport.loginAs;
import static com.ralrovik.playertv.tv.AppTestSupport.post;
import static com.ralrovik.playertv.tv.AppTestSupport.waitFor;
import static com.ralrovik.playertv.tv.MineListsJobsTest.byText;
import static com.ralrovik.playertv.tv.MineListsJobsTest.layout;
import static com.ralrovik.playertv.tv.MineListsJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.entry.MineHistory;
import com.ralrovik.playertv.tv.entry.mine.FilmVideo;
import com.ralrovik.playertv.tv.entry.mine.MineLikeCollect;
import com.ralrovik.playertv.tv.ui.adapter.LoadMoreAdapter;
import com.ralrovik.playertv.tv.ui.activity.IndexMineActivity;
import com.ralrovik.playertv.tv.ui.adapter.mine.LookHistoryAdapter;
import com.ralrovik.playertv.tv.ui.adapter.mine.MineChasingListAdapter;
import com.ralrovik.playertv.tv.ui.adapter.mine.MineCollectListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

/** Rules of the mine lists: chasing and collect selection and delete, history watch-time text. */
@RunWith(RobolectricTestRunner.class)
public class MineListRulesTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    /**
     * Token of the account logged in by the current test. It is set by chasingOf or by the test
     * itself and used when querying the server afterwards.
     */
    private String token;

    private Activity chasingOf(String phone) {
        token = loginAs(phone);
        MineListsJobsTest.postJson("api/user/add-chasing", token, "[{\"videoId\":4},{\"videoId\":5}]");
        Activity chasing = open(IndexMineActivity.class, R.id.item_chasing);
        RecyclerView list = chasing.findViewById(R.id.recycler);
        // Waits on the adapter's item count, which is known before any layout pass creates child
        // views.
        waitFor("chasing rows", () -> list.getAdapter().getItemCount() == 2);
        byText(chasing, "\u7f16\u8f91").performClick();
        // Lays the screen out again so the rows are rebound before the caller clicks them.
        layout(chasing);
        return chasing;
    }

    @Test
    public void chasingCheckingEveryRowChecksAllAndUncheckingOneClearsIt() {
        Activity chasing = chasingOf("13900000181");
        RecyclerView list = chasing.findViewById(R.id.recycler);
        CheckBox all = chasing.findViewById(R.id.check_all);
        // With two rows, ticking one leaves check-all off, ticking the second turns it on, and
        // unticking either turns it off again.
        list.getChildAt(0).performClick();
        assertFalse(all.isChecked());
        list.getChildAt(1).performClick();
        assertTrue(all.isChecked());
        list.getChildAt(1).performClick();
        assertFalse(all.isChecked());
    }

    @Test
    public void chasingFinishingEditDropsTheChoiceSoDeleteSendsNothing() {
        Activity chasing = chasingOf("13900000182");
        RecyclerView list = chasing.findViewById(R.id.recycler);
        // Row 0 is ticked, then the mode is left and entered again, so the tick must be gone
        // afterwards.
        list.getChildAt(0).performClick();
        byText(chasing, "\u5b8c\u6210").performClick();   // finish edit
        byText(chasing, "\u7f16\u8f91").performClick();
        layout(chasing);
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.check)).isChecked());
        byText(chasing, "\u5220\u9664").performClick();
        // No loading dialog ever appeared, so the delete sent no request.
        assertNull(ShadowDialog.getLatestDialog());        // no loading: nothing sent
        // The server lists ids newest first: 5 was added after 4.
        assertEquals(Arrays.asList(5, 4), MineListsJobsTest.chasingIds(token));
    }

    @Test
    public void chasingChoiceSurvivesScrollingAndDeleteSendsOnlyTheTickedRows() {
        token = loginAs("13900000183");
        MineListsJobsTest.postJson("api/user/add-chasing", token,
                "[{\"videoId\":1},{\"videoId\":2},{\"videoId\":3},{\"videoId\":4},{\"videoId\":5},{\"videoId\":6},{\"videoId\":7},{\"videoId\":8},{\"videoId\":9},{\"videoId\":10}]");
        Activity chasing = open(IndexMineActivity.class, R.id.item_chasing);
        RecyclerView list = chasing.findViewById(R.id.recycler);
        waitFor("chasing rows", () -> list.getAdapter().getItemCount() == 10);
        byText(chasing, "\u7f16\u8f91").performClick();
        byText(chasing, "\u5168\u9009").performClick();   // all, then untick the newest row
        layout(chasing);
        // Row 0 holds video 10, the newest, so unticking it leaves ids 1 to 9 chosen.
        list.getChildAt(0).performClick();
        // Scrolling to the end and back recycles and rebinds row views, so the ticks must survive
        // in the adapter rather than in the views.
        list.scrollToPosition(9);
        layout(chasing);
        list.scrollToPosition(0);
        layout(chasing);
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.check)).isChecked());
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.check)).isChecked());
        byText(chasing, "\u5220\u9664").performClick();
        // Nine ids are deleted on the server, so only video 10 remains.
        waitFor("server drops nine", () -> MineListsJobsTest.chasingIds(token).size() == 1);
        assertEquals(Arrays.asList(10), MineListsJobsTest.chasingIds(token));
    }

    @Test
    public void collectRowTappedBeforeEditIsNotDeletedAndEditAfterDeleteStartsEmpty() {
        token = loginAs("13900000193");
        for (int v = 6; v <= 8; v++) {
            // Collects videos 6, 7 and 8 with likeCollectType=1.
            post("api/user/like-collect", token, "videoId=" + v + "&videoListId=0&likeCollectType=1&isDel=0");
        }
        Activity collect = open(IndexMineActivity.class, R.id.item_collect);
        // The top bar's third child is the right-hand action text. It stays empty until rows load,
        // so a non-empty label signals the list is ready.
        TextView right = (TextView) ((ViewGroup) collect.findViewById(R.id.top_bar)).getChildAt(2);
        waitFor("rows", () -> right.getText().length() > 0);
        layout(collect);
        RecyclerView outer = collect.findViewById(R.id.collect_recycler);
        ((RecyclerView) outer.getChildAt(0)).getChildAt(0).performClick();   // video 8, before edit
        right.performClick();
        layout(collect);
        RecyclerView rows = (RecyclerView) outer.getChildAt(0);
        rows.getChildAt(1).performClick();                                  // video 7
        rows.getChildAt(2).performClick();                                  // video 6
        TextView del = collect.findViewById(R.id.tv_del_num);
        // Only videos 7 and 6 are chosen, so the server count of 1 confirms video 8 stayed.
        del.performClick();
        waitFor("edit left", () -> right.getText().toString().equals("\u7f16\u8f91"));
        assertEquals(1, post("api/user/like-collect-list", token, "searchType=1&page=1&limit=100")
                .getAsJsonObject("data").get("count").getAsInt());
        // Entering edit again after a delete must start with nothing chosen, so the delete label
        // shows no bracketed count.
        right.performClick();
        assertEquals("\u5168\u9009 \u5220\u9664",
                ((TextView) collect.findViewById(R.id.all_chose)).getText() + " " + del.getText());
    }

    @Test
    public void collectEmptyListShowsTheEmptyStateWithoutEdit() {
        loginAs("13900000191");
        Activity collect = open(IndexMineActivity.class, R.id.item_collect);
        View none = collect.findViewById(R.id.none_data);
        waitFor("empty state", () -> none.getVisibility() == View.VISIBLE);
        TextView right = (TextView) ((ViewGroup) collect.findViewById(R.id.top_bar)).getChildAt(2);
        // With no rows, the right-hand action stays empty, so there is nothing to press to start
        // editing.
        assertEquals("", right.getText().toString());
    }

    @Test
    public void collectSelectingEveryRowFlipsTheAllLabelAndUnselectingFlipsItBack() {
        token = loginAs("13900000192");
        for (int v = 6; v <= 8; v++) {
            post("api/user/like-collect", token, "videoId=" + v + "&videoListId=0&likeCollectType=1&isDel=0");
        }
        Activity collect = open(IndexMineActivity.class, R.id.item_collect);
        TextView right = (TextView) ((ViewGroup) collect.findViewById(R.id.top_bar)).getChildAt(2);
        waitFor("rows", () -> right.getText().length() > 0);
        right.performClick();
        layout(collect);
        RecyclerView rows = (RecyclerView) ((RecyclerView) collect.findViewById(R.id.collect_recycler)).getChildAt(0);
        TextView allChose = collect.findViewById(R.id.all_chose);
        TextView del = collect.findViewById(R.id.tv_del_num);
        // Ticking all three rows flips the all label and shows (3) on delete. Unticking row 1
        // flips the label back and drops the count to (2).
        for (int i = 0; i < 3; i++) {
            rows.getChildAt(i).performClick();
        }
        assertEquals("\u53d6\u6d88\u5168\u9009 \u5220\u9664(3)", allChose.getText() + " " + del.getText());
        rows.getChildAt(1).performClick();
        assertEquals("\u5168\u9009 \u5220\u9664(2)", allChose.getText() + " " + del.getText());
    }

    @Test
    public void historyTimeShowsMinutesFromOneMinuteAndSecondsBelow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LookHistoryAdapter adapter = new LookHistoryAdapter(activity);
        Gson gson = new Gson();
        // 60000 is shown in minutes as 1, while 59999, just below it, is shown in seconds as 59,
        // rounded down.
        adapter.setDataList(Arrays.asList(
                gson.fromJson("{\"watch_time\":60000,\"video\":{\"video_name\":\"a\"}}", MineHistory.class),
                gson.fromJson("{\"watch_time\":59999,\"video\":{\"video_name\":\"b\"}}", MineHistory.class)));
        String[] expected = {"\u89c2\u770b\u81f3:1\u5206\u949f", "\u89c2\u770b\u81f3:59\u79d2"};
        for (int i = 0; i < 2; i++) {
            // Each row gets a new view-type-0 holder and is bound directly, without a
            // RecyclerView.
            RecyclerViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(expected[i], ((TextView) holder.itemView.findViewById(R.id.tv_time)).getText().toString());
        }
    }

    /**
     * As when scrolling a list of lists: rows 0 and 1 get holders, then row 0's holder is reused
     * for row 2 (3 items), in edit mode: that holder shows row 2's items, the chasing ones with
     * their check boxes.
     */
    @Test
    public void aReusedListRowShowsItsOwnItemsAndTheEditMode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        Gson gson = new Gson();
        FilmVideo film = gson.fromJson("{\"video\":{\"video_name\":\"a\"}}", FilmVideo.class);
        MineLikeCollect collect = gson.fromJson("{\"video\":{\"video_name\":\"a\"}}", MineLikeCollect.class);
        String shown = "";
        // Both adapters go through the same steps. Each appends "inner count, other holder's
        // count, check visible" to shown.
        for (LoadMoreAdapter adapter : Arrays.asList(new MineChasingListAdapter(activity), new MineCollectListAdapter(activity))) {
            Object item = adapter instanceof MineChasingListAdapter ? film : collect;
            // Three rows, each a list of 1, 2 and 3 copies of the item.
            adapter.setDataList(Arrays.<Object>asList(Collections.nCopies(1, item), Collections.nCopies(2, item),
                    Collections.nCopies(3, item)));
            // View type 1 is the list-row type, the same type the footer test sees for a list row.
            RecyclerViewHolder h0 = adapter.createViewHolder(parent, 1);
            adapter.bindViewHolder(h0, 0);
            RecyclerViewHolder h1 = adapter.createViewHolder(parent, 1);
            adapter.bindViewHolder(h1, 1);
            // Edit mode is set after the first two binds, so rebinding h0 must pick it up instead
            // of keeping the mode from its first bind.
            if (adapter instanceof MineChasingListAdapter) {
                ((MineChasingListAdapter) adapter).setEdit(true);
            } else {
                ((MineCollectListAdapter) adapter).setEdit(true);
            }
            // Rebinding h0 to row 2 mimics the RecyclerView recycling it while scrolling.
            adapter.bindViewHolder(h0, 2);
            RecyclerView rows = (RecyclerView) h0.itemView;
            // Laying out the inner RecyclerView creates its children, so the first item's check
            // box can be read.
            AppTestSupport.layout(rows);
            // Chasing items carry their box as check and collect items as check_btn.
            View box = rows.getChildAt(0).findViewById(item == film ? R.id.check : R.id.check_btn);
            shown += rows.getAdapter().getItemCount() + " " + ((RecyclerView) h1.itemView).getAdapter().getItemCount()
                    + " " + (box.getVisibility() == View.VISIBLE) + "|";
        }
        // For both adapters, h0 now shows 3 items, h1 still shows 2, and the box is visible.
        assertEquals("3 2 true|3 2 true|", shown);
    }
}
