/*
 * Drives a countdown label: the constructor shows the starting time at once, each tick rewrites it
 * from the time left, and the finish shows 00:00:00 before calling the listener. The caller still
 * has to call start(). The view is held weakly, so a running timer never keeps a closed screen's
 * views alive, and both callbacks check for a collected view first.
 */
package com.cybevio.zhuandian.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * CountDownTimer that shows the time left as HH:mm:ss in a weakly held TextView and reports the
 * end. It stops by itself once the TextView has been collected.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final WeakReference<TextView> mTextView;
    private final OnFinishListener mOnFinishListener;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, OnFinishListener onFinishListener) {
        super(millisInFuture, countDownInterval);
        this.mTextView = new WeakReference<TextView>(textView);
        this.mOnFinishListener = onFinishListener;
        if (textView != null) {
            textView.setText(format(millisInFuture));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = mTextView.get();
        if (textView == null) {
            // Cancelling stops further ticks once the view is gone, so onFinish is not reached
            // after this point.
            cancel();
            return;
        }
        textView.setText(format(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        TextView textView = mTextView.get();
        // With the view gone the listener is not called either, so the end is only reported while
        // the label still exists.
        if (textView == null) {
            return;
        }
        textView.setText(format(0));
        if (mOnFinishListener != null) {
            mOnFinishListener.finish();
        }
    }

    /**
     * Rounds up to whole seconds, so a tick arriving a little early still shows the full second;
     * e.g. 3 661 000 ms gives "01:01:01".
     */
    static String format(long millis) {
        // Zero or negative time shows 00:00:00. Hours do not wrap at 24, so 90 000 000 ms gives
        // "25:00:00".
        long seconds = millis <= 0 ? 0 : (millis + 999) / 1000;
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
    }

    public interface OnFinishListener {
        void finish();
    }
}
