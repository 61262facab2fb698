/*
 * Title bar built in code as a horizontal row of three texts: a fixed-width left button, a title
 * that fills the rest, and a right button. Clicks on either button go through report to the
 * current TopCallBack, which is dropped if none is set. The right button stays invisible until
 * setRightText gives it text.
 */
package com.ralrovik.playertv.tv.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrovik.playertv.tv.entry.Swich;
import com.ralrovik.playertv.tv.listener.TopCallBack;

/**
 * Screen title bar: left button, title, right button (shown once it has text). The buttons
 * report Swich.TopBar_Left and Swich.TopBar_Right to the TopCallBack.
 */
public class TopBarView extends LinearLayout {
    private final TextView tvLeft;
    private final TextView tvTitle;
    private final TextView tvRight;
    private TopCallBack callBack;

    public TopBarView(Context context) {
        this(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The left button starts with a default label; setLeftText replaces it.
        tvLeft = addText("返回", 0);
        tvTitle = addText("", 1);
        tvTitle.setGravity(Gravity.CENTER);
        tvRight = addText("", 0);
        // INVISIBLE keeps the button's space, so the title's width does not jump when right text
        // appears.
        tvRight.setVisibility(INVISIBLE);
        tvLeft.setOnClickListener(v -> report(Swich.TopBar_Left));
        tvRight.setOnClickListener(v -> report(Swich.TopBar_Right));
        setTextColor(Color.parseColor("#333333"));
    }

    private TextView addText(String text, float weight) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setSingleLine(true);
        // 12dp in pixels: at density 2.0 this gives 24px at the sides and 12px above and below.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        // the buttons take D-pad focus; the title does not
        tv.setFocusable(weight == 0);
        // Weight 0 gives wrap-content buttons; the title gets width 0 and weight 1, so it takes
        // all leftover width.
        addView(tv, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return tv;
    }

    private void report(int flag) {
        // Clicks made before setCallBack are ignored.
        if (callBack != null) {
            callBack.topCallBack(flag);
        }
    }

    private void setTextColor(int color) {
        tvLeft.setTextColor(color);
        tvTitle.setTextColor(color);
        tvRight.setTextColor(color);
    }

    public void setCallBack(TopCallBack callBack) {
        this.callBack = callBack;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
        // Null or empty text hides the button again.
        tvRight.setVisibility(TextUtils.isEmpty(text) ? INVISIBLE : VISIBLE);
    }

    /**
     * White texts, for bars over a dark picture.
     */
    public void showWhiteStyle() {
        setTextColor(Color.WHITE);
    }
}
