/*
 * Gives a model the current Activity, the application Context, and an untyped change callback
 * keyed by an action string.
 */
package com.ralrovik.playertv.tv.listener;

import android.app.Activity;
import android.content.Context;

/**
 * @类 名： ModelContext
 */
public interface ModelContext {
    Activity context();
    Context applicationContext();
    void onChangedData(String action,Object msg);
}
