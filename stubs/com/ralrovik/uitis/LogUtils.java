/* Stand-in for the com.ralrovik.uitis utility library (not served by any registry): logging. */
package com.ralrovik.uitis;

import android.util.Log;

public class LogUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
