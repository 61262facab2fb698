/*
 * Holds one channel entry with an id, name, image and a check flag. Entries sort by ascending id,
 * and two entries are equal when their id, name and image match.
 */
package com.ralrovik.playertv.tv.entry.index;

import java.util.Objects;

/**
 * 专区
 */
public class Channel implements Comparable<Channel> {
    int id;
    String channel_name;
    String channel_image;
    boolean check;

    public int getId() {
        return id;
    }

    public String getChannelName() {
        return channel_name;
    }

    public String getChannelImage() {
        return channel_image;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int compareTo(Channel datum) {
        // Subtracting the ids gives a negative, zero or positive result. For example, ids 3 and 7
        // give -4, so the entry with id 3 sorts first.
        return this.getId() - datum.getId();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Channel))
            return false;
        Channel channel = (Channel) obj;
        // The check flag is left out of equals and hashCode, so toggling it does not change where
        // an entry sits in a HashSet or HashMap.
        return this.id == channel.id && Objects.equals(this.channel_name, channel.channel_name)
                && Objects.equals(this.channel_image, channel.channel_image);
    }

    @Override
    public int hashCode() {

        return Objects.hash(id, channel_name, channel_image);
    }
}
