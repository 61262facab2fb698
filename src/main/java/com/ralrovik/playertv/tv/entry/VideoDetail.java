/*
 * Holds one playable item of a video: ids, name, plain and m3u8 URLs, image, file name, episode
 * label, counts, VIP flag and an optional watch log. It also carries per-item state that callers
 * change through setters: the progress percent and the check and check_down flags. The class is
 * Serializable so it can travel with VideoInfo and MineHistory, which both hold lists of it.
 */
package com.ralrovik.playertv.tv.entry;

import java.io.Serializable;

public class VideoDetail implements Serializable {

    int id;
    int video_id;
    String video_name;
    String video_url;
    String video_m3u8_url;
    String video_image;
    String file_name;
    String episode;
    int watch_num;
    int status;
    String create_time;
    int sort;
    boolean check;
    int is_vip;
    int like_num;
    int collect_num;
    /**
     * Has no fallback here, so it stays null when no log was set.
     */
    WatchLog watchLog;

    /**
     * Starts at 0 and changes only through setmPercent; no range is enforced.
     */
    private float mPercent = 0;

    public float getmPercent() {
        return mPercent;
    }

    public void setmPercent(float mPercent) {
        this.mPercent = mPercent;
    }

    /**
     * Part of the per-item state with check, toggled through setCheck_down.
     */
    boolean check_down;

    public int getId() {
        return id;
    }

    public int getVideo_id() {
        return video_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_image() {
        return video_image;
    }

    public String getEpisode() {
        return episode;
    }

    /**
     * Widens the int field to long on return; the stored count is still limited to int range.
     */
    public long getWatch_num() {
        return watch_num;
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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public WatchLog getWatchLog() {
        return watchLog;
    }

    public String getVideo_m3u8_url() {
        return video_m3u8_url;
    }

    public boolean isCheck_down() {
        return check_down;
    }

    public void setCheck_down(boolean check_down) {
        this.check_down = check_down;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

}
