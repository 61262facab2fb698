/*
 * Groups video search hits under a channel name, with a check flag callers can toggle.
 */
package com.ralrovik.playertv.tv.entry;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchResult implements Serializable {

    String channel_name;


    /**
     * The JSON key data maps onto this differently named field.
     */
    @SerializedName("data")
    List<VideoInfo> videoInfoList;
    boolean check;

    public String getChannel_name() {
        return channel_name;
    }

    /**
     * A null field becomes an empty list stored back, so the same list instance is returned on
     * every later call.
     */
    public List<VideoInfo> getVideoInfoList() {
        if (videoInfoList == null) {
            videoInfoList = new ArrayList<>();
        }
        return videoInfoList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
