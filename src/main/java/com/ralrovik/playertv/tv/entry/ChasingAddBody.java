/*
 * Wraps one video id as a small request body, fixed once by the constructor.
 */
package com.ralrovik.playertv.tv.entry;

public class ChasingAddBody {

    int videoId;
    public ChasingAddBody(int videoId){
        this.videoId = videoId;
    }

}
