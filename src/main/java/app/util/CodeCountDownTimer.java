/*
 * A countdown that drives a verification-code send button. Each tick disables the button and shows
 * the seconds left, and onFinish restores the retry text and makes the button clickable again. The
 * caller must still call start() for anything to happen.
 */
package app.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class CodeCountDownTimer extends CountDownTimer {

    /**
     * Public, so callers can reach the button the timer updates. The timer only writes to it.
     */
    public TextView sendButton;

    public CodeCountDownTimer(TextView sendButton, long
            millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.sendButton = sendButton;

    }

    @Override
    public void onFinish() {
        sendButton.setText("重新获取验证码");
        sendButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        sendButton.setClickable(false);
        // Integer division floors the remaining time, so 59,400 ms shows 59.
        sendButton.setText(millisUntilFinished / 1000 + "秒后可重试");
        SpannableString spanString = new SpannableString(
                sendButton.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        spanString.setSpan(span, 0, 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sendButton.setText(spanString);
    }
}
