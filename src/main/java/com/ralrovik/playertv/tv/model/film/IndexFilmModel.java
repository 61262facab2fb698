/*
 * Adds nothing to BaseModel; its only member is a constructor that forwards the Application and
 * listener.
 */
package com.ralrovik.playertv.tv.model.film;

import android.app.Application;

import com.ralrovik.playertv.tv.base.BaseModel;
import com.ralrovik.playertv.tv.listener.ModelChangeListener;

/**
 * 电影
 */
public class IndexFilmModel extends BaseModel {


    public IndexFilmModel(Application application, ModelChangeListener listener) {
        super(application, listener);
    }
}
