/*
 * Defines no requests; it only passes the Application and listener to BaseModel, so all behaviour
 * is inherited.
 */
package com.ralrovik.playertv.tv.model.choice;

import android.app.Application;

import com.ralrovik.playertv.tv.base.BaseModel;
import com.ralrovik.playertv.tv.listener.ModelChangeListener;

/**
 * 精选
 */
public class IndexChoiceModel extends BaseModel {


    public IndexChoiceModel(Application application, ModelChangeListener listener) {
        super(application, listener);
    }
}
