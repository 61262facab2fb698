/* Stand-in for the com.ralrovik.uitis utility library (not served by any registry): screen size. */
package com.ralrovik.uitis;

import android.content.Context;

public class ScreenUtil {
    /** Screen width in pixels. */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
