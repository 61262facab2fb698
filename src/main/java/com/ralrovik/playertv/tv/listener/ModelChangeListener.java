/*
 * Model-typed callback: a change arrives with action and data, a failure with code and message.
 */
package com.ralrovik.playertv.tv.listener;

/**
 * @类 名： ModelChangeListener
 */
public interface ModelChangeListener<M> {
    void onChangedData(String action,M dataModel);
    void showError(int errorCode, String msg);
}
