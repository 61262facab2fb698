/* Stand-in for the com.ralrovik.uitis utility library (not served by any registry): image loading, handed on to Glide. */
package com.ralrovik.uitis;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class LoadImageUtil {
    private static LoadImageUtil instance;

    public static synchronized LoadImageUtil getInstance() {
        if (instance == null) {
            instance = new LoadImageUtil();
        }
        return instance;
    }

    /** placeholder is shown while loading and when the load fails. */
    public void load(Context context, String url, ImageView view, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /** A still of a video at frameMicros (microseconds) as the cover. */
    public void loadViodeoCover(Context context, String url, long frameMicros, ImageView view) {
        Glide.with(context).load(url).apply(RequestOptions.frameOf(frameMicros)).into(view);
    }

    public static void loadChatImage(Context context, String url, ImageView view, int placeholder) {
        getInstance().load(context, url, view, placeholder);
    }
}
