/*
 * Holds one serializable liked or collected item that points to a video through video_id and
 * video_list_id, with type carried as a number. The JSON keys video and videoList fill videoInfo
 * and videoList, and check is the only field that can be set.
 */
package com.ralrovik.playertv.tv.entry.mine;

import com.google.gson.annotations.SerializedName;
import com.ralrovik.playertv.tv.entry.VideoDetail;
import com.ralrovik.playertv.tv.entry.VideoInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 喜欢与收藏
 */
public class MineLikeCollect implements Serializable {
    int id;
    int video_id;
    int video_list_id;
    int type;
    String create_time;
    @SerializedName("video")
    VideoInfo videoInfo;
    @SerializedName("videoList")
    List<VideoDetail> videoList;
    boolean check;

    public int getId() {
        return id;
    }

    public int getVideo_id() {
        return video_id;
    }

    public int getVideo_list_id() {
        return video_list_id;
    }

    public int getType() {
        return type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public List<VideoDetail> getVideoList() {
        // When the reply held no videoList, this stores and returns an empty list, so later calls
        // see the same list object.
        if (videoList == null) {
            videoList = new ArrayList<VideoDetail>();
        }
        return videoList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
