/*
 * Drives IndexChannelVM under Robolectric with a model subclass that records each request as a
 * string instead of sending it, then feeds the VM hand-made replies through onChangedData and
 * checks the view types of the adapter's rows. setUp calls open(9), and a test that needs another
 * channel calls open again, which replaces requests, vm and adapter. reply() wraps parsed JSON in
 * a BaseResponseModel with code 200 and the slot numbers value and child, so a test can deliver
 * replies in any order it likes. The last two tests bind adapters directly to check that a reused
 * view holder shows only the data it was bound to last.
 */
package com.ralrovik.playertv.tv.vm.index;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralrovik.playertv.tv.ChoiceJobsTest;
import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.FragmentIndexChannelBinding;
import com.ralrovik.playertv.tv.entry.VideoInfo;
import com.ralrovik.playertv.tv.entry.index.Channel;
import com.ralrovik.playertv.tv.entry.index.ChannelCategory;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.listener.ModelChangeListener;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.model.index.IndexChannelModel;
import com.ralrovik.playertv.tv.ui.adapter.CategoryVideoAdapter;
import com.ralrovik.playertv.tv.ui.adapter.index.IndexChannelAdapter;
import com.ralrovik.playertv.tv.ui.adapter.index.IndexChannelCategoryAdapter;
import com.ralrovik.playertv.tv.view.PosterVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** IndexChannelVM: which slot each reply takes, when the rows are shown, and paging. */
@RunWith(RobolectricTestRunner.class)
public class IndexChannelRulesTest {

    /** Records the requests instead of sending them. */
    static class Requests extends IndexChannelModel {
        /**
         * Each overridden request appends one line here, so tests compare both the requests and
         * their order; tests clear it to look only at the requests that follow.
         */
        final List<String> sent = new ArrayList<>();

        Requests(Application application, ModelChangeListener listener) {
            super(application, listener);
        }

        @Override public void getProgramList() { sent.add("playbill"); }

        @Override public void getChannelBanner(int channelId) { sent.add("banner " + channelId); }

        @Override public void getChannelCategory(int channelId, int page, int size) {
            sent.add("category " + channelId + " page " + page + " of " + size);
        }

        /**
         * Only the id and the slot index are recorded; page, size, area and type are dropped, so
         * no test checks them.
         */
        @Override public void getChannelVideo(int id, int page, int size, int area, int type, int index) {
            sent.add("video " + id + " @" + index);
        }

        /**
         * index is the category's slot and child the tab within it, the same pair that reply()
         * later passes as value and childValue.
         */
        @Override public void getChannelChildVideo(int id, int page, int size, int area, int type, int index, int child) {
            sent.add("child " + id + " @" + index + "." + child);
        }
    }

    /**
     * Page 1 of two (total 2): category 901 has no children and is expected to get one video
     * request at slot 0, while 902 has children 9021 and 9022, which are expected to be asked for
     * as child slots 1.0 and 1.1 instead of by 902's own id.
     */
    private static final String PAGE_1 = "{total:2,items:[{id:901,typesetting:4},"
            + "{id:902,typesetting:3,children:[{id:9021,typesetting:3},{id:9022,typesetting:4}]}]}";
    /**
     * Page 2 is appended after PAGE_1's two categories, so 907's single child is expected at slot
     * 2.0 and childless 908 at slot 3.
     */
    private static final String PAGE_2 = "{total:2,items:[{id:907,typesetting:4,children:[{id:9071,typesetting:4}]},"
            + "{id:908,typesetting:6}]}";

    private Requests requests;
    private IndexChannelVM vm;
    private IndexChannelAdapter adapter;

    /**
     * Builds a fresh binding, adapter and VM for the given channel; every field set here replaces
     * the one from an earlier call.
     */
    private void open(int channelId) {
        AppCompatActivity activity = ChoiceJobsTest.themedActivity();
        FragmentIndexChannelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.fragment_index_channel, null, false);
        adapter = new IndexChannelAdapter(activity, Fragment.class);
        binding.contentRecycler.setAdapter(adapter);
        ModelContext context = new ModelContext() {
            public Activity context() { return activity; }

            public Context applicationContext() { return activity.getApplication(); }

            public void onChangedData(String action, Object msg) { }
        };
        // The assignment inside the return stores the model the VM receives, so the tests can read
        // the requests that this VM makes.
        vm = new IndexChannelVM(activity.getApplication(), activity, context, activity.getSupportFragmentManager()) {
            @Override
            protected IndexChannelModel createModel(Application application) {
                return requests = new Requests(application, this);
            }
        };
        vm.setDataBinding(binding);
        // The channel is parsed from JSON with only its id set; the third test shows that channel
        // 9 and channel 1 ask for different requests.
        vm.initChannel(new Gson().fromJson("{id:" + channelId + "}", Channel.class));
        // The opening requests are made here; for channel 9 the first test expects banner,
        // playbill, then category page 1 of 6.
        vm.getViewData();
    }

    /**
     * tag names the reply and is also the action passed to onChangedData; value is the category
     * slot and child the tab slot, as the Requests recorder writes them.
     */
    private void reply(String tag, String json, int value, int child) {
        BaseResponseModel<Object> response = new BaseResponseModel<>();
        // Gson parses into plain Object, so JSON objects become maps and numbers become doubles;
        // code 200 marks the reply as successful.
        response.setData(new Gson().fromJson(json, Object.class)).setCode(200);
        response.setTAG(tag);
        response.setValue(value);
        response.setChildValue(child);
        vm.onChangedData(tag, response);
    }

    /**
     * Builds a JSON array of videos that carry only a name; videos("v1", "v2") gives
     * [{video_name:'v1'},{video_name:'v2'}].
     */
    private static String videos(String... names) {
        StringBuilder sb = new StringBuilder("[");
        for (String name : names) {
            // A length above 1 means an element already follows the opening bracket, so a comma
            // goes only between elements.
            sb.append(sb.length() > 1 ? "," : "").append("{video_name:'").append(name).append("'}");
        }
        return sb.append("]").toString();
    }

    /**
     * The view type of each row in adapter order; per the tests' comments, 0 is the footer, 1 the
     * banners, 2 the categories and 4 the playbill.
     */
    private List<Integer> rowTypes() {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        return types;
    }

    @Before
    public void setUp() {
        open(9);
    }

    @Test
    public void rowsTakeTheirSlotsWhateverOrderTheRepliesComeIn() {
        // Before any reply, channel 9 asks for its banners, the playbill and the first page of six
        // categories.
        assertEquals(Arrays.asList("banner 9", "playbill", "category 9 page 1 of 6"), requests.sent);
        reply("getChannelCategory", PAGE_1, 0, 0);
        // subList(3, 6) skips the three opening requests and keeps only those caused by the
        // category reply.
        assertEquals(Arrays.asList("video 901 @0", "child 9021 @1.0", "child 9022 @1.1"), requests.sent.subList(3, 6));
        reply("getProgramList", "[{program_name:'p1'},{program_name:'p2'}]", 0, 0);
        reply("getChannelBanner", "[{title:'b1'},{title:'b2'}]", 0, 0);
        reply("getChannelVideo", "{total:1,items:" + videos("v1", "v2") + "}", 0, 0);
        // The reply for slot 1 tab 1 comes before tab 0, so one video reply is still outstanding
        // and the test expects no rows yet.
        reply("getChannelChildVideo", videos("c1"), 1, 1);
        assertEquals("nothing shown before every video reply", 0, adapter.getItemCount());
        // This is the last outstanding reply; once every requested video reply has come, all four
        // rows are expected at once.
        reply("getChannelChildVideo", videos("c0"), 1, 0);
        // banner 1, playbill 4, categories 2, footer 0 (a second page remains)
        assertEquals(Arrays.asList(1, 4, 2, 0), rowTypes());
    }

    @Test
    public void loadMoreAsksForTheNextPageWhilePagesRemainAndKeepsEachCategorysTabs() {
        reply("getChannelBanner", "[{title:'b1'}]", 0, 0);
        reply("getChannelCategory", PAGE_1, 0, 0);
        // total 2 gives slot 0's video list a second page, which is why slot 0 later holds v1 plus
        // a "more" entry, a size of 2.
        reply("getChannelVideo", "{total:2,items:" + videos("v1") + "}", 0, 0);
        reply("getChannelChildVideo", videos("c0"), 1, 0);
        reply("getChannelChildVideo", videos("c1"), 1, 1);
        requests.sent.clear();

        // Page 1 of the categories reported total 2, so one more page is expected, asked for as
        // page 2 of 6.
        vm.onLoadMore();
        assertEquals(Arrays.asList("category 9 page 2 of 6"), requests.sent);
        reply("getChannelCategory", PAGE_2, 0, 0);
        // Only the new categories (index 2 on) are asked for.
        assertEquals(Arrays.asList("category 9 page 2 of 6", "child 9071 @2.0", "video 908 @3"), requests.sent);
        // A reply for slot 2 tab 0; the next checks expect it stored under slot 2 while slot 1's
        // tab 0 still holds c0.
        reply("getChannelChildVideo", videos("h0"), 2, 0);
        reply("getChannelVideo", "{total:1,items:" + videos("g1") + "}", 3, 0);
        // 902's first tab still holds its own videos after 907's tab reply.
        assertEquals("c0", ((List<List<VideoInfo>>) vm.arrayVideo.get(1)).get(0).get(0).getVideo_name());
        assertEquals("h0", ((List<List<VideoInfo>>) vm.arrayVideo.get(2)).get(0).get(0).getVideo_name());
        // "more" entry appended to a list with more than one page
        assertEquals(2, ((List) vm.arrayVideo.get(0)).size());

        requests.sent.clear();
        // PAGE_2 also reports total 2, and page 2 has been loaded, so no third page is expected to
        // be requested.
        vm.onLoadMore();
        assertEquals("no page after the last", 0, requests.sent.size());
    }

    @Test
    public void onlyChannel9AsksForThePlaybillAndNoBannersOrProgrammesGiveNoRow() {
        // Replaces the channel 9 VM from setUp with one for channel 1, which is expected to skip
        // the playbill request.
        open(1);
        assertEquals(Arrays.asList("banner 1", "category 1 page 1 of 6"), requests.sent);
        // An empty banner list is expected to give no banner row, so only the category row
        // remains.
        reply("getChannelBanner", "[]", 0, 0);
        // total 1 makes this the last page, so no footer row is expected.
        reply("getChannelCategory", "{total:1,items:[{id:101,typesetting:4}]}", 0, 0);
        reply("getChannelVideo", "{total:1,items:" + videos("v1") + "}", 0, 0);
        // categories only; no footer on the last page
        assertEquals(Arrays.asList(2), rowTypes());

        // Channel 9 on a day with no programmes: no empty row, which no row view could show.
        open(9);
        reply("getChannelBanner", "[{title:'b1'}]", 0, 0);
        // An empty programme list is expected to give no playbill row, leaving banners (1) and
        // categories (2).
        reply("getProgramList", "[]", 0, 0);
        reply("getChannelCategory", "{total:1,items:[{id:901,typesetting:4}]}", 0, 0);
        reply("getChannelVideo", "{total:1,items:" + videos("v1") + "}", 0, 0);
        assertEquals(Arrays.asList(1, 2), rowTypes());
    }

    /** A refresh gives the same rows: the categories keep their slot and one footer follows. */
    @Test
    public void refreshKeepsOneCategoryRowAndOneFooter() {
        open(1);
        // Runs the same replies twice, the second time after onRefresh, and expects the same three
        // rows both times, so a refresh must not add a second category row or footer.
        for (int i = 0; i < 2; i++) {
            if (i > 0) {
                vm.onRefresh();
            }
            reply("getChannelBanner", "[{title:'b1'}]", 0, 0);
            // total 2 leaves a page to load, which is what puts the footer (type 0) after the
            // categories.
            reply("getChannelCategory", "{total:2,items:[{id:101,typesetting:4}]}", 0, 0);
            reply("getChannelVideo", "{total:1,items:" + videos("v1") + "}", 0, 0);
            // banner 1, categories 2, footer 0
            assertEquals(Arrays.asList(1, 2, 0), rowTypes());
        }
    }

    /** A reused poster shows the badges of the video bound last: VIP, then 推荐, then none. */
    @Test
    public void aReusedPosterShowsOnlyItsOwnVideosBadges() {
        AppCompatActivity activity = ChoiceJobsTest.themedActivity();
        CategoryVideoAdapter grid = new CategoryVideoAdapter(activity);
        // A single holder is reused for all three binds, as a recycled poster would be.
        RecyclerViewHolder holder = grid.createViewHolder(new FrameLayout(activity), 0);
        PosterVideoView poster = (PosterVideoView) holder.itemView;
        StringBuilder shown = new StringBuilder();
        // is_vip 1, then video_label 1, then is_vip 0 are bound in turn; the expected
        // "VIP|label||" means each bind hides any badge the previous video turned on.
        for (String video : new String[]{"{is_vip:1}", "{video_label:1}", "{is_vip:0}"}) {
            grid.setDataList(Arrays.asList(new Gson().fromJson(video, VideoInfo.class)));
            grid.bindViewHolder(holder, 0);
            shown.append(poster.getTv_vip().getVisibility() == View.VISIBLE ? "VIP" : "")
                    .append(poster.getTv_label().getVisibility() == View.VISIBLE ? "label" : "").append('|');
        }
        assertEquals("VIP|label||", shown.toString());
    }

    /**
     * As when scrolling: rows 0 and 1 get holders, then row 0's holder is reused for row 2. Each
     * holder shows its own row; a category with no videos shows no grid and no more button.
     */
    @Test
    public void aReusedRowShowsItsOwnCategoriesAndVideos() {
        AppCompatActivity activity = ChoiceJobsTest.themedActivity();
        FrameLayout parent = new FrameLayout(activity);
        ChannelCategory category = new Gson().fromJson("{typesetting:4}", ChannelCategory.class);
        IndexChannelAdapter home = new IndexChannelAdapter(activity, Fragment.class);
        // The three rows hold 1, 2 and 3 categories, so the number a holder shows tells which row
        // it was bound to last.
        home.setRefreshData(Arrays.<Object>asList(Collections.nCopies(1, category), Collections.nCopies(2, category),
                Collections.nCopies(3, category)), new HashMap<>());
        IndexChannelCategoryAdapter rows = new IndexChannelCategoryAdapter(activity, 6, Fragment.class);
        HashMap<Integer, Object> videos = new HashMap<>();
        for (int i = 0; i < 3; i++) {
            // Slots 0, 1 and 2 get 7, 3 and 2 videos; slot 3 gets none.
            videos.put(i, Collections.nCopies(new int[]{7, 3, 2}[i], new VideoInfo()));
        }
        rows.setVideoInfoList(videos);
        rows.setDataList(Collections.nCopies(4, category));   // row 3 has no videos
        // Both adapters go through the same order: h0 bound to row 0, h1 to row 1, then h0 rebound
        // to row 2.
        for (RecyclerView.Adapter adapter : Arrays.asList(home, rows)) {
            RecyclerView.ViewHolder h0 = adapter.createViewHolder(parent, adapter.getItemViewType(0));
            adapter.bindViewHolder(h0, 0);
            RecyclerView.ViewHolder h1 = adapter.createViewHolder(parent, adapter.getItemViewType(1));
            adapter.bindViewHolder(h1, 1);
            adapter.bindViewHolder(h0, 2);
            // For home, h0 shows row 2's 3 categories and h1 row 1's 2; for rows, h0 shows slot
            // 2's 2 videos and h1 slot 1's 3.
            assertEquals(adapter == home ? "3 2" : "2 3", shown(h0) + " " + shown(h1));
        }
        RecyclerViewHolder h = rows.createViewHolder(parent, 0);
        rows.bindViewHolder(h, 0);
        // Rebinding from row 0 (7 videos) to row 3 (no videos) is expected to remove the grid, so
        // shown() gives 0, and to hide btn_right_more.
        rows.bindViewHolder(h, 3);
        assertEquals("0 " + View.GONE, shown(h) + " " + h.itemView.findViewById(R.id.btn_right_more).getVisibility());
    }

    /** How many entries the row's list (category_recycler) holds; 0 without an adapter. */
    private static int shown(RecyclerView.ViewHolder holder) {
        RecyclerView list = holder.itemView.findViewById(R.id.category_recycler);
        // A row with no grid has no adapter on category_recycler, so it counts as showing 0
        // entries.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
