/* Stand-in for the com.ralrovik.uitis utility library (not served by any registry): countdown on a button. */
package com.ralrovik.uitis;

import android.os.CountDownTimer;
import android.widget.TextView;

/** While counting, the button is disabled and shows the seconds left; when done it gets its text back. */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView button;
    private final CharSequence text;

    public CountDownTimerUtils(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setClickable(false);
        button.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setClickable(true);
        button.setEnabled(true);
    }
}
