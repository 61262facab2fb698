/*
 * Robolectric tests for a channel page of the home screen on a 1280x720 landscape mdpi screen,
 * checked against replies fetched from the test server through AppTestSupport. content reaches a
 * page's row list through the pager adapter. posters reduces a shown grid to a "name+badge"
 * string, and expected builds the same string from the server's video list, so the two compare
 * directly. Each test starts the home screen through HomeJobsTest.startHome after setUp has called
 * AppTestSupport.server.
 */
package com.ralrovik.playertv.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrovik.playertv.tv.entry.ExtraModel;
import com.ralrovik.playertv.tv.entry.VideoInfo;
import com.ralrovik.playertv.tv.ui.activity.MainActivity;
import com.ralrovik.playertv.tv.ui.activity.VideoInfoActivity;
import com.ralrovik.playertv.tv.view.PosterVideoView;
import com.ralrovik.playertv.tv.view.PosterView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The channel page, and opening a video from the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ChannelPageJobsTest {

    /**
     * Runs after every test so that work left by one test is handed to AppTestSupport.settle
     * before the next test starts.
     */
    @After
    public void settle() {
        AppTestSupport.settle();
    }

    @Before
    public void setUp() {
        // Called before each test because every test here starts MainActivity, whose pages request
        // their data from the server.
        AppTestSupport.server();
    }

    /** The rows of the home page at index, once its categories are shown. */
    private static RecyclerView content(MainActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.myviewpager);
        // getItem exists on FragmentPagerAdapter but not on ViewPager's PagerAdapter type, hence
        // the cast. The fragment's view must already exist, so this only works for pages the pager
        // has created.
        RecyclerView content = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(index).getView().findViewById(R.id.content_recycler);
        // The content recycler can exist before the category rows arrive; waiting for the inner
        // category_recycler means later lookups find the category rows.
        AppTestSupport.waitFor("categories", () -> content.findViewById(R.id.category_recycler) != null);
        return content;
    }

    /** "name" of each poster of a grid, "+VIP" or "+label" when that badge shows. */
    private static String posters(RecyclerView grid) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Every child is cast to PosterVideoView, so the grid must hold only poster tiles;
            // only laid-out children are counted.
            PosterVideoView p = (PosterVideoView) grid.getChildAt(i);
            // Each tile gives "name", "name+VIP", "name+label" or "name+VIP+label" and then a
            // space, in child order.
            sb.append(p.getTv_video_name().getText())
                    .append(p.getTv_vip().getVisibility() == View.VISIBLE ? "+VIP" : "")
                    .append(p.getTv_label().getVisibility() == View.VISIBLE ? "+label" : "").append(' ');
        }
        return sb.toString();
    }

    /** The same, from the server's videos of a category (limit 0: all of them). */
    private static String expected(int categoryId, int limit) {
        // Fetches the category's first page directly. With limit 0 the reply's data is read as a
        // bare array; otherwise it is read as an object whose items hold the page.
        JsonElement data = AppTestSupport.post("api/video-list", null,
                "categoryId=" + categoryId + "&type=1&page=1&limit=" + limit).get("data");
        // For example, expected(901, 6) reads data.items, while expected(9021, 0) reads data
        // itself as the array.
        JsonArray items = limit > 0 ? data.getAsJsonObject().getAsJsonArray("items") : data.getAsJsonArray();
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : items) {
            JsonObject v = e.getAsJsonObject();
            sb.append(v.get("video_name").getAsString())
                    .append(v.get("video_label").getAsInt() == 0 && v.get("is_vip").getAsInt() == 1 ? "+VIP" : "")
                    .append(v.get("video_label").getAsInt() != 0 ? "+label" : "").append(' ');
        }
        return sb.toString();
    }

    private static ViewGroup row(RecyclerView categories, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // only ask for rows that are on screen.
        return (ViewGroup) categories.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void channelPageShowsBannersPlaybillCategoriesAndLoadsMore() {
        MainActivity activity = HomeJobsTest.startHome();
        // Pager index 1 is the channel whose page starts with a banner row and holds a playbill
        // row.
        RecyclerView content = content(activity, 1);   // channel 9
        ViewGroup banner = (ViewGroup) content.getChildAt(0);
        ViewPager bannerPages = (ViewPager) banner.getChildAt(0);
        assertEquals(2, bannerPages.getAdapter().getCount());
        // Moving the main looper's clock six seconds lets the banner auto-play one step, so with
        // two pages it moves from index 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("auto-play", 1, bannerPages.getCurrentItem());
        RecyclerView playbill = content.findViewById(R.id.playbill_recycler);
        // The playbill must show exactly as many items as the server returns for api/program-list.
        assertEquals(AppTestSupport.post("api/program-list", null, "").getAsJsonArray("data").size(),
                playbill.getAdapter().getItemCount());

        RecyclerView categories = content.findViewById(R.id.category_recycler);
        // The first page of categories gives six rows.
        assertEquals(6, categories.getAdapter().getItemCount());
        // 今日推荐: one grid, six posters at most.
        assertEquals(expected(901, 6), posters(row(categories, 0).findViewById(R.id.category_recycler)));
        // 美食: tabs 家常 / 小吃; picking a tab swaps the grid.
        ViewGroup food = row(categories, 1);
        RecyclerView tabs = food.findViewById(R.id.child_category);
        RecyclerView tabGrid = food.findViewById(R.id.child_recycler);
        assertEquals("家常|小吃|", HomeJobsTest.texts(tabs));
        assertEquals(expected(9021, 0), posters(tabGrid));
        // Only focus is given to the second tab, then five frames are drawn, so the tab grid
        // follows focus and no click is needed.
        tabs.getChildAt(1).requestFocus();
        HomeJobsTest.frames(activity, 5);
        assertEquals(expected(9022, 0), posters(tabGrid));

        // The footer row loads the next page: 热门 (tabs 本周 / 本月) and 猜你喜欢.
        content.scrollToPosition(content.getAdapter().getItemCount() - 1);
        // Each poll draws one frame so that the footer's load and the adapter update can run.
        // Eight rows is the six from the first page plus two from the second.
        AppTestSupport.waitFor("page 2", () -> {
            HomeJobsTest.frames(activity, 1);
            RecyclerView c = content.findViewById(R.id.category_recycler);
            return c != null && c.getAdapter().getItemCount() == 8;
        });
        // Looked up again because the category recycler found before the second page may no longer
        // be the one shown.
        categories = content.findViewById(R.id.category_recycler);
        // Row 6 is the first row from page 2. Row 1 shows its first tab's grid again after the
        // load, not the tab focused earlier.
        assertEquals(expected(9071, 0), posters(row(categories, 6).findViewById(R.id.child_recycler)));
        assertEquals(expected(9021, 0), posters(row(categories, 1).findViewById(R.id.child_recycler)));

        // Index 0 is the other channel. It has no playbill row and three category rows.
        RecyclerView other = content(activity, 0);   // channel 1: no playbill row
        assertNull(other.findViewById(R.id.playbill_recycler));
        assertEquals(3, ((RecyclerView) other.findViewById(R.id.category_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void clickingAPosterOpensThatVideo() {
        MainActivity activity = HomeJobsTest.startHome();
        RecyclerView grid = row(content(activity, 1).findViewById(R.id.category_recycler), 0)
                .findViewById(R.id.category_recycler);
        // The third poster of the first grid; its shown name is kept so it can be compared with
        // what the detail screen receives.
        PosterVideoView poster = (PosterVideoView) grid.getChildAt(2);
        String name = poster.getTv_video_name().getText().toString();
        poster.performClick();

        // getNextStartedActivity only returns the intent, so the detail activity is then built
        // from that intent by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The video travels as an ExtraModel serialized under "EXTRA_MODEL" inside the
        // "BUNDLE_NAME" bundle, with the VideoInfo in its obj field.
        VideoInfo info = (VideoInfo) ((ExtraModel) intent.getBundleExtra("BUNDLE_NAME").getSerializable("EXTRA_MODEL")).obj;
        assertEquals(name, info.getVideo_name());
        VideoInfoActivity detail = Robolectric.buildActivity(VideoInfoActivity.class, intent).setup().get();
        // texts ends every TextView with "|", so a match on name + "|" needs a TextView whose text
        // ends with the name.
        AppTestSupport.waitFor("detail", () -> HomeJobsTest.texts(detail.getWindow().getDecorView()).contains(name + "|"));
    }

    /**
     * "+xhdpi" adds xhdpi to the class qualifiers, so sp and px differ and the size check below
     * tests a real conversion.
     */
    @Test
    @Config(qualifiers = "+xhdpi")
    public void postersSizeTheirTitlesAndHighlightAFocusedTile() {
        MainActivity activity = HomeJobsTest.startHome();
        TextView bannerTitle = content(activity, 1).getChildAt(0).findViewById(R.id.poster_txt_introduce);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // At xhdpi with the default font scale, 22 sp is 44 px; the 0.5 tolerance absorbs
        // rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, metrics), bannerTitle.getTextSize(), 0.5f);
        // With no textSize attribute the title keeps its layout's size.
        TextView plainTitle = new PosterView(activity).findViewById(R.id.poster_txt_introduce);
        // A fresh TextView's default text size serves as the expected size.
        assertEquals(new TextView(activity).getTextSize(), plainTitle.getTextSize(), 0.5f);

        // A video tile given an itemBg shows it while focused.
        PosterVideoView tile = new PosterVideoView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.itemBg, "@color/white").build());
        // requestFocus only works on a focusable view that is attached to the window, so the tile
        // is made focusable and then added to the content view.
        tile.setFocusable(true);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(tile);
        tile.requestFocus();
        Drawable background = tile.findViewById(R.id.item_layout).getBackground();
        // The focused background is expected to be a ColorDrawable holding the white colour
        // resource.
        assertEquals(activity.getColor(R.color.white), ((ColorDrawable) background).getColor());
    }
}
