/*
 * Single callback that hands an int position to its implementer.
 */
package com.ralrovik.playertv.tv.listener;

public interface TopCallBack {

    void topCallBack(int position);
}
