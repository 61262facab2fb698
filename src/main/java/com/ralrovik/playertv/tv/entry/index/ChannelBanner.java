/*
 * Holds one banner picture for a channel and adapts it to the XBanner library by extending
 * SimpleBannerInfo. The library asks getXBannerUrl for what to show.
 */
package com.ralrovik.playertv.tv.entry.index;

import com.ralrovik.xbanner.entity.SimpleBannerInfo;

public class ChannelBanner extends SimpleBannerInfo {
    String id;
    String channel_id;
    String image;
    String jump_url;
    int liveStatue;
    int jump_type;
    int status;
    String title;

    /**
     * Sets only image, liveStatue and title. When an object is built this way, the id, jump and
     * status fields stay null or 0.
     */
    public ChannelBanner(String image, int liveStatus, String title) {
        this.image = image;
        this.liveStatue = liveStatus;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public int getLiveStatue() {
        return liveStatue;
    }

    public String getTitle() {
        return title;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getImage() {
        return image;
    }

    public String getJump_url() {
        return jump_url;
    }

    public int getJump_type() {
        return jump_type;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public Object getXBannerUrl() {
        return image;
    }

}
