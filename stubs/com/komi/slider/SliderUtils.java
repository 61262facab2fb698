/* Stand-in for the com.komi.slider slide-to-close library (not served by any registry): slide the screen away to close it. */
package com.komi.slider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.komi.slider.position.SliderPosition;

public class SliderUtils {
    /** Puts a panel between the window and the screen's content that finishes the activity on a swipe. */
    public static void attachActivity(Activity activity, SliderConfig config) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        SliderPanel panel = new SliderPanel(activity, config);
        if (content != null) {
            decor.removeView(content);
            panel.addView(content);
        }
        decor.addView(panel, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @SuppressLint("ViewConstructor")
    static class SliderPanel extends FrameLayout {
        private final Activity activity;
        private final SliderConfig config;
        private final int touchSlop;
        private final float edgeSize;
        private float downX, downY;
        private boolean tracking, dragging;

        SliderPanel(Activity activity, SliderConfig config) {
            super(activity);
            this.activity = activity;
            this.config = config;
            touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
            edgeSize = 32 * activity.getResources().getDisplayMetrics().density;
            setBackgroundColor(config.secondaryColor);
        }

        private boolean vertical() {
            return config.position == SliderPosition.TOP || config.position == SliderPosition.BOTTOM
                    || config.position == SliderPosition.VERTICAL;
        }

        /** Whether a touch at (x, y) may start a slide. */
        private boolean canStart(float x, float y) {
            if (!config.edge) {
                return true;
            }
            switch (config.position) {
                case LEFT: return x < edgeSize;
                case RIGHT: return x > getWidth() - edgeSize;
                case TOP: return y < edgeSize;
                case BOTTOM: return y > getHeight() - edgeSize;
                default: return y < edgeSize || y > getHeight() - edgeSize;
            }
        }

        /** The move along the slide's axis, kept to the directions the position allows. */
        private float offset(float dx, float dy) {
            switch (config.position) {
                case LEFT: return Math.max(dx, 0);
                case RIGHT: return Math.min(dx, 0);
                case TOP: return Math.max(dy, 0);
                case BOTTOM: return Math.min(dy, 0);
                default: return dy;
            }
        }

        private void down(MotionEvent ev) {
            downX = ev.getX();
            downY = ev.getY();
            tracking = canStart(downX, downY);
            dragging = false;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX, dy = ev.getY() - downY;
                    float along = vertical() ? Math.abs(dy) : Math.abs(dx);
                    float across = vertical() ? Math.abs(dx) : Math.abs(dy);
                    dragging = tracking && along > touchSlop && along > across && offset(dx, dy) != 0;
                    break;
                default:
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            View content = getChildAt(0);
            float move = offset(ev.getX() - downX, ev.getY() - downY);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down(ev);
                    return tracking;
                case MotionEvent.ACTION_MOVE:
                    if (tracking && content != null) {
                        if (vertical()) {
                            content.setTranslationY(move);
                        } else {
                            content.setTranslationX(move);
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    float size = vertical() ? getHeight() : getWidth();
                    if (tracking && ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(move) > size / 4) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    } else if (content != null) {
                        content.setTranslationX(0);
                        content.setTranslationY(0);
                    }
                    tracking = false;
                    dragging = false;
                    return true;
                default:
                    return true;
            }
        }
    }
}
