/*
 * Counts down with CountDownTimer, writing the remaining whole seconds into a TextView through a
 * format string and calling OnFinishListener when time runs out. The view is held through a
 * WeakReference, and once it has been collected the timer cancels itself and the listener is not
 * called.
 */
package com.cybevio.zhuandian.dialog;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class CountDownTimerAutoUtils extends CountDownTimer {
    private WeakReference<TextView> mTextView;
    private String content;
    private long millisInFuture;
    private OnFinishListener mOnFinishListener;
    private boolean isFornt;

    public CountDownTimerAutoUtils(TextView textView, long millisInFuture, long countDownInterval, OnFinishListener onFinishListener) {
        super(millisInFuture, countDownInterval);
        this.millisInFuture = millisInFuture;
        this.isFornt = false;
        mTextView = new WeakReference<TextView>(textView);
        // With an empty format, each tick writes an empty string to the view.
        content = "";
        mOnFinishListener = onFinishListener;
    }

    public CountDownTimerAutoUtils(TextView textView, String content, long millisInFuture, long countDownInterval, OnFinishListener onFinishListener) {
        super(millisInFuture, countDownInterval);
        this.content = content;
        mTextView = new WeakReference<TextView>(textView);
        mOnFinishListener = onFinishListener;
        this.isFornt = false;
    }

    public void setFornt(boolean fornt) {
        isFornt = fornt;
    }

    public interface OnFinishListener {
        public void finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mTextView.get() == null) {
            cancle();
            return;
        }
        // E.g. content "剩余可录%s秒" with 45300 ms left gives 45 by truncating division, shown as
        // "剩余可录45秒".
        mTextView.get().setText(String.format(content, ((int) (millisUntilFinished / 1000)) + ""));
    }

    @Override
    public void onFinish() {
        if (mTextView.get() == null) {
            cancle();
            return;
        }
        // Reached only while the view still exists.
        mOnFinishListener.finish();
    }

    public void cancle() {
        cancel();
    }
}
