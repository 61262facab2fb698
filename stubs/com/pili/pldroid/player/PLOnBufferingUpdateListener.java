/* Stand-in for PLDroidPlayer's PLOnBufferingUpdateListener (com.pili.pldroid.player): told how much of the stream is buffered, in percent. */
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
