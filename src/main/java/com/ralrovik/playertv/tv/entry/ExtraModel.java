/*
 * A generic, serializable bag of public, loosely typed fields that callers fill and read directly.
 * It has no logic and enforces no relation between fields.
 */
package com.ralrovik.playertv.tv.entry;

import android.app.Activity;

import java.io.Serializable;
import java.util.List;

public class ExtraModel<T> implements Serializable {
    public ExtraModel() {

    }

    public String str;

    public List<T> list;

    public int type;

    public Object obj;

    public Activity activity;

    public Class goClass;

    public int sign;

    public String remark;

    public int total;

    /**
     * Starts false; every other field keeps the Java default until a caller assigns it.
     */
    public boolean isCheck = false;
}
