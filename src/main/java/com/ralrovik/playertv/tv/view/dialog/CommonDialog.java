/*
 * Modal prompt built in code rather than from a layout. The constructor stacks a title, a message
 * and a horizontal row with the negative and positive buttons in a white column, and text() sizes
 * each text according to its parent's orientation. The button clicks go to the current
 * OnClickBottomListener; the dialog itself neither dismisses nor changes state on a click. Set the
 * texts and listener through the setters before showing it.
 */
package com.ralrovik.playertv.tv.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Prompt with a title, a message and two buttons (negative left, positive right) reported to
 * OnClickBottomListener.
 */
public class CommonDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvNegtive;
    private final TextView tvPositive;
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context);
        // Must come before setContentView: Android rejects window features requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp in pixels, e.g. 24px at density 1.5.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        tvTitle = text(root, 20, pad);
        tvMessage = text(root, 16, pad);
        LinearLayout buttons = new LinearLayout(context);
        // A new LinearLayout is horizontal by default, so text() treats the button container as a
        // row and splits it in halves.
        root.addView(buttons);
        tvNegtive = text(buttons, 18, pad);
        tvPositive = text(buttons, 18, pad);
        // Focusable so the D-pad can reach and press the buttons.
        tvNegtive.setFocusable(true);
        tvPositive.setFocusable(true);
        tvNegtive.setOnClickListener(v -> {
            // A click does not dismiss the dialog; the listener must do that if it wants.
            if (onClickBottomListener != null) onClickBottomListener.onNegtiveClick();
        });
        tvPositive.setOnClickListener(v -> {
            if (onClickBottomListener != null) onClickBottomListener.onPositiveClick();
        });
        setContentView(root);
    }

    private TextView text(LinearLayout parent, int sp, int pad) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        // rows share their width between the two buttons; the column gives each text a full line
        boolean row = parent.getOrientation() == LinearLayout.HORIZONTAL;
        parent.addView(tv, new LinearLayout.LayoutParams(row ? 0 : LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, row ? 1 : 0));
        return tv;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setPositive(String text) {
        tvPositive.setText(text);
    }

    public void setNegtive(String text) {
        tvNegtive.setText(text);
    }

    public void setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
