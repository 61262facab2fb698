/*
 * Holds a task's name, tag and image, with the tag normalized before it is returned.
 */
package com.ralrovik.playertv.tv.entry;

import com.ralrovik.uitis.StringUtil;

import java.io.Serializable;

public class VideoTask implements Serializable {

    String task_name;
    String task_tag;
    String task_image;

    public String getTask_name() {
        return task_name;
    }

    public String getTask_tag() {
        // When StringUtil.isEmpty reports the tag empty, the field is overwritten with an empty
        // string and returned; other values pass through unchanged.
        if (StringUtil.isEmpty(task_tag)) {
            task_tag = "";
        }
        return task_tag;
    }

    public String getTask_image() {
        return task_image;
    }
}
