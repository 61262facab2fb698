/*
 * Drives the playback screen: it sets up the video view and its controller, loads the video's
 * details and episode list through the model, picks the episode and start time from any watch log,
 * and reports watch progress back. Control runs from getViewData to initData, either at once when
 * an object arrives in the extra model or after a "getVideoInfo" reply. initData requests the
 * episode list, and the "getVideos" reply chooses an episode and calls playVideo. playVideo reuses
 * one AVOptions object for every stream and reports progress through addWatch, which depends on
 * watchVideoPosition pointing into episodeNumList.
 */
package com.ralrovik.playertv.tv.vm;

import android.app.Application;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.base.BaseViewModel;
import com.ralrovik.playertv.tv.databinding.ActivityPlayBinding;
import com.ralrovik.playertv.tv.entry.VideoDetail;
import com.ralrovik.playertv.tv.entry.VideoInfo;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.GsonParse;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.model.PlayerModel;
import com.ralrovik.playertv.tv.ui.adapter.NumberOfEpisodesAdapter;
import com.ralrovik.uitis.StringUtil;
import com.ralrovik.uitis.ToastUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.util.ArrayList;
import java.util.List;

public class PlayerViewModel extends BaseViewModel<PlayerModel, ActivityPlayBinding> implements PLOnInfoListener,
        PLOnVideoSizeChangedListener, PLOnVideoFrameListener, PLOnBufferingUpdateListener, PLOnCompletionListener,
        PLOnErrorListener, PLOnAudioFrameListener, PlayerController.OnClickSpeedAdjustListener,
NumberOfEpisodesAdapter.NumberOfEpisodesTabListener {
    /**
     * Set from the extra model or from the "getVideoInfo" reply; its video type picks the branch
     * taken in onChangedData, and its watch log picks the starting episode.
     */
    VideoInfo videoInfo;
    PlayerController mediaController;
    /**
     * Replaced as a whole by each "getVideos" reply; watchVideoPosition and addWatch index into
     * it.
     */
    List<VideoDetail> episodeNumList = new ArrayList<>();
    /**
     * Created once in initVideo and changed in place by every playVideo call.
     */
    AVOptions options;
    /**
     * Index in episodeNumList of the episode now playing; it stays 0 unless a watch log or an
     * episode pick moves it.
     */
    int watchVideoPosition = 0;
    /**
     * Last URL passed to playVideo, reopened by rePlayerVideo; empty until the first playVideo.
     */
    String currentVideoUrl = "";

    public PlayerViewModel(@NonNull Application application, @NonNull LifecycleOwner owner, @NonNull ModelContext modelContext) {
        super(application, owner, modelContext);
    }

    @Override
    protected PlayerModel createModel(@NonNull Application application) {
        return new PlayerModel(application, this);
    }

    @Override
    protected void getViewData() {
        // Must run first: initData uses mediaController and playVideo uses options, and both are
        // created here.
        initVideo();
        // An object in the extra model is used ahead of a string, and the string is only passed to
        // the model's getVideoInfo request; with neither, nothing loads.
        if (getExtraModel() != null) {
            if (getExtraModel().obj != null) {
                videoInfo = (VideoInfo) getExtraModel().obj;
                initData();
            } else if (!StringUtil.isEmpty(getExtraModel().str)) {
                model.getVideoInfo(getExtraModel().str);
            }
        }
    }

    @Override
    public void onChangedData(String tag, Object obj) {
        // Every reply is cast to BaseResponseModel, and the tag names the request it answers.
        BaseResponseModel responseModel = (BaseResponseModel) obj;
        if ("getVideoInfo".equals(tag)) {
            // With no payload the error panel is shown and the replay button hidden, since no URL
            // has been played yet.
            if (responseModel.getData() == null) {
                dataBinding.tvError.setText("未找到资源");
                dataBinding.btnReplay.setVisibility(View.GONE);
                dataBinding.playerError.setVisibility(View.VISIBLE);
            } else {
                videoInfo = GsonParse.parseJsonWithGson(responseModel.getData(), VideoInfo.class);
                initData();
            }
        } else if ("getVideos".equals(tag)) {
            episodeNumList = GsonParse.parseArrayJsonWithGson(responseModel.getData(), VideoDetail.class);
            if (videoInfo.getVideo_type() == 1) {//多集直接播放指定集
                if (videoInfo.getWatchLog() != null) {
                    // The log's video_list_id is matched against episode ids, e.g. ids [11, 12,
                    // 13] with logged id 13 give position 2; an id with no match falls back to 0.
                    watchVideoPosition = getWatchVideoPosition(videoInfo.getWatchLog().getVideo_list_id());
                }
                // The bound check keeps an empty list from throwing; the checked mark on the
                // resumed episode is set before the list goes to the controller.
                if (watchVideoPosition < episodeNumList.size()) {
                    episodeNumList.get(watchVideoPosition).setCheck(true);
                    mediaController.setListAdapter(episodeNumList);
                }
                // Playback for this branch starts in initDetailList, using the position computed
                // just above.
                initDetailList();
            } else if (videoInfo.getVideo_type() == 0 || videoInfo.getVideo_type() == 2) { //单集直接播放
                // Types 0 and 2 play the entry at watchVideoPosition right away, starting from
                // that entry's own watch time or from 0; an empty list plays nothing.
                if (watchVideoPosition < episodeNumList.size()) {
                    playVideo(episodeNumList.get(watchVideoPosition).getVideo_m3u8_url(),
                            episodeNumList.get(watchVideoPosition).getWatchLog() != null ? episodeNumList.get(watchVideoPosition).getWatchLog().getWatch_time() : 0);
                }
            }
        }
    }

    private void initVideo() {
        // The existing layout params are edited and reassigned so the view relayouts with the new
        // size.
        ViewGroup.LayoutParams layoutParams = dataBinding.layout.getLayoutParams();
        // The player fills its parent in both directions.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dataBinding.layout.setLayoutParams(layoutParams);

        // The video view shows this progress view while it buffers.
        dataBinding.videoView.setBufferingIndicator(dataBinding.progress);
        dataBinding.videoView.setDisplayAspectRatio(2);
        options = new AVOptions();
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("mediacodec", 2);
        options.setInteger("live-streaming", 0);
        options.setInteger("log-level", 0);
        options.setInteger("cache-filename_encode", 0);
        options.setInteger("fast-open", 1);
        // These options are applied once here, and playVideo applies them again each time it opens
        // a stream.
        dataBinding.videoView.setAVOptions(options);
        dataBinding.videoView.setOnInfoListener(this);
        dataBinding.videoView.setOnVideoSizeChangedListener(this);
        dataBinding.videoView.setOnBufferingUpdateListener(this);
        dataBinding.videoView.setOnCompletionListener(this);
        dataBinding.videoView.setOnErrorListener(this);
        dataBinding.videoView.setOnVideoFrameListener(this);
        dataBinding.videoView.setOnAudioFrameListener(this);
        dataBinding.videoView.setLooping(false);
        // The controller reports speed changes and episode picks back to this class, through
        // setSpeedNormal, setSpeedValue and tabNE.
        mediaController = new PlayerController(context());
        mediaController.setOnClickSpeedAdjustListener(this);
        mediaController.setNumberOfEpisodesTabListener(this);
        dataBinding.videoView.setMediaController(mediaController);
    }

    private void initData() {
        // The episode picker is shown only for video type 1.
        mediaController.showEpisodesLayout(videoInfo.getVideo_type() == 1);
        // The reply arrives in onChangedData under the tag "getVideos".
        model.getVideos(videoInfo.getId(), 1, 0, 0);
    }

    private void initDetailList() {//根据观看记录判断
        // With a series watch log, playback resumes at the position chosen in onChangedData from
        // the log's watch time; without one, the first episode plays from 0. An empty list plays
        // nothing.
        if (videoInfo.getWatchLog() != null) {
            if (episodeNumList.size() > watchVideoPosition) {
                playVideo(episodeNumList.get(watchVideoPosition).getVideo_m3u8_url(), videoInfo.getWatchLog().getWatch_time());
            }
        } else if (episodeNumList.size() > 0) {
            watchVideoPosition = 0;
            playVideo(episodeNumList.get(watchVideoPosition).getVideo_m3u8_url(), 0);
        }
    }

    /**
     * 开始播放
     *
     * @param videoUrl
     * @param watchPosition 观看进度
     */
    private void playVideo(String videoUrl, int watchPosition) {
        // Stored before opening, so rePlayerVideo can reopen the same stream.
        currentVideoUrl = videoUrl;
        // Set every time (0 included): the options object is shared, so a skipped 0 would reopen
        // the next stream at the previous stream's start position.
        options.setInteger("start-position", watchPosition);
        dataBinding.videoView.setAVOptions(options);
        dataBinding.videoView.setVideoPath(videoUrl);
        // Reports the start position for the episode at watchVideoPosition, so callers must move
        // that index before calling here.
        addWatch(watchPosition);
    }

    /**
     * Linear search that returns the first matching index, or 0 when nothing matches or the list
     * is empty.
     */
    private int getWatchVideoPosition(int video_list_id) {
        int position = 0;
        for (int i = 0; i < episodeNumList.size(); i++) {
            if (episodeNumList.get(i).getId() == video_list_id) {
                position = i;
                break;
            }
        }
        return position;
    }


    /**
     * Reopens the last URL from position 0, not from its saved watch time.
     */
    public void rePlayerVideo() {
        dataBinding.playerError.setVisibility(View.GONE);
        playVideo(currentVideoUrl, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dataBinding.videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The controller's popup is dismissed before pausing, so it is not left open while the
        // screen is paused.
        mediaController.getPopupWindow().dismiss();
        dataBinding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Progress is saved before stopPlayback, while the view still reports a position; the
        // value is turned into an int through its string form.
        addWatch(Integer.valueOf("" + dataBinding.videoView.getCurrentPosition()));
        super.onDestroy();
        dataBinding.videoView.delIOCache(null);
        dataBinding.videoView.stopPlayback();
    }

    //=========================视频监听===========================

    @Override
    public void onBufferingUpdate(int i) {
    }

    @Override
    public void onInfo(int i, int i1) {
    }

    @Override
    public void onVideoSizeChanged(int i, int i1) {
    }

    @Override
    public void onVideoFrameAvailable(byte[] bytes, int i, int i1, int i2, int i3, long l) {
    }

    @Override
    public void onAudioFrameAvailable(byte[] bytes, int i, int i1, int i2, int i3, long l) {
    }

    @Override
    public void onCompletion() {
        // Only the controller's progress display is refreshed; looping is off and nothing moves on
        // to the next episode.
        mediaController.refreshProgress();
    }

    @Override
    public boolean onError(int errorCode) {
        // -3 only logs and returns false; -4 shows a toast and returns true; every other code
        // shows a toast and reaches the final return true.
        switch (errorCode) {
            case -3:
                Log.e("", "IO Error!");
                return false;
            case -2:
                ToastUtils.showToast(context(), "failed to open player !");
                break;
            case -4:
                ToastUtils.showToast(context(), "failed to seek !");
                return true;
            case -5:
                ToastUtils.showToast(context(), "failed to cache url !");
                break;
            default:
                ToastUtils.showToast(context(), "unknown error !");
                break;
        }
        return true;
    }

    //=========================视频速率调整==========================

    @Override
    public void setSpeedNormal() {
        dataBinding.videoView.setPlaySpeed(65537);
    }

    @Override
    public void setSpeedValue(int speed) {
        // The value from the controller is passed through unchanged.
        dataBinding.videoView.setPlaySpeed(speed);
    }

    //=========================选集==========================
    @Override
    public void tabNE(VideoDetail videoDetail, int position) {
        // Picking the episode that is already playing does nothing.
        if (this.watchVideoPosition == position) return;
        // The outgoing episode's progress is saved before watchVideoPosition moves, because
        // addWatch reports against whatever episode that index points to.
        addWatch(Integer.valueOf("" + dataBinding.videoView.getCurrentPosition()));
        this.watchVideoPosition = position;
        // Checked marks are set by id, so only episodes whose id matches the pick end up checked.
        for (VideoDetail detail : episodeNumList) {
            if (detail.getId() == videoDetail.getId()) {
                detail.setCheck(true);
            } else {
                detail.setCheck(false);
            }
        }
        // The chosen episode resumes from its own watch log, or from 0 without one.
        playVideo(videoDetail.getVideo_url(), videoDetail.getWatchLog() != null ? videoDetail.getWatchLog().getWatch_time() : 0);
        mediaController.setListAdapter(episodeNumList);
    }

    private void addWatch(int position) {
        // Progress is sent only for a logged-in user and only when watchVideoPosition lies inside
        // the list, so a call made before the list arrives sends nothing.
        if (isLogin() && episodeNumList != null && episodeNumList.size() > watchVideoPosition) {
            model.watch(episodeNumList.get(watchVideoPosition).getId(), position);
        }
    }
}
