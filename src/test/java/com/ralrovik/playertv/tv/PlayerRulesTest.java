package com.ralrovik.playertv.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.pili.pldroid.player.widget.PLVideoView;
import com.ralrovik.playertv.tv.entry.ExtraModel;
import com.ralrovik.playertv.tv.entry.VideoInfo;
import com.ralrovik.playertv.tv.vm.PlayerController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** PlayerViewModel's resume rule (which episode opens, and from where, by the watch log) and the speed menu. */
@RunWith(RobolectricTestRunner.class)
public class PlayerRulesTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    private static PLVideoView play(ExtraModel extra, String expectedPath) {
        PLVideoView video = PlayerJobsTest.player(extra).get().findViewById(R.id.video_view);
        AppTestSupport.waitFor(expectedPath, () -> expectedPath.equals(video.getVideoPath()));
        return video;
    }

    private static ExtraModel byId(String id) {
        ExtraModel extra = new ExtraModel();
        extra.str = id;
        return extra;
    }

    /** A series without a watch log opens its first episode from the start. */
    @Test
    public void seriesWithoutLogStartsAtFirstEpisode() {
        assertEquals(0, play(byId("3"), PlayerJobsTest.episodeUrl(3, 1)).getStartPosition());
    }

    /** A log naming an episode that is not in the list falls back to the first episode, at the log's time. */
    @Test
    public void logOfUnknownEpisodeFallsBackToFirstEpisode() {
        ExtraModel extra = new ExtraModel();
        extra.obj = new Gson().fromJson("{\"id\":4,\"video_type\":1,\"watchLog\":{\"video_list_id\":99999,\"watch_time\":5000}}",
                VideoInfo.class);
        assertEquals(5000, play(extra, PlayerJobsTest.episodeUrl(4, 1)).getStartPosition());
    }

    /** A film (video_type 0) resumes from its episode's own log. */
    @Test
    public void filmResumesFromItsEpisodeLog() {
        String token = AppTestSupport.loginAs("13900000311");
        AppTestSupport.post("api/watch", token, "videoListId=6001&watchTime=45000");
        assertEquals(45000, play(byId("6"), PlayerJobsTest.episodeUrl(6, 1)).getStartPosition());
    }

    /** A film whose episode list comes back empty plays nothing and shows no error. */
    @Test
    public void filmWithoutEpisodesPlaysNothing() {
        ExtraModel extra = new ExtraModel();
        extra.obj = new Gson().fromJson("{\"id\":99999,\"video_type\":0}", VideoInfo.class);
        PLVideoView video = PlayerJobsTest.player(extra).get().findViewById(R.id.video_view);
        AppTestSupport.settle();
        long replied = System.currentTimeMillis() + 500;
        AppTestSupport.waitFor("episode reply", () -> System.currentTimeMillis() > replied);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(video.getVideoPath());
    }

    /** The speed menu's 0.75X, 1.25X and 1.5X rows set those speeds on the player. */
    @Test
    public void speedMenuSetsTheChosenSpeed() {
        PLVideoView video = play(byId("3"), PlayerJobsTest.episodeUrl(3, 1));
        PlayerController controller = (PlayerController) video.getChildAt(0);
        StringBuilder speeds = new StringBuilder();
        for (int row : new int[]{1, 3, 4}) {
            controller.findViewById(R.id.tv_speed).performClick();
            PlayerJobsTest.pickFromPopup(controller, row);
            speeds.append(video.getPlaySpeed()).append(' ');
        }
        assertEquals("0.75 1.25 1.5 ", speeds.toString());
    }
}
