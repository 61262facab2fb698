/*
 * Opens VideoInfoActivity with an intent built the way the app builds it, then checks the detail's
 * texts, performers, episodes and cover, and toggles chasing and collecting. Each test logs in
 * with its own account and reads that account's lists back from the server through post, so every
 * assertion compares the screen with server state. open is also used by VideoInfoRulesTest.
 */
package com.ralrovik.playertv.tv;

import static com.ralrovik.playertv.tv.AppTestSupport.post;
import static com.ralrovik.playertv.tv.AppTestSupport.waitFor;
import static com.ralrovik.playertv.tv.SearchJobsTest.root;
import static com.ralrovik.playertv.tv.SearchJobsTest.text;
import static com.ralrovik.playertv.tv.SearchJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrovik.playertv.tv.entry.ExtraModel;
import com.ralrovik.playertv.tv.entry.VideoInfo;
import com.ralrovik.playertv.tv.http.GsonParse;
import com.ralrovik.playertv.tv.ui.activity.VideoInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The video detail, chasing a series and collecting a video. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailJobsTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    /** Opens the detail the way the home and search screens do: an extra holding the VideoInfo. */
    static VideoInfoActivity open(int id) {
        ExtraModel extra = new ExtraModel();
        // The VideoInfo is parsed from JSON holding only the id, so every other field keeps its
        // Gson default and the screen must fetch the rest.
        extra.obj = GsonParse.parseJsonWithGson(JsonParser.parseString("{\"id\":" + id + "}"), VideoInfo.class);
        Bundle bundle = new Bundle();
        // The keys match the ones SearchJobsTest reads from the intent the search screen starts:
        // "EXTRA_MODEL" inside a bundle under "BUNDLE_NAME".
        bundle.putSerializable("EXTRA_MODEL", extra);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoInfoActivity.class)
                .putExtra("BUNDLE_NAME", bundle);
        VideoInfoActivity a = Robolectric.buildActivity(VideoInfoActivity.class, intent).setup().get();
        // A non-empty tag line is taken as the sign that the detail reply has been bound.
        waitFor("detail", () -> !text(a, R.id.tv_tag).isEmpty());
        return a;
    }

    @Test
    public void detailOfWatchedSeries() {
        String token = AppTestSupport.loginAs("13900000701");
        // Records watch progress on list entry 1003 before the screen opens; the episode loop
        // below expects the third episode to be the one marked.
        post("api/watch", token, "videoListId=1003&watchTime=50");
        VideoInfoActivity a = open(1);
        RecyclerView episodes = a.findViewById(R.id.drama_recycler);
        // root lays the screen out so the RecyclerView creates all six episode rows.
        waitFor("episodes", () -> root(a, episodes).getChildCount() == 6);

        assertTrue(texts(a.getWindow().getDecorView()).contains("山海情"));
        // The tag format itself is covered by VideoInfoRulesTest.
        assertEquals("123.46w • ", text(a, R.id.tv_tag));
        // texts keeps only TextViews with no id or with tv_name, so other labels in the performer
        // rows are left out.
        assertEquals(Arrays.asList("孔笙", "黄轩", "张嘉益", "热依扎"), texts(a.findViewById(R.id.performer_recycler)));
        assertEquals("剧集与更新", text(a, R.id.tv_drama));
        for (int i = 0; i < 6; i++) {
            // Only index 2, the third episode, is selected; the failure message numbers episodes
            // from 1.
            assertEquals("episode " + (i + 1), i == 2, episodes.getChildAt(i).findViewById(R.id.tv_num).isSelected());
        }
        // The cover loads asynchronously, so it is awaited rather than asserted at once.
        waitFor("cover", () -> ((ImageView) a.findViewById(R.id.iv_cover)).getDrawable() != null);
    }

    @Test
    public void chaseSeries() {
        String token = AppTestSupport.loginAs("13900000801");
        // Another series chased first, so the list holds more than the one under test.
        VideoInfoActivity other = open(3);
        other.findViewById(R.id.tv_chasing_tag).performClick();
        // Waiting for the server to hold video 3 keeps the later set checks from racing this first
        // chase.
        waitFor("first chase", () -> chasing(token).contains(3));

        VideoInfoActivity a = open(5);
        // "添加在追" is the label while not chased; it turns to "取消在追" once chased.
        assertEquals("添加在追", text(a, R.id.tv_chasing_tag));
        a.findViewById(R.id.tv_chasing_tag).performClick();
        waitFor("chased", () -> text(a, R.id.tv_chasing_tag).equals("取消在追"));
        // Set comparison ignores the order the server lists them in.
        assertEquals(new HashSet<>(Arrays.asList(3, 5)), chasing(token));
        a.findViewById(R.id.tv_chasing_tag).performClick();
        waitFor("unchased", () -> text(a, R.id.tv_chasing_tag).equals("添加在追"));
        // Un-chasing removes only video 5; the earlier chase of 3 stays.
        assertEquals(new HashSet<>(Arrays.asList(3)), chasing(token));
    }

    @Test
    public void collectVideo() {
        String token = AppTestSupport.loginAs("13900000901");
        // Collects video 8 straight through the API first, so un-collecting 6 must leave 8 in
        // place.
        post("api/user/like-collect", token, "videoId=8&videoListId=0&likeCollectType=1&isDel=0");
        VideoInfoActivity a = open(6);
        assertEquals("收藏", text(a, R.id.tv_collect_tag));
        a.findViewById(R.id.tv_collect_tag).performClick();
        waitFor("collected", () -> text(a, R.id.tv_collect_tag).equals("取消收藏"));
        // Sets again, so the order of collected items does not matter.
        assertEquals(new HashSet<>(Arrays.asList(8, 6)), collected(token));
        a.findViewById(R.id.tv_collect_tag).performClick();
        waitFor("uncollected", () -> text(a, R.id.tv_collect_tag).equals("收藏"));
        assertEquals(new HashSet<>(Arrays.asList(8)), collected(token));
    }

    private static Set<Integer> chasing(String token) {
        Set<Integer> ids = new HashSet<>();
        // Each element of the reply's data array carries a video_id; duplicates collapse in the
        // set.
        for (JsonElement e : post("api/user/chasing-videos", token, "").getAsJsonArray("data")) {
            ids.add(e.getAsJsonObject().get("video_id").getAsInt());
        }
        return ids;
    }

    private static Set<Integer> collected(String token) {
        Set<Integer> ids = new HashSet<>();
        // A limit of 100 on page 1 is expected to fit the whole collected list in one reply.
        JsonObject data = post("api/user/like-collect-list", token, "searchType=1&page=1&limit=100").getAsJsonObject("data");
        for (JsonElement e : data.getAsJsonArray("items")) {
            ids.add(e.getAsJsonObject().get("video_id").getAsInt());
        }
        return ids;
    }
}
