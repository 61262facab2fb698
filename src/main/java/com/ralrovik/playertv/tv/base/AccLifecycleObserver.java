/*
 * Watches one activity's lifecycle and, when that activity reaches ON_DESTROY, passes it to
 * UAActivityManager.remove; every other lifecycle event is ignored.
 */
package com.ralrovik.playertv.tv.base;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.utils.UAActivityManager;

/**
 * Takes its activity off UAActivityManager when the activity is destroyed.
 */
public class AccLifecycleObserver implements LifecycleEventObserver {

    private final Activity activity;

    public AccLifecycleObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Other events fall through, so remove is called only when the owner is being destroyed.
        if (event == Lifecycle.Event.ON_DESTROY) {
            UAActivityManager.remove(activity);
        }
    }
}
