package com.ralrovik.playertv.tv.entry;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of VideoInfo items; total is the page count, as SearchResultEntry's.
 */
public class VideoEntry implements Serializable {
    int total;
    @SerializedName("items")
    List<VideoInfo> videoInfoList;

    public int getTotal() {
        return total;
    }

    /**
     * Never null: an absent list is replaced by a stored empty one.
     */
    public List<VideoInfo> getVideoInfoList() {
        if (videoInfoList == null) {
            videoInfoList = new ArrayList<>();
        }
        return videoInfoList;
    }
}
