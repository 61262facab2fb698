/*
 * Focusable app tile that inflates a layout with an icon and a name label into this frame and
 * enlarges itself while focused. The constructor binds the child views and registers the tile as
 * its own focus listener, so onFocusChange receives this view and passes it to setMaxView.
 * setMaxView animates scale and, from Lollipop on, elevation. Callers fill the icon and label
 * through the getters and setViewPoster.
 */
package com.ralrovik.playertv.tv.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.uitis.view.CustomImageView;
import com.zhy.autolayout.AutoFrameLayout;

public class PosterAppView extends AutoFrameLayout implements View.OnFocusChangeListener {
    private TextView tv_name;
    private CustomImageView poster;
    private LinearLayout mPosterItem;
    Drawable itemBgResource;
    /**
     * Resting and focused scale used by setMaxView. With 1 and 1.12, a 200 px icon tile grows to
     * 224 px.
     */
    private float scale0 = 1, scaleL = 1.12F, scaleS = 1.22F;
    /**
     * Elevation in px at rest and when focused, used from Lollipop on.
     */
    private float z1 = 0, z2 = 10;
    /**
     * Length of each scale animation, in milliseconds.
     */
    private long animateDuration = 20;

    public PosterAppView(Context context) {
        this(context, null);
    }

    public PosterAppView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PosterAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaches the layout's root under this frame, which must happen before the findViewById
        // lookups below.
        LayoutInflater.from(context).inflate(R.layout.layout_desk_app, this, true);
        mPosterItem = findViewById(R.id.item_app_post);
        poster = findViewById(R.id.icon);
        tv_name = findViewById(R.id.tv_name);

        // getDrawable gives null when the attribute is unset. The array is recycled at once since
        // only the drawable is kept.
        @SuppressLint("Recycle") TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PosterVideo);
        itemBgResource = typedArray.getDrawable(R.styleable.PosterVideo_itemBg);
        typedArray.recycle();

        setOnFocusChangeListener(this);
    }

    public CustomImageView getPoster() {
        return poster;
    }

    /**
     * Both overloads replace the icon's image. They need the layout to contain the icon id;
     * otherwise poster is null and this throws.
     */
    public void setViewPoster(Drawable poster) {
        this.poster.setImageDrawable(poster);
    }

    public void setViewPoster(Bitmap poster) {
        this.poster.setImageBitmap(poster);
    }

    public TextView getTv_name() {
        return tv_name;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setMaxView(v, hasFocus);
    }

    /**
     * Focus gain animates scale from scale0 to scaleL and z from 0 to 10. Focus loss reverses both
     * to 1 and 0, each in 20 ms.
     */
    private void setMaxView(View view, boolean hasFocus) {
        final float scaleB, scaleE;
        if (hasFocus) {
            scaleB = scale0;
            scaleE = scaleL;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.animate().scaleXBy(scaleB).scaleX(scaleE).scaleYBy(scaleB).scaleY(scaleE).zBy(z1).z(z2).setDuration(animateDuration);
            } else {
                // Before Lollipop there is no elevation, so bringToFront raises the grown tile
                // above its siblings when the animation ends.
                view.animate().scaleXBy(scaleB).scaleX(scaleE).scaleYBy(scaleB).scaleY(scaleE).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.bringToFront();
                    }
                }).setDuration(animateDuration);
            }
        } else {
            scaleB = scaleL;
            scaleE = scale0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.animate().scaleXBy(scaleB).scaleX(scaleE).scaleYBy(scaleB).scaleY(scaleE).zBy(z2).z(z1).setDuration(animateDuration);
            } else {
                // On blur below Lollipop only the scale is restored, and the child order stays as
                // bringToFront left it.
                view.animate().scaleXBy(scaleB).scaleX(scaleE).scaleYBy(scaleB).scaleY(scaleE).setDuration(animateDuration);
            }
        }
    }
}
