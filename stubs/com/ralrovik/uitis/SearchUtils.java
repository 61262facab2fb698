/* Stand-in for the com.ralrovik.uitis utility library (not served by any registry): search helper set-up. */
package com.ralrovik.uitis;

import android.content.Context;

public class SearchUtils {
    private static Context appContext;

    /** Called once from Application.onCreate; keeps the application context. */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
