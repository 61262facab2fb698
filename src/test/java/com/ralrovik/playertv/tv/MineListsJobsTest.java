/*
 * Drives the three list screens reached from the mine screen against the test server. Each test
 * logs in a fresh number, seeds history, chasing or collect entries over HTTP, opens the list
 * through open, and checks its rows, selection, deletion and the detail intent. Deletions are
 * confirmed on the server through chasingIds and collectCount, not only in the adapter.
 * Robolectric does not lay out views by itself, so layout must run before any getChildAt on a
 * RecyclerView. open and layout idle the main looper first so that posted work finishes.
 */
package com.ralrovik.playertv.tv;

import static com.ralrovik.playertv.tv.AppTestSupport.loginAs;
import static com.ralrovik.playertv.tv.AppTestSupport.post;
import static com.ralrovik.playertv.tv.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrovik.playertv.tv.entry.ExtraModel;
import com.ralrovik.playertv.tv.entry.VideoDetail;
import com.ralrovik.playertv.tv.entry.VideoInfo;
import com.ralrovik.playertv.tv.ui.activity.IndexMineActivity;
import com.ralrovik.playertv.tv.ui.activity.VideoInfoActivity;
import com.ralrovik.playertv.tv.ui.adapter.NumberOfEpisodesAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** The watch history, chasing and collect lists opened from the mine screen. */
@RunWith(RobolectricTestRunner.class)
public class MineListsJobsTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @Test
    public void historyListShowsEveryEntryAndOpensTheDetailAtItsEpisode() {
        String token = loginAs("13900000017");
        // Watches episodes 2001 to 6001 (v*1000+1 for v = 2..6) at 45000 ms each; with the later
        // 1003 that makes the six rows the wait below expects.
        for (int v = 2; v <= 6; v++) {
            post("api/watch", token, "videoListId=" + (v * 1000 + 1) + "&watchTime=45000");
        }
        // Its 150000 ms differs from the others' 45000 ms, so the first two rows can be told apart
        // by their text.
        post("api/watch", token, "videoListId=1003&watchTime=150000"); // newest: first row
        Activity history = open(IndexMineActivity.class, R.id.tv_history_more);
        RecyclerView list = history.findViewById(R.id.recycler);
        waitFor("history rows", () -> list.getAdapter().getItemCount() == 6);
        // Rows exist as children only after a layout pass, so getChildAt(0) and getChildAt(1)
        // would return null without it.
        layout(history);
        // texts joins every TextView in the row with no separator, so one contains check can cover
        // text spread over several views of the row.
        assertTrue(texts(list.getChildAt(0)).contains("\u5c71\u6d77\u60c5\u89c2\u770b\u81f3:2\u5206\u949f"));
        assertTrue(texts(list.getChildAt(1)).contains("\u89c2\u770b\u81f3:45\u79d2"));

        list.getChildAt(0).performClick();
        // Under Robolectric the click only records the intent, so the detail is built from that
        // intent by hand below.
        Intent intent = shadowOf(history).getNextStartedActivity();
        VideoInfo info = (VideoInfo) ((ExtraModel) intent.getBundleExtra("BUNDLE_NAME")
                .getSerializable("EXTRA_MODEL")).obj;
        // The serialized VideoInfo carries the clicked row's watch log, which is what lets the
        // detail preselect an episode.
        assertEquals(1003, info.getWatchLog().getVideo_list_id());
        assertEquals(150000, info.getWatchLog().getWatch_time());
        Activity detail = Robolectric.buildActivity(VideoInfoActivity.class, intent).setup().get();
        RecyclerView episodes = detail.findViewById(R.id.drama_recycler);
        // Waiting for all six episodes keeps the adapter from being read before the reply arrives.
        waitFor("episodes", () -> episodes.getAdapter().getItemCount() == 6);
        List<VideoDetail> eps = ((NumberOfEpisodesAdapter) episodes.getAdapter()).getDataList();
        // Index 2 is the third episode, the one log 1003 names under the video*1000+episode
        // numbering these tests share (1002 opens episode 2 in PlayerJobsTest).
        assertTrue(eps.get(2).isCheck());
    }

    @Test
    public void chasingListDeletesTheCheckedItemsAndOpensAnItem() {
        String token = loginAs("13900000018");
        // Adds videos 1, 2 and 3 in one JSON body; the list shows them newest first, so rows 0 to
        // 2 hold videos 3, 2 and 1.
        postJson("api/user/add-chasing", token, "[{\"videoId\":1},{\"videoId\":2},{\"videoId\":3}]");
        Activity chasing = open(IndexMineActivity.class, R.id.item_chasing);
        TextView size = chasing.findViewById(R.id.list_size);
        // The size label is set only once the list reply is handled, so it serves as the load
        // signal; the expected text carries the count 3.
        waitFor("chasing list", () -> size.getText().toString().equals("\u5171\u67093\u4e2a\u5185\u5bb9"));
        RecyclerView list = chasing.findViewById(R.id.recycler);
        layout(chasing);

        // byText finds the toolbar action by its exact text and clicks the view that handles it,
        // after which row clicks toggle check boxes.
        byText(chasing, "\u7f16\u8f91").performClick();
        CheckBox all = chasing.findViewById(R.id.check_all);
        ((View) all.getParent()).performClick();           // check all
        assertTrue(all.isChecked());
        ((View) all.getParent()).performClick();           // and none again
        // Lays out again after the two toggles so the rows show the cleared state before they are
        // clicked one by one.
        layout(chasing);
        list.getChildAt(0).performClick();                 // newest: video 3
        list.getChildAt(2).performClick();                 // oldest: video 1
        // A checked box on the last row shows that in this mode a row click toggles the box
        // instead of opening the item.
        assertTrue(((CheckBox) list.getChildAt(2).findViewById(R.id.check)).isChecked());
        // The second action sends the delete for the two checked videos, 3 and 1.
        byText(chasing, "\u5220\u9664").performClick();
        // Polls the server rather than the UI; of the three, only video 2 should remain.
        waitFor("server drops two", () -> chasingIds(token).size() == 1);
        assertEquals(2, (int) chasingIds(token).get(0));
        // The label drops to a count of 1 only after the screen reloads its list from the server.
        waitFor("list reloaded", () -> size.getText().toString().equals("\u5171\u67091\u4e2a\u5185\u5bb9"));

        layout(chasing);
        // After the deletion a row click starts the detail again; the single remaining row is
        // video 2.
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(chasing).getNextStartedActivity();
        assertEquals(VideoInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, ((VideoInfo) ((ExtraModel) intent.getBundleExtra("BUNDLE_NAME")
                .getSerializable("EXTRA_MODEL")).obj).getId());
    }

    @Test
    public void collectListLoadsMoreSelectsAndDeletes() {
        String token = loginAs("13900000019");
        // Collects videos 1 to 21, one more than the first page holds, so the loading of a second
        // page can be seen.
        for (int v = 1; v <= 21; v++) {
            post("api/user/like-collect", token, "videoId=" + v + "&videoListId=0&likeCollectType=1&isDel=0");
        }
        Activity collect = open(IndexMineActivity.class, R.id.item_collect);
        RecyclerView outer = collect.findViewById(R.id.collect_recycler);
        ViewGroup bar = collect.findViewById(R.id.top_bar);
        // The top bar's third child is the right-hand action text; once it shows the expected
        // label, the first page has been bound.
        TextView right = (TextView) bar.getChildAt(2);
        waitFor("first page", () -> right.getText().toString().equals("\u7f16\u8f91"));
        layout(collect);
        // The outer list holds the inner list of items at position 0, so the inner adapter's 20 is
        // the first page.
        assertEquals(20, inner(outer).getAdapter().getItemCount());
        // Position 1 is a footer after the inner list, and binding it requests the next page.
        outer.scrollToPosition(1);                         // the footer asks for page 2
        layout(collect);
        // Layout runs inside the wait so the inner list rebinds when the page arrives; the count
        // reaches 21 when page 2's single item is appended.
        waitFor("second page", () -> {
            layout(collect);
            return inner(outer).getAdapter().getItemCount() == 21;
        });
        // The outer list has two items: the inner list and the footer.
        assertEquals(2, outer.getAdapter().getItemCount());

        // Switches the screen into selection mode, and the action's text changes to the asserted
        // one.
        right.performClick();
        assertEquals("\u53d6\u6d88", right.getText().toString());
        layout(collect);
        // inner() reads outer child 0, which is the inner list only while position 0 is on screen,
        // hence the scroll back.
        outer.scrollToPosition(0);
        layout(collect);
        TextView allChose = collect.findViewById(R.id.all_chose);
        TextView del = collect.findViewById(R.id.tv_del_num);
        // Select-all covers all 21 items across both pages, and the delete label carries that
        // count; the second click clears the selection again.
        allChose.performClick();
        assertEquals("\u53d6\u6d88\u5168\u9009 \u5220\u9664(21)", allChose.getText() + " " + del.getText());
        allChose.performClick();
        assertEquals("\u5168\u9009 \u5220\u9664", allChose.getText() + " " + del.getText());
        layout(collect);
        // Items are newest first, so rows 0 and 1 are videos 21 and 20.
        inner(outer).getChildAt(0).performClick();         // video 21
        inner(outer).getChildAt(1).performClick();         // video 20
        assertEquals("\u5220\u9664(2)", del.getText().toString());
        del.performClick();
        // collectCount reads the server's total: 21 minus the two deleted gives 19.
        waitFor("server drops two", () -> collectCount(token) == 19);
        waitFor("rows go", () -> {
            layout(collect);
            return inner(outer).getAdapter().getItemCount() == 19;
        });
        // The action text is back to its first-page value, so selection mode has ended.
        assertEquals("\u7f16\u8f91", right.getText().toString());
    }

    /**
     * Builds and sets up the source screen, waits until the button is shown, clicks it, then
     * builds whatever activity the click recorded. The click must start an activity; otherwise
     * getNextStartedActivity returns null and the call fails.
     */
    static Activity open(Class<? extends Activity> from, int button) {
        Activity mine = Robolectric.buildActivity(from).setup().get();
        // Waiting for visibility lets the source screen finish loading before the click.
        waitFor("button", () -> mine.findViewById(button).getVisibility() == View.VISIBLE);
        mine.findViewById(button).performClick();
        // Runs the click's posted work so the started intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(mine).getNextStartedActivity();
        // The target class comes from the intent's component, so one helper serves every button.
        return Robolectric.buildActivity(intentClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            // An unknown class name fails the test with an AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static RecyclerView inner(RecyclerView outer) {
        // Only valid while the outer list shows position 0, because its first child is then the
        // inner list.
        return (RecyclerView) outer.getChildAt(0);
    }

    static List<Integer> chasingIds(String token) {
        List<Integer> ids = new ArrayList<>();
        // Reads the server's current chasing list and collects each entry's video_id in the order
        // the server returns them.
        for (JsonElement e : post("api/user/chasing-videos", token, "").getAsJsonArray("data")) {
            ids.add(e.getAsJsonObject().get("video_id").getAsInt());
        }
        return ids;
    }

    private static int collectCount(String token) {
        // A single page of up to 100 covers the 21 items collected here at most; count is the
        // server's total.
        JsonObject data = post("api/user/like-collect-list", token, "searchType=1&page=1&limit=100")
                .getAsJsonObject("data");
        return data.get("count").getAsInt();
    }

    static void layout(Activity activity) {
        // Idles first so queued updates land, then lays out the whole decor view so RecyclerViews
        // create and position their children.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        AppTestSupport.layout(root);
    }

    /**
     * Depth-first concatenation of the text of every TextView under a view, with no separator;
     * other leaves add nothing.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The clickable view showing exactly this text (the text view or its clickable parent). */
    static View byText(Activity activity, String text) {
        // FIND_VIEWS_WITH_TEXT matches on contained text, so the loop below keeps only an exact
        // match that is shown. The double cast lets the List be passed where the method wants an
        // ArrayList<View>.
        List<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(
                (ArrayList<View>) (ArrayList<?>) found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((TextView) v).getText().toString().equals(text) && v.isShown()) {
                // A text view without its own listener is taken to sit in a clickable parent, and
                // the parent is returned instead.
                return v.hasOnClickListeners() ? v : (View) v.getParent();
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /**
     * Posts a raw JSON body with the login token in the token header and parses the reply as one
     * JSON object.
     */
    static JsonObject postJson(String path, String token, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.url() + path)
                    .openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.setRequestProperty("token", token);
            // Closing the stream finishes the body before the response is read.
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8")) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // body as one token.
                return JsonParser.parseString(sc.useDelimiter("\\A").next()).getAsJsonObject();
            }
        } catch (Exception e) {
            // Any failure, including an error status that makes getInputStream throw, fails the
            // test instead of surfacing a checked exception.
            throw new AssertionError(e);
        }
    }
}
