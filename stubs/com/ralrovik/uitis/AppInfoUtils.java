/* Stand-in for the com.ralrovik.uitis utility library (not served by any registry): keeps the latest update info. */
package com.ralrovik.uitis;

import android.content.Context;

import com.google.gson.Gson;

public class AppInfoUtils {
    /** Stores the update info as JSON under the key "appInfo" in the preferences file named name. */
    public static void saveAppInfo(AppUpdateEnty entity, Context context, String name) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
                .putString("appInfo", new Gson().toJson(entity)).commit();
    }
}
