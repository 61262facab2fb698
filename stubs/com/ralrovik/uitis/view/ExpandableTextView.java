/* Stand-in for the com.ralrovik.uitis utility library (not served by any registry): a text block that collapses and expands. */
package com.ralrovik.uitis.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Holds a text view (shown collapsed to a few lines) and the button that toggles it. */
public class ExpandableTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 3;
    private TextView textView;
    private TextView button;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text view that shows the text and the button that expands/collapses it. */
    public void setTv_S_E(TextView text, TextView button) {
        this.textView = text;
        this.button = button;
    }

    /** Shows the text collapsed. */
    public void setText(CharSequence text) {
        textView.setText(text);
        expanded = false;
        apply();
    }

    /** Toggles between collapsed and expanded. */
    public void setTvExpandListener() {
        expanded = !expanded;
        apply();
    }

    private void apply() {
        if (textView == null) {
            return;
        }
        textView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        textView.setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
        if (button != null) {
            button.setText(expanded ? "收起" : "展开");
        }
    }
}
