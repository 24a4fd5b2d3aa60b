/*
 * Starts a one-second countdown that blocks taps on the view, writes the remaining seconds through
 * the format_count_down string each tick, and restores the saved text and clickability when it
 * ends.
 */
package com.ixrera.xiaoyu.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.ixrera.xiaoyu.R;

/**
 * Count-down on a "send code" view: the view is not clickable and shows the seconds left, then
 * gets its text back and is clickable again.
 */
public class CountDownTimerUtils {

    public static void countDownTimer(final TextView textView, final Context context, int seconds) {
        final CharSequence originalText = textView.getText();
        textView.setClickable(false);
        // The long multiply keeps large second counts from overflowing int.
        new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(context.getString(R.string.format_count_down, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                textView.setText(originalText);
                textView.setClickable(true);
            }
        }.start();
    }
}
