/* Stand-in for PLDroidPlayer's PLOnInfoListener (com.pili.pldroid.player): told of player events, e.g. that the first frame is rendered. */
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    // the same number as android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    void onInfo(int what, int extra);
}
