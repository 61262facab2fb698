/* Stand-in for PLDroidPlayer's PLOnVideoSizeChangedListener (com.pili.pldroid.player): told the decoded picture's size. */
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
