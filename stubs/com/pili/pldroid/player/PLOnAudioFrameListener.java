/* Stand-in for PLDroidPlayer's PLOnAudioFrameListener (com.pili.pldroid.player): handed each decoded audio frame. */
package com.pili.pldroid.player;

public interface PLOnAudioFrameListener {
    void onAudioFrameAvailable(byte[] data, int size, int sampleRate, int channels, int dataWidth, long ts);
}
