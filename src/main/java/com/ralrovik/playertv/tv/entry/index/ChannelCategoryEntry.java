package com.ralrovik.playertv.tv.entry.index;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of ChannelCategory items; total is the page count, as SearchResultEntry's.
 */
public class ChannelCategoryEntry implements Serializable {
    int total;
    @SerializedName("items")
    List<ChannelCategory> channelCategoryList;

    public int getTotal() {
        return total;
    }

    /**
     * Never null: an absent list is replaced by a stored empty one.
     */
    public List<ChannelCategory> getChannelCategoryList() {
        if (channelCategoryList == null) {
            channelCategoryList = new ArrayList<>();
        }
        return channelCategoryList;
    }
}
