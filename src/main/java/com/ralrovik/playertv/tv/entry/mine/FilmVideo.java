/*
 * Holds one serializable entry of a film list that points to a video through film_id, video_id and
 * video_list_id. The video itself comes under the JSON key video and its entries under videoList.
 * check is the only field with a setter.
 */
package com.ralrovik.playertv.tv.entry.mine;

import com.google.gson.annotations.SerializedName;
import com.ralrovik.playertv.tv.entry.VideoDetail;
import com.ralrovik.playertv.tv.entry.VideoInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 片单
 */
public class FilmVideo implements Serializable {
    int id;
    int film_id;
    int video_id;
    int video_list_id;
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

    public String getCreate_time() {
        return create_time;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public List<VideoDetail> getVideoList() {
        // A missing videoList becomes an empty list kept on the object, so callers can iterate
        // without a null check and additions persist.
        if (videoList == null) {
            videoList = new ArrayList<VideoDetail>();
        }
        return videoList;
    }

    public int getFilm_id() {
        return film_id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
