/*
 * Counts down on a TextView used as a skip button: each tick shows the whole seconds left and
 * disables clicks, and finishing shows the plain label and enables clicks.
 */
package com.zalreren.szzbbox.ad;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountTimerUtils extends CountDownTimer{

    private TextView mTextView;

    public CountTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division floors the value, so 4999 ms left shows 4s.
        mTextView.setText((millisUntilFinished/1000)+"s | 跳过");
    }

    @Override
    public void onFinish() {
        mTextView.setText("跳过");
        mTextView.setClickable(true);
    }
}
