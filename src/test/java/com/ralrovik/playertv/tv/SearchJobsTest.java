package com.ralrovik.playertv.tv;

import static com.ralrovik.playertv.tv.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovik.playertv.tv.entry.ExtraModel;
import com.ralrovik.playertv.tv.entry.VideoInfo;
import com.ralrovik.playertv.tv.ui.activity.MainActivity;
import com.ralrovik.playertv.tv.ui.activity.SearchActivity;
import com.ralrovik.playertv.tv.ui.activity.VideoInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search from the home screen (a window of the size that root() lays out). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class SearchJobsTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @Test
    public void searchFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        find(main.getWindow().getDecorView(), "搜索").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        View root = a.getWindow().getDecorView();
        View hotLayout = a.findViewById(R.id.hot_search_layout);
        RecyclerView hot = a.findViewById(R.id.hot_recycler);
        waitFor("hot list", () -> texts(root(a, hot)).size() == 6);

        // A key nothing matches: no guesses, the result column says nothing was found.
        find(root, "Q").performClick();
        waitFor("no guesses", () -> shown(a, R.id.none_layout));
        assertEquals("未搜索到结果", text(a, R.id.tv_result_title));
        assertEquals(View.GONE, hotLayout.getVisibility());
        find(root, "删除").performClick();
        assertEquals("", text(a, R.id.tv_search));
        assertEquals(View.VISIBLE, hotLayout.getVisibility());

        // Two keys, each answered by guesses; the first guess is searched at once, one tab per
        // result group.
        find(root, "X").performClick();
        waitFor("guesses for X", () -> texts(root(a, a.findViewById(R.id.guess_recycler))).size() > 2);
        find(root, "Y").performClick();
        assertEquals("XY", text(a, R.id.tv_search));
        waitFor("guesses for XY", () -> texts(root(a, a.findViewById(R.id.guess_recycler)))
                .equals(Arrays.asList("西游记", "西游记后传")));
        waitFor("results", () -> text(a, R.id.tv_result_title).equals("全部的\"西游记\"结果"));
        RecyclerView tabs = a.findViewById(R.id.result_layout).findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("电视剧", "动漫"), texts(root(a, tabs)));
        // The second tab is pressed first, as a user would.
        tabs.getChildAt(1).performClick();
        waitFor("second tab", () -> page(a) != null && texts(root(a, page(a))).size() == 20);
        assertEquals(Arrays.asList(false, true), Arrays.asList(tabs.getChildAt(0).isSelected(), tabs.getChildAt(1).isSelected()));
        assertEquals("西游记", texts(page(a)).get(0));

        // Moving down to the footer loads the tab's next page.
        page(a).scrollToPosition(1);
        waitFor("page 2", () -> texts(root(a, page(a))).contains("小猴西游记20"));

        // A result opens its detail.
        ((View) find(page(a), "西游记").getParent().getParent()).performClick();
        intent = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoInfoActivity.class.getName(), intent.getComponent().getClassName());
        ExtraModel extra = (ExtraModel) intent.getBundleExtra("BUNDLE_NAME").getSerializable("EXTRA_MODEL");
        assertEquals(11, ((VideoInfo) extra.obj).getId());

        // Clear shows the hot list again; a hot item searches its word.
        find(root, "清空").performClick();
        assertEquals(View.VISIBLE, hotLayout.getVisibility());
        ((View) find(hot, "山海情").getParent()).performClick();
        assertEquals(View.GONE, hotLayout.getVisibility());
        waitFor("hot search", () -> text(a, R.id.tv_result_title).equals("全部的\"山海情\"结果"));

        // A second search with two tabs: the second one is chosen again.
        find(root, "清空").performClick();
        find(root, "X").performClick();
        waitFor("second search", () -> text(a, R.id.tv_result_title).equals("全部的\"西游记\"结果"));
        ((ViewGroup) a.findViewById(R.id.result_layout).findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        waitFor("its second tab", () -> page(a) != null && texts(root(a, page(a))).indexOf("西游记") == 0);
    }

    @Test
    public void recreatedSearchScreenSearchesAgain() {
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity a = search.get();
        waitFor("hot list", () -> texts(root(a, a.findViewById(R.id.hot_recycler))).size() == 6);
        find(a.getWindow().getDecorView(), "X").performClick();
        waitFor("results", () -> text(a, R.id.tv_result_title).equals("全部的\"西游记\"结果"));
        // A configuration change: the system recreates the screen and the result pages it held.
        search.recreate();
        SearchActivity again = search.get();
        waitFor("hot list again", () -> texts(root(again, again.findViewById(R.id.hot_recycler))).size() == 6);
        find(again.getWindow().getDecorView(), "X").performClick();
        waitFor("results again", () -> text(again, R.id.tv_result_title).equals("全部的\"西游记\"结果"));
    }

    /** The shown result page (the visible list in the result column's page container). */
    private static RecyclerView page(Activity a) {
        ViewGroup content = root(a, a).findViewById(R.id.search_result_content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
                return (RecyclerView) content.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Lays the screen out as a frame would, runs what that posted (fragment commits, bindings)
     * and lays it out again; hands back the view.
     */
    public static <V> V root(Activity a, V view) {
        View root = a.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1920, 1080);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view;
    }

    private static boolean shown(Activity a, int id) {
        View v = root(a, a).findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    public static String text(Activity a, int id) {
        TextView v = root(a, a).findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** The non-empty texts of the named-text views (or plain text rows) under v, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            int id = v.getId();
            String t = ((TextView) v).getText().toString();
            if ((id == View.NO_ID || id == R.id.tv_name) && !t.isEmpty()) {
                out.add(t);
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
