/*
 * Reserves a strip matching the system navigation bar's height. It inflates a content view, sizes
 * it to the bar height while the bar is judged visible and to 0 otherwise, and repeats that check
 * after every global layout of its tree. checkNavigationBarShow decides visibility by comparing
 * the display's real size with the window's content area, and getNavigationBarHeight reads the
 * platform dimension. The hosting context must be an Activity.
 */
package com.ralrovik.playertv.tv.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;

import com.ralrovik.playertv.tv.R;

public class NavigationBarView extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    private Context context;
    private View mContentView;

    public NavigationBarView(Context context) {
        super(context);
        initView(context);
    }

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NavigationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        // Inflated without a parent, so its layout params come only from the explicit ones set
        // below.
        mContentView = LayoutInflater.from(context).inflate(R.layout.view_navigation_bar, null, false);

        //为虚拟按键栏设置view
        if (checkNavigationBarShow()) {
            // The height in px comes from the platform dimen. 17f is the LinearLayout weight
            // argument, passed unchanged in every branch.
            mContentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getNavigationBarHeight(), 17f));
        } else {
            mContentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 17f));
        }

        //监听虚拟按键栏的变化
        this.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.addView(mContentView);
    }

    /**
     * 根据虚拟按键栏是否显示更新view高度
     */
    @Override
    public void onGlobalLayout() {
        // Recomputed on each global layout, so showing or hiding the bar, or rotating, resizes the
        // strip.
        if (checkNavigationBarShow()) {
            mContentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getNavigationBarHeight(), 17f));
        } else {
            mContentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 17f));
        }
    }

    /**
     * 获取虚拟按键栏高度
     */
    public int getNavigationBarHeight() {
        Resources resources = context.getResources();
        // If the dimen is missing, getIdentifier returns 0 and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }


    /**
     * 检测虚拟按键栏是否显示
     */
    public boolean checkNavigationBarShow() {
        // Casts the view's context, so inflating this view with a non-Activity context throws
        // ClassCastException here.
        Window window = ((Activity) getContext()).getWindow();
        Display display = window.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        View decorView = window.getDecorView();
        int orientation = context.getResources().getConfiguration().orientation;
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            View contentView = decorView.findViewById(android.R.id.content);
            // In landscape, a content width smaller than the real display width, e.g. 1794 against
            // 1920, counts as the bar being shown. Before the first layout the content width is 0,
            // so this reports true until a later layout re-checks.
            if (point.x != contentView.getWidth()) {
                return true;
            }
        } else {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            // In portrait, the visible frame ends above the real bottom when the bar takes space.
            // For example, a bottom of 1794 against a real height of 1920 returns true.
            if (rect.bottom != point.y)
                return true;
        }
        return false;
    }
}
