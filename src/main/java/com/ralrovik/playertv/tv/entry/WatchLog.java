/*
 * Records one viewing position: log id, video id, episode id, watch time and creation time.
 * Setters cover every field except create_time, so callers can build or update a log locally, for
 * example before attaching it to a VideoInfo through setWatchLog.
 */
package com.ralrovik.playertv.tv.entry;

import java.io.Serializable;

public class WatchLog implements Serializable {

    int log_id;
    int video_id;
    int video_list_id;
    int watch_time;
    /**
     * Has a getter but no setter, so its value comes only from field-level population.
     */
    String create_time;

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

    public void setLog_id(int log_id) {
        this.log_id = log_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public void setVideo_list_id(int video_list_id) {
        this.video_list_id = video_list_id;
    }

    /**
     * Stores any int without a range check; the unit is not fixed here.
     */
    public void setWatch_time(int watch_time) {
        this.watch_time = watch_time;
    }
}
