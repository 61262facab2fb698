/*
 * Exercises the player against the test server. One test starts a resumed play from the detail
 * screen, then switches episode, speed and replay while the looper clock is advanced. The other
 * checks that an unknown video shows the not-found error. Saved progress is read back from the
 * server through watchTime and compared with near, because advancing the clock runs frames that
 * add a little time. pickFromPopup is shared with other tests to choose a row in the episode or
 * speed popup.
 */
package com.ralrovik.playertv.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.pili.pldroid.player.widget.PLVideoView;
import com.ralrovik.playertv.tv.entry.ExtraModel;
import com.ralrovik.playertv.tv.ui.activity.PlayerActivity;
import com.ralrovik.playertv.tv.ui.activity.VideoInfoActivity;
import com.ralrovik.playertv.tv.vm.PlayerController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Play from the detail screen, episode and speed menus, progress sent to the server, no data. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    /**
     * Returns the controller rather than the activity, so callers can take the player through
     * pause, stop and destroy.
     */
    static ActivityController<PlayerActivity> player(ExtraModel extra) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_MODEL", extra);
        Intent intent = new Intent().putExtra("BUNDLE_NAME", bundle);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    static String episodeUrl(int video, int episode) {
        // Expected stream path for an episode; comparing paths tells which episode the player
        // loaded.
        return AppTestSupport.url() + "media/" + video + "/" + episode + ".m3u8";
    }

    /** The server's watch time of the episode (-1 without a log). */
    static int watchTime(String token, int video, int episode) {
        // episode is 1-based and indexes videoList at episode - 1; a JSON null watchLog maps to
        // -1.
        JsonElement log = AppTestSupport.post("api/video-info", token, "videoId=" + video).getAsJsonObject("data")
                .getAsJsonArray("videoList").get(episode - 1).getAsJsonObject().get("watchLog");
        return log.isJsonNull() ? -1 : log.getAsJsonObject().get("watch_time").getAsInt();
    }

    /** Within the second after: the looper's own frames move the clock on a little. */
    static boolean near(int value, int expected) {
        // Accepts values from expected up to expected + 999; for example, with 100000 expected,
        // anything from 100000 to 100999 passes.
        return value >= expected && value < expected + 1000;
    }

    static void pickFromPopup(PlayerController controller, int position) {
        // Fails unless the popup is already showing; its content view must be the RecyclerView of
        // choices.
        PopupWindow popup = controller.getPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = (RecyclerView) popup.getContentView();
        AppTestSupport.waitFor("popup rows", () -> list.getChildCount() > position);
        View row = list.getChildAt(position);
        // A row either handles the click itself or through its R.id.item child.
        View clickable = row.hasOnClickListeners() ? row : row.findViewById(R.id.item);
        clickable.performClick();
        // Runs the click's posted work so the player has switched before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playResumesSwitchesEpisodeAndSpeedAndSendsProgress() {
        String token = AppTestSupport.loginAs("13900000310");
        // Logs episode 2 of video 1 at 90000 ms, where the player should resume.
        AppTestSupport.post("api/watch", token, "videoListId=1002&watchTime=90000");

        ExtraModel detailExtra = new ExtraModel();
        detailExtra.str = "1";
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_MODEL", detailExtra);
        VideoInfoActivity detail = Robolectric.buildActivity(VideoInfoActivity.class,
                new Intent().putExtra("BUNDLE_NAME", bundle)).setup().get();
        RecyclerView episodes = detail.findViewById(R.id.drama_recycler);
        // Play is clicked only after the six episodes are bound, so the detail has its data.
        AppTestSupport.waitFor("detail episodes", () -> episodes.getAdapter().getItemCount() == 6);
        UpdateJobsTest.findText(detail.getWindow().getDecorView(), "播放").performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());

        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, play).setup();
        PlayerActivity activity = controller.get();
        PLVideoView video = activity.findViewById(R.id.video_view);
        // Resume picks the logged episode (1002, episode 2) and starts at the logged 90000 ms.
        AppTestSupport.waitFor("resumed episode", () -> episodeUrl(1, 2).equals(video.getVideoPath()));
        assertEquals(90000, video.getStartPosition());
        assertTrue(video.isPlaying());

        // ten seconds on, pick episode 3: episode 2's progress goes to the server, episode 3 plays from 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The controller is the video view's first child.
        PlayerController playerController = (PlayerController) video.getChildAt(0);
        activity.findViewById(R.id.tv_episodes).performClick();
        // Row 2 of the episode popup is episode 3.
        pickFromPopup(playerController, 2);
        assertEquals(episodeUrl(1, 3), video.getVideoPath());
        assertEquals(0, video.getStartPosition());
        // The 90000 ms start plus 10 s of idling gives about 100000 ms, saved for episode 2 when
        // the switch happens.
        AppTestSupport.waitFor("episode 2 progress", () -> near(watchTime(token, 1, 2), 100000));

        activity.findViewById(R.id.tv_speed).performClick();
        // Row 5 of the speed menu is 2.0x.
        pickFromPopup(playerController, 5);
        assertEquals(2.0f, video.getPlaySpeed(), 0.001f);

        // replay restarts the stream from its start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        activity.findViewById(R.id.btn_replay).performClick();
        assertEquals(episodeUrl(1, 3), video.getVideoPath());
        // A position near 0 shows that replay restarted the stream rather than continuing after
        // the 30 s played.
        assertTrue(near((int) video.getCurrentPosition(), 0));

        // five seconds at 2x, then leave: episode 3's progress is sent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Leaving the player sends the current episode's progress; 5 s at 2x counts as 10000 ms of
        // stream.
        controller.pause().stop().destroy();
        AppTestSupport.waitFor("episode 3 progress", () -> near(watchTime(token, 1, 3), 10000));
    }

    @Test
    public void unknownVideoShowsNotFound() {
        ExtraModel extra = new ExtraModel();
        extra.str = "999";
        PlayerActivity activity = player(extra).get();
        View error = activity.findViewById(R.id.player_error);
        // The error panel appears once the lookup for id 999 fails; the replay button stays hidden
        // and nothing plays.
        AppTestSupport.waitFor("not found", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("未找到资源", ((TextView) activity.findViewById(R.id.tv_error)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_replay).getVisibility());
        assertFalse(((PLVideoView) activity.findViewById(R.id.video_view)).isPlaying());
    }
}
