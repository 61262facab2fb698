package com.ralrovik.playertv.tv.entry.mine;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of MineLikeCollect items; total is the page count, as SearchResultEntry's.
 */
public class LikeCollectEntry implements Serializable {
    int total;
    @SerializedName("items")
    List<MineLikeCollect> likeCollectList;

    public int getTotal() {
        return total;
    }

    /**
     * Never null: an absent list is replaced by a stored empty one.
     */
    public List<MineLikeCollect> getLikeCollectList() {
        if (likeCollectList == null) {
            likeCollectList = new ArrayList<>();
        }
        return likeCollectList;
    }
}
