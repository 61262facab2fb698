/*
 * Holds a serializable category node that can nest. The JSON key children fills
 * childChannelCategoryList with further ChannelCategory objects, so one object can carry a whole
 * tree. Apart from check, which has a setter, fields are only read through getters.
 */
package com.ralrovik.playertv.tv.entry.index;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 栏目
 */
public class ChannelCategory implements Serializable {
    int id;
    String channel_id;
    String category_name;
    String description;
    String short_name;
    String parent_id;
    String create_time;
    int level;
    int sort;
    int is_show;
    int typesetting;
    /**
     * Gson reads the JSON key children into this field, so the Java field name differs from the
     * wire name.
     */
    @SerializedName("children")
    List<ChannelCategory> childChannelCategoryList;
    boolean check;

    public int getId() {
        return id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getDescription() {
        return description;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public int getLevel() {
        return level;
    }

    public int getSort() {
        return sort;
    }

    public int getIs_show() {
        return is_show;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getTypesetting() {
        return typesetting;
    }

    public List<ChannelCategory> getChildChannelCategoryList() {
        // When the field is null, this creates an empty list and stores it, so callers get a
        // non-null list. Items they add then stay on this object.
        if (childChannelCategoryList == null) {
            childChannelCategoryList = new ArrayList<ChannelCategory>();
        }
        return childChannelCategoryList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
