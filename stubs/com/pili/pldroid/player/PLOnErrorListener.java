/* Stand-in for PLDroidPlayer's PLOnErrorListener (com.pili.pldroid.player): told of a playback error code; returns whether it handled it. */
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
