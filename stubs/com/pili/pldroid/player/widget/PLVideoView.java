/* Stand-in for PLDroidPlayer's PLVideoView (com.pili.pldroid.player.widget). The real view decodes
   and draws the stream; this one decodes nothing: it keeps the opened path, the start position
   from the options, the playing state and the speed, and its position runs on with elapsed time
   times speed, so the code around it behaves and its results can be read. */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
    private View bufferingIndicator;
    private int displayAspectRatio;
    private AVOptions options;
    private boolean looping;
    private IMediaController mediaController;
    private PLOnInfoListener onInfoListener;
    private PLOnErrorListener onErrorListener;
    // Called by a decoder only; nothing is decoded here, so these are kept and never called.
    private PLOnVideoSizeChangedListener onVideoSizeChangedListener;
    private PLOnVideoFrameListener onVideoFrameListener;
    private PLOnAudioFrameListener onAudioFrameListener;
    private PLOnBufferingUpdateListener onBufferingUpdateListener;
    private PLOnCompletionListener onCompletionListener;

    private String videoPath;
    private long startPosition;
    private boolean wantPlaying;
    private boolean playing;
    private float speed = 1f;
    // position at basePositionTime (uptime ms); while playing it runs on from there
    private long basePosition;
    private long basePositionTime;

    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setDisplayAspectRatio(int ratio) {
        displayAspectRatio = ratio;
    }

    public int getDisplayAspectRatio() {
        return displayAspectRatio;
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnVideoFrameListener(PLOnVideoFrameListener listener) {
        onVideoFrameListener = listener;
    }

    public void setOnAudioFrameListener(PLOnAudioFrameListener listener) {
        onAudioFrameListener = listener;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setMediaController(IMediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
            controller.setEnabled(videoPath != null);
        }
    }

    /** Opens a stream: playback begins at once if start() was asked for before. */
    public void setVideoPath(String path) {
        playing = false;
        videoPath = path;
        if (path == null || path.isEmpty()) {
            videoPath = null;
            if (onErrorListener != null) {
                onErrorListener.onError(-2); // could not open
            }
            return;
        }
        startPosition = options != null ? options.getInteger(AVOptions.KEY_START_POSITION, 0) : 0;
        setPosition(startPosition);
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.VISIBLE);
        }
        if (mediaController != null) {
            mediaController.setEnabled(true);
        }
        if (wantPlaying) {
            beginPlaying();
        }
    }

    public String getVideoPath() {
        return videoPath;
    }

    public long getStartPosition() {
        return startPosition;
    }

    @Override
    public void start() {
        wantPlaying = true;
        if (videoPath != null && !playing) {
            beginPlaying();
        }
    }

    private void beginPlaying() {
        setPosition(basePosition);
        playing = true;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.GONE);
        }
        if (onInfoListener != null) {
            onInfoListener.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
        if (mediaController != null) {
            mediaController.setMediaPlayer(this);
            mediaController.show();
        }
    }

    @Override
    public void pause() {
        wantPlaying = false;
        if (playing) {
            setPosition(getCurrentPosition());
            playing = false;
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) {
            return basePosition;
        }
        return basePosition + (long) ((SystemClock.uptimeMillis() - basePositionTime) * speed);
    }

    /** Unknown: the length comes from decoding, which this stand-in does not do. */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void seekTo(long position) {
        setPosition(Math.max(0, position));
    }

    private void setPosition(long position) {
        basePosition = position;
        basePositionTime = SystemClock.uptimeMillis();
    }

    /** The speed as a ratio: numerator in the high 16 bits, denominator in the low (0x00010001 is 1x). */
    public void setPlaySpeed(int speed) {
        int numerator = speed >>> 16;
        int denominator = speed & 0xFFFF;
        if (numerator == 0 || denominator == 0) {
            return;
        }
        setPosition(getCurrentPosition());
        this.speed = (float) numerator / denominator;
    }

    public float getPlaySpeed() {
        return speed;
    }

    /** Nothing is cached on disk by this stand-in, so there is nothing to delete. */
    public void delIOCache(String url) {
    }

    public void stopPlayback() {
        wantPlaying = false;
        playing = false;
        videoPath = null;
        setPosition(0);
        if (mediaController != null) {
            mediaController.hide();
            mediaController.setEnabled(false);
        }
    }

    @Override
    public int getBufferPercentage() {
        return videoPath != null ? 100 : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }
}
