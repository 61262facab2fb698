/*
 * Focusable video poster tile. It inflates a layout with a cover, VIP mark, label, score, title
 * and description, exposes those views through getters, and reacts to its own focus. On each focus
 * change it starts or stops description scrolling, swaps the item background between the styled
 * itemBg drawable and transparency, and then animates scale and elevation. The constructor reads
 * itemBg from the PosterVideo attributes and turns the background swap on, so the drawable is
 * applied on every focus gain.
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

public class PosterVideoView extends AutoFrameLayout implements View.OnFocusChangeListener {

    private LinearLayout mPosterItem;
    private CustomImageView poster;
    private TextView tv_vip;
    private TextView tv_label;
    private TextView tv_score;
    private TextView tv_video_name;
    private TextView tv_desc;
    private boolean isShowVIP;
    private boolean isShowBroader;

    private int textGravity, vNameTextColor, vDescTextColor, vScoreTextColor;
    private float vNameTextSize, vDescTextSize, vScoreTextSize;

    String vName;
    String vDesc;
    String vScore;
    /**
     * Scale is 1 at rest and 1.12 when focused. For example, a 320 × 180 poster becomes about 358
     * × 202 when focused.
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
    Drawable itemBgResource;

    public PosterVideoView(Context context) {
        this(context, null);
    }

    public PosterVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PosterVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaches the layout under this frame before the findViewById lookups that depend on it.
        LayoutInflater.from(context).inflate(R.layout.layout_poster_video, this, true);
        mPosterItem = findViewById(R.id.item_layout);
        poster = findViewById(R.id.iv_cover);
        tv_vip = findViewById(R.id.tv_vip);
        tv_label = findViewById(R.id.tv_label);
        tv_score = findViewById(R.id.tv_score);
        tv_video_name = findViewById(R.id.tv_video_name);
        tv_desc = findViewById(R.id.tv_desc);
        tv_vip = findViewById(R.id.tv_vip);
        tv_label = findViewById(R.id.tv_label);

        // getDrawable gives null when the attribute is unset. The array is recycled at once since
        // only the drawable is kept.
        @SuppressLint("Recycle") TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PosterVideo);
        itemBgResource = typedArray.getDrawable(R.styleable.PosterVideo_itemBg);
        typedArray.recycle();
        // As PosterView's showBorder default: focus shows itemBgResource.
        isShowBroader = true;

        setOnFocusChangeListener(this);
    }

    /*
    设置视频时介绍文字滚动
     */
    public void enableViewTextScroll(boolean b) {
        // Selection is what lets a marquee-ellipsized TextView scroll, so selecting tv_desc starts
        // its scroll and deselecting stops it. The effect depends on the layout's ellipsize
        // setting.
        tv_desc.setSelected(b);
    }

    public CustomImageView getPoster() {
        return poster;
    }

    public void setViewPoster(Drawable poster) {
        this.poster.setImageDrawable(poster);
    }

    public void setViewPoster(Bitmap poster) {
        this.poster.setImageBitmap(poster);
    }

    public TextView getTv_vip() {
        return tv_vip;
    }

    public TextView getTv_label() {
        return tv_label;
    }

    public TextView getTv_score() {
        return tv_score;
    }

    public TextView getTv_video_name() {
        return tv_video_name;
    }

    public TextView getTv_desc() {
        return tv_desc;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs first, so the description starts or stops scrolling as the tile begins to grow or
        // shrink.
        enableViewTextScroll(hasFocus);
        //当isShowBroader为真时，触发背景焦点选中状态
        if (isShowBroader) {
            if (hasFocus) {
                // If the itemBg attribute was unset, itemBgResource is null and focus clears the
                // background instead of showing one.
                mPosterItem.setBackground(itemBgResource);
            } else {
                // Losing focus sets a transparent color resource, replacing whatever background
                // the layout gave the item.
                mPosterItem.setBackgroundResource(R.color.transparent_all);
            }
        }
        setMaxView(v, hasFocus);
    }

    /**
     * Focus gain animates scale from 1 to 1.12 and, from Lollipop on, z from 0 to 10. Focus loss
     * reverses both. Each run takes 20 ms and starts on the next frame.
     */
    private void setMaxView(View view, boolean hasFocus) {
        final float scaleB, scaleE;
        if (hasFocus) {
            scaleB = scale0;
            scaleE = scaleL;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.animate().scaleXBy(scaleB).scaleX(scaleE).scaleYBy(scaleB).scaleY(scaleE).zBy(z1).z(z2).setDuration(animateDuration);
            } else {
                // Before Lollipop the tile cannot rise by elevation, so once grown, bringToFront
                // moves it to the end of its siblings' drawing order.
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
                // Only the scale is restored here, and the tile keeps its front position.
                view.animate().scaleXBy(scaleB).scaleX(scaleE).scaleYBy(scaleB).scaleY(scaleE).setDuration(animateDuration);
            }
        }
    }
}
