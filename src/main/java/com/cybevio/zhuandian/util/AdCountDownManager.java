/*
 * Drives an ad's skip-button countdown through a PreciseCountDownTimer: each tick updates the skip
 * label on the main thread and is passed to the listener, and the finish clears the running flag
 * and reports completion. initialize must supply a listener before start, since the timer is not
 * started without one. After destroy drops the timer and listener, start and the other controls do
 * nothing.
 */
package com.cybevio.zhuandian.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cybevio.zhuandian.help.AppLog;

/**
 * 广告倒计时管理器
 * 用于管理广告的倒计时、跳过按钮更新等逻辑
 *
 * 使用方式：
 * AdCountDownManager manager = new AdCountDownManager();
 * manager.initialize(skipTextView, listener);
 * manager.setDuration(5, true);
 * manager.start();
 *
 * // 视频广告可以单独调用
 * manager.startForVideo(10);
 */
public class AdCountDownManager {

    private static final int DEFAULT_DURATION = 5; // 默认5秒

    private PreciseCountDownTimer countDownTimer = new PreciseCountDownTimer();
    private TextView skipTextView;
    private OnAdCountDownListener listener;
    private int totalDuration = DEFAULT_DURATION;
    private boolean isVideoAd = false;
    private boolean isRunning = false;

    public void initialize(TextView skipTextView, OnAdCountDownListener listener) {
        this.skipTextView = skipTextView;
        this.listener = listener;
    }

    /**
     * Durations below one second are raised to one, e.g. 0 becomes 1.
     */
    public void setDuration(int duration, boolean isVideoAd) {
        this.totalDuration = Math.max(1, duration);
        this.isVideoAd = isVideoAd;
    }

    /**
     * A second call while running is ignored; isRunning is cleared by stop or when the timer
     * finishes.
     */
    public void start() {
        if (isRunning) return;
        isRunning = true;

        startCountDownTimer();
    }

    /**
     * Works only after setDuration marked the ad as video, and does not check isRunning. A
     * positive length adds one second, e.g. 10 gives an 11-second countdown; zero or negative
     * keeps the current duration.
     */
    public void startForVideo(int videoDurationSeconds) {
        if (!isVideoAd) return;

        if (videoDurationSeconds > 0) {
            totalDuration = videoDurationSeconds + 1;
        }
        startCountDownTimer();
    }

    public void pause() {
        if (countDownTimer != null && countDownTimer.isRunning()) {
            countDownTimer.pause();
        }
    }

    public void resume() {
        if (countDownTimer != null && countDownTimer.isPaused()) {
            countDownTimer.resume();
        }
    }

    public void stop() {
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
        isRunning = false;
    }

    /**
     * The finish callback is posted to the main thread, and the listener is checked again there
     * because destroy may have cleared it in between.
     */
    public void skip() {
        stop();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(()->{ if (listener != null) listener.onCountDownFinished();});
        }
    }

    /**
     * When the timer is not running or was destroyed, the full configured duration is reported.
     */
    public int getRemainingSeconds() {
        return countDownTimer != null && countDownTimer.isRunning()
                ? countDownTimer.getRemainingSeconds()
                : totalDuration;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void destroy() {
        if (countDownTimer != null) {
            countDownTimer.destroy();
            countDownTimer = null;
        }
        skipTextView = null;
        listener = null;
    }

    private void startCountDownTimer() {
        if (countDownTimer == null || listener == null) return;

        countDownTimer.start(totalDuration, new PreciseCountDownTimer.OnCountDownListener() {
            @Override
            public void onTick(int remainingSeconds) {
                updateSkipButtonText(remainingSeconds);
                if (listener != null) {
                    listener.onCountDownTick(remainingSeconds);
                }
            }

            @Override
            public void onFinish() {
                isRunning = false;
                updateSkipButtonText(0);
                if (listener != null) {
                    listener.onCountDownFinished();
                }
            }
        });
    }

    private void showSkipButtonWithoutTimer() {
        if (skipTextView == null) return;
        new Handler(Looper.getMainLooper()).post(()->{
            skipTextView.setVisibility(View.VISIBLE);
            skipTextView.setText("跳过");
        });

    }

    private void updateSkipButtonText(int seconds) {
        if (skipTextView == null) return;
        // Posting keeps the text change on the main thread whatever thread the tick arrives on. A
        // positive count shows the number after the label; zero shows the label alone.
        new Handler(Looper.getMainLooper()).post(()->{
            try {
                AppLog.e("updateSkipButtonText:"+seconds);
                if (seconds > 0) {
                    skipTextView.setText("跳过 "+seconds);
                }else {
                    skipTextView.setText("跳过");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

    }

    /**
     * 广告倒计时监听器
     */
    public interface OnAdCountDownListener {
        void onCountDownTick(int remainingSeconds);
        void onCountDownFinished();
        void onCountDownError(String errorMessage);
    }
}
