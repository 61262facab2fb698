/*
 * Sends no requests itself; its constructor just hands the Application and listener to BaseModel
 * unchanged.
 */
package com.ralrovik.playertv.tv.model.drama;

import android.app.Application;

import com.ralrovik.playertv.tv.base.BaseModel;
import com.ralrovik.playertv.tv.listener.ModelChangeListener;

/**
 * 韩剧
 */
public class IndexDramaModel extends BaseModel {


    public IndexDramaModel(Application application, ModelChangeListener listener) {
        super(application, listener);
    }
}
