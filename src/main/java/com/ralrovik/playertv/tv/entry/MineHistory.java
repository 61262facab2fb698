/*
 * Holds one watch-history record: log id, video id, episode id, watch time, creation time, the
 * parent video and its episode list. The annotations map the JSON keys video and videoList onto
 * differently named fields.
 */
package com.ralrovik.playertv.tv.entry;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MineHistory {

    int log_id;

    int video_id;
    int video_list_id;
    int watch_time;
    String create_time;

    @SerializedName("video")
    VideoInfo videoInfo;

    @SerializedName("videoList")
    List<VideoDetail> videoList;

    public int getLog_id() {
        return log_id;
    }

    public int getVideo_id() {
        return video_id;
    }

    public int getVideo_list_id() {
        return video_list_id;
    }

    public int getWatch_time() {
        return watch_time;
    }

    public String getCreate_time() {
        return create_time;
    }

   /**
    * Has no fallback, so it returns null when the video was never set.
    */
   public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    /**
     * Replaces a null list with an empty one stored in the field, so callers can iterate without a
     * null check and later additions stay on this object.
     */
    public List<VideoDetail> getVideoList(){
        if (videoList == null){
            videoList = new ArrayList<>();
        }
        return videoList;
    }
}
