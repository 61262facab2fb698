/*
 * Works on SearchActivity's SearchVM, read from its private "viewModel" field, and checks how its
 * data list holds the keyboard, guess and result slots as the user types, clears or picks a hot
 * word. Some tests call onChangedData directly to fix the order in which replies arrive, and one
 * sets a result page's pageIndex to check footer rows. The last test binds the two result adapters
 * by hand to check that reused holders show only their own data.
 */
package com.ralrovik.playertv.tv.vm;

import static com.ralrovik.playertv.tv.AppTestSupport.post;
import static com.ralrovik.playertv.tv.AppTestSupport.waitFor;
import static com.ralrovik.playertv.tv.SearchJobsTest.find;
import static com.ralrovik.playertv.tv.SearchJobsTest.root;
import static com.ralrovik.playertv.tv.SearchJobsTest.text;
import static com.ralrovik.playertv.tv.SearchJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrovik.playertv.tv.AppTestSupport;
import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemSearchResultBinding;
import com.ralrovik.playertv.tv.entry.SearchGuess;
import com.ralrovik.playertv.tv.entry.VideoInfo;
import com.ralrovik.playertv.tv.entry.index.SearchResultEntry;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.GsonParse;
import com.ralrovik.playertv.tv.ui.activity.SearchActivity;
import com.ralrovik.playertv.tv.ui.adapter.search.SearchResultAdapter;
import com.ralrovik.playertv.tv.ui.adapter.search.SearchResultListAdapter;
import com.ralrovik.playertv.tv.view.PosterSearchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** SearchVM's data slots: 0 keyboard, 1 guesses, 2 results (a window of the size root() lays out). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class SearchRulesTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    /**
     * Rebuilt for every test in setUp, so no test sees another's typed text.
     */
    private SearchActivity a;
    private SearchVM vm;

    @Before
    public void setUp() {
        AppTestSupport.server();
        a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Reads the private field by name; renaming it breaks every test here.
        vm = ReflectionHelpers.getField(a, "viewModel");
        // root lays the screen out so the keyboard's RecyclerView creates its keys before any key
        // is clicked.
        waitFor("keyboard", () -> find(root(a, a.getWindow().getDecorView()), "X") != null);
    }

    private void type(String keys) {
        for (char c : keys.toCharArray()) {
            // Keys are found by exact one-character text; a missing key makes find return null and
            // the click throw.
            find(a.getWindow().getDecorView(), "" + c).performClick();
        }
    }

    @Test
    public void hotSearchResultIsAppendedThenGuessesGoBeforeIt() {
        waitFor("hot list", () -> find(root(a, a.findViewById(R.id.hot_recycler)), "山海情") != null);
        ((View) find(a.findViewById(R.id.hot_recycler), "山海情").getParent()).performClick();
        // Picking a hot word with an empty query places its result right after the keyboard,
        // giving two slots.
        waitFor("result in slot 1", () -> vm.data.size() == 2 && vm.data.get(1) instanceof SearchResultEntry);
        type("S");
        // Typing then inserts guesses at slot 1 and pushes the result to slot 2, giving three
        // slots.
        waitFor("guesses in slot 1", () -> vm.data.size() == 3 && vm.data.get(1) instanceof SearchGuess);
        assertEquals(Arrays.asList("山海情", "舌尖上的中国"), ((SearchGuess) vm.data.get(1)).getItems());
        assertTrue(vm.data.get(2) instanceof SearchResultEntry);
    }

    @Test
    public void noGuessesBlankTheEarlierResults() {
        type("X");
        waitFor("results", () -> vm.data.size() == 3 && text(a, R.id.tv_result_title).contains("西游记"));
        // "XQ" has no guesses; the three slots stay and the result slot is emptied rather than
        // removed.
        type("Q");
        waitFor("no guesses", () -> ((SearchGuess) vm.data.get(1)).getItems().isEmpty());
        assertEquals(3, vm.data.size());
        assertTrue(((SearchResultEntry) vm.data.get(2)).getResultList().isEmpty());
        assertEquals("未搜索到结果", text(a, R.id.tv_result_title));
    }

    @Test
    public void clearKeepsOnlyTheKeyboardAndTypingRefillsIt() {
        type("X");
        waitFor("results", () -> vm.data.size() == 3);
        find(a.getWindow().getDecorView(), "清空").performClick();
        // After clearing, data equals a list built from vm.keyData, so only the keyboard remains.
        assertEquals(Arrays.asList(vm.keyData), vm.data);
        assertEquals(View.VISIBLE, a.findViewById(R.id.hot_search_layout).getVisibility());
        type("S");
        waitFor("new results", () -> text(a, R.id.tv_result_title).equals("全部的\"山海情\"结果"));
        assertEquals(3, vm.data.size());
        assertEquals(Arrays.asList("山海情", "舌尖上的中国"), ((SearchGuess) vm.data.get(1)).getItems());
    }

    @Test
    public void resultReplyRightAfterGuessReplyKeepsTheGuesses() {
        BaseResponseModel guess = reply("{\"code\":200,\"data\":{\"items\":[\"西游记\",\"西游记后传\"]}}");
        BaseResponseModel result = reply(post("api/video-search-list", null, "keyword=西游记&page=1&limit=20").toString());
        // Both replies are fed one after the other on the test thread, so the result reply lands
        // before anything queued by the guess reply has run; the guesses must still be shown.
        vm.onChangedData("BoxSearchGuess", guess);
        vm.onChangedData("searchVideo", result);
        waitFor("results", () -> text(a, R.id.tv_result_title).equals("全部的\"西游记\"结果"));
        assertEquals(Arrays.asList("西游记", "西游记后传"), texts(root(a, a.findViewById(R.id.guess_recycler))));
    }

    @Test
    public void aPageTakesTheFooterBeforeItAndOnlyPagesLeftGetOne() {
        type("X");
        waitFor("results", () -> text(a, R.id.tv_result_title).contains("西游记"));
        tabs().getChildAt(1).performClick();
        // The page's viewModel field is set only once the second tab's fragment has been created.
        waitFor("second tab", () -> ReflectionHelpers.getField(vm.resultFragments.get(1), "viewModel") != null);
        SearchResultVM page = ReflectionHelpers.getField(vm.resultFragments.get(1), "viewModel");
        JsonObject more = post("api/video-search-list", null, "keyword=西游记&page=2&limit=20");
        // Forcing total to 3 makes page 2 one with pages after it and page 3 the last.
        more.getAsJsonObject("data").addProperty("total", 3);
        // Page 2 of 3: one footer, last. Page 3 of 3: none.
        for (int p = 2; p <= 3; p++) {
            // pageIndex tells the page which page the reply answers; with total 3, p=2 gives one
            // null footer at the end and p=3 gives none.
            ReflectionHelpers.setField(page, "pageIndex", p);
            page.onChangedData("searchVideo", reply(more.toString()));
            // Counting nulls also proves the footer is not added twice.
            assertEquals(p == 2 ? 1 : 0, Collections.frequency(page.dataList, null));
            assertEquals(p == 2, page.dataList.get(page.dataList.size() - 1) == null);
        }
    }

    @Test
    public void withFocusInTheResultsThePageMovesWithItsColumn() {
        type("X");
        waitFor("results", () -> text(a, R.id.tv_result_title).contains("西游记"));
        tabs().getChildAt(0).requestFocus();
        // Advances the main looper's clock by a second so delayed work from the focus change runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View column = root(a, a).findViewById(R.id.result_layout);
        assertEquals(0, left(column));
        // The page container starts at the column's left padding once the column has moved to x 0.
        assertEquals(column.getPaddingLeft(), left(a.findViewById(R.id.search_result_content)));
    }

    private ViewGroup tabs() {
        return root(a, a).findViewById(R.id.result_layout).findViewById(R.id.recycler_view);
    }

    private static int left(View v) {
        int[] xy = new int[2];
        // getLocationInWindow fills the x, y pair; only x is returned.
        v.getLocationInWindow(xy);
        return xy[0];
    }

    private static BaseResponseModel reply(String json) {
        // Parses the reply the same way the app's own Gson path does.
        return GsonParse.parseJsonWithGson(JsonParser.parseString(json), BaseResponseModel.class);
    }

    /**
     * As when scrolling a result page: pages 1 and 2 get rows, then page 1's row is reused for
     * page 3; and one cell is reused for a VIP video, a 推荐 one and a plain one.
     */
    @Test
    public void aReusedRowOrCellShowsOnlyItsOwnVideos() {
        // The parent is used only for inflating holders and is never attached.
        FrameLayout parent = new FrameLayout(a);
        SearchResultListAdapter pages = new SearchResultListAdapter(a);
        // Three pages of 20, 20 and 5 items, each filled with one repeated empty VideoInfo.
        pages.setDataList(Arrays.<Object>asList(Collections.nCopies(20, new VideoInfo()),
                Collections.nCopies(20, new VideoInfo()), Collections.nCopies(5, new VideoInfo())));
        RecyclerViewHolder h0 = pages.createViewHolder(parent, 1);
        pages.bindViewHolder(h0, 0);
        RecyclerViewHolder h1 = pages.createViewHolder(parent, 1);
        pages.bindViewHolder(h1, 1);
        // Rebinding h0 to page 3 must leave its inner list at 5 items, not 20, while h1 keeps 20.
        pages.bindViewHolder(h0, 2);
        assertEquals("5 20", ((RecyclerView) h0.itemView).getAdapter().getItemCount() + " "
                + ((RecyclerView) h1.itemView).getAdapter().getItemCount());

        SearchResultAdapter cells = new SearchResultAdapter(a);
        RecyclerViewHolder cell = cells.createViewHolder(parent, 0);
        PosterSearchView poster = ((ItemSearchResultBinding) cell.getDatabindg()).item;
        StringBuilder shown = new StringBuilder();
        // Gson's parser accepts these unquoted keys; each video sets one flag or none, and the
        // expected "VIP|label||" shows that no flag outlives its bind.
        for (String video : new String[]{"{is_vip:1}", "{video_label:1}", "{is_vip:0}"}) {
            cells.setDataList(Arrays.asList(GsonParse.parseJsonWithGson(JsonParser.parseString(video), VideoInfo.class)));
            cells.bindViewHolder(cell, 0);
            shown.append(poster.getTv_vip().getVisibility() == View.VISIBLE ? "VIP" : "")
                    .append(poster.getTv_label().getVisibility() == View.VISIBLE ? "label" : "").append('|');
        }
        assertEquals("VIP|label||", shown.toString());
    }
}
