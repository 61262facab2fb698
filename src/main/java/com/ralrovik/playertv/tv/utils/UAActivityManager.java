package com.ralrovik.playertv.tv.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first.
 */
public class UAActivityManager {

    private static final List<Activity> activities = new ArrayList<>();

    public static void push(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes the activity and takes it off the list.
     */
    public static void pop(Activity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
        activities.remove(activity);
    }

    /**
     * Takes a destroyed activity off the list without finishing it again.
     */
    public static void remove(Activity activity) {
        activities.remove(activity);
    }
}
