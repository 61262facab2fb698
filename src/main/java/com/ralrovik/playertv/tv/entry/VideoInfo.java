/*
 * Describes one video title: ids, channel, category, text fields, score, flags, counts, a watch
 * log, its episodes and its task entries. Most getters return raw fields. getVideo_desc,
 * getVideoList and getTask swap in a default when the field is empty or null and store it back, so
 * later reads and changes see that same value. getVideoTypeStr maps the numeric video_type to a
 * label, and setters cover the watch log, episode list, likecollect and chasingvideo.
 */
package com.ralrovik.playertv.tv.entry;

import com.google.gson.annotations.SerializedName;
import com.ralrovik.uitis.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoInfo implements Serializable {

    int id;
    int channel_id;
    /**
     * Unlike the other ids, category_id is kept as text.
     */
    String category_id;
    String video_name;
    String video_desc;
    String video_image;
    /**
     * The score stays as text, so nothing here parses it as a number.
     */
    String video_score;
    String episode;
    int is_vip;
    int video_label;
    int watch_num;
    String release_location;
    String video_introduction;
    int type;
    int status;
    String create_time;
    int sort;
    /**
     * The JSON key matches the field; it stays null when absent, since its getter has no fallback.
     */
    @SerializedName("watchLog")
    WatchLog watchLog;
    int video_type;
    String language;
    String film_length;
    int is_choice;
    int like_num;
    int collect_num;
    String label_ids;
    int likecollect;
    int chasingvideo;

    /**
     * Maps the JSON key videoList to this field; getVideoList fills in an empty list when it is
     * null.
     */
    @SerializedName("videoList")
    List<VideoDetail> videoList;

    /**
     * Maps the JSON key task to this field; getTask fills in an empty list when it is null.
     */
    @SerializedName("task")
    List<VideoTask> task;

    public int getId() {
        return id;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_desc() {
        // When StringUtil.isEmpty reports the description empty, the placeholder is written into
        // the field, so the substitution persists on this object.
        if (StringUtil.isEmpty(video_desc)) {
            video_desc = "暂无简介~";
        }
        return video_desc;
    }

    public String getVideo_image() {
        return video_image;
    }

    public String getVideo_score() {
        return video_score;
    }

    public String getEpisode() {
        return episode;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getVideo_label() {
        return video_label;
    }

    public int getWatch_num() {
        return watch_num;
    }

    public String getRelease_location() {
        return release_location;
    }

    public String getVideo_introduction() {
        return video_introduction;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Returns the stored list rather than a copy, so adding items through it changes this object.
     */
    public List<VideoDetail> getVideoList() {
        if (videoList == null) {
            videoList = new ArrayList<>();
        }
        return videoList;
    }

    public List<VideoTask> getTask() {
        if (task == null) {
            task = new ArrayList<>();
        }
        return task;
    }

    public WatchLog getWatchLog() {
        return watchLog;
    }

    public int getVideo_type() {
        return video_type;
    }

    public void setWatchLog(WatchLog watchLog) {
        this.watchLog = watchLog;
    }

    /**
     * Accepts null; the next getVideoList call then stores and returns an empty list.
     */
    public void setVideoList(List<VideoDetail> videoList) {
        this.videoList = videoList;
    }

    /**
     * Maps 0 to 电影, 1 to 电视剧, 2 to 长视频, 3 to 短视频 and 4 to 动漫; any other value, e.g. 5 or -1,
     * yields an empty string, never null.
     */
    public String getVideoTypeStr() {
        String videoTypeStr;
        switch (video_type) {
            case 0:
                videoTypeStr = "电影";
                break;
            case 1:
                videoTypeStr = "电视剧";
                break;
            case 2:
                videoTypeStr = "长视频";
                break;
            case 3:
                videoTypeStr = "短视频";
                break;
            case 4:
                videoTypeStr = "动漫";
                break;
            default:
                videoTypeStr = "";
        }
        return videoTypeStr;
    }

    public String getLanguage() {
        return language;
    }

    public String getFilm_length() {
        return film_length;
    }

    public String getLabel_ids() {
        return label_ids;
    }

    public int getIs_choice() {
        return is_choice;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public int getLikecollect() {
        return likecollect;
    }

    /**
     * Stores any int without validation, like the chasingvideo setter below.
     */
    public void setLikecollect(int likecollect) { this.likecollect = likecollect; }

    public int getChasingvideo() { return chasingvideo; }

    public void setChasingvideo(int chasingvideo) { this.chasingvideo = chasingvideo; }

}
