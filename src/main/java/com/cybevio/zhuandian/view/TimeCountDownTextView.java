/*
 * Shows a countdown as HH:mm:ss that is refreshed on every display frame through Choreographer. A
 * start method fixes an absolute wall-clock end time, and each frame recomputes the remainder from
 * that time, so slow frames never add up to drift. When the remainder reaches zero, the frame
 * callback stops the count, shows the finish text and calls the listener. Pause saves the
 * remainder, and resume turns it back into a new end time. Stop, and detaching from the window,
 * only cancel the pending frame.
 */
package com.cybevio.zhuandian.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Choreographer;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 基于Choreographer的倒计时TextView
 * 利用Android的帧同步机制，与屏幕刷新同步
 */
public class TimeCountDownTextView extends AppCompatTextView {
    // 帧回调接口
    private Choreographer choreographer;
    /**
     * Wall-clock time in ms. The frame callback, the getters, and pause and resume all measure
     * against it.
     */
    private long endTime; // 结束时间（毫秒时间戳）
    /**
     * Non-zero only between a pause that found time left and the next resume or start.
     */
    private long pausedRemainingMillis = 0; // 暂停时剩余毫秒数
    private Choreographer.FrameCallback frameCallback;

    // 倒计时完成后的监听回调
    private OnCountDownFinishListener onCountDownFinishListener;

    // 倒计时状态
    private boolean isCountingDown = false;

    // 默认显示
    private String defaultText = "00:00:00";

    public TimeCountDownTextView(Context context) {
        super(context);
        init();
    }

    public TimeCountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeCountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 获取Choreographer实例
        choreographer = Choreographer.getInstance();

        // 创建帧回调
        frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                // Returns early if the count has stopped, in case a frame is delivered after
                // stopCountDown.
                if (!isCountingDown) {
                    return;
                }

                // 计算剩余时间
                long currentTime = System.currentTimeMillis();
                // For example, with endTime 10,000 ms ahead, a frame 9,400 ms later gets 600 and
                // shows 00:00:00 while it keeps posting frames.
                long remainingTime = endTime - currentTime;

                if (remainingTime > 0) {
                    // 更新显示
                    updateDisplay(remainingTime);

                    // 继续请求下一帧
                    choreographer.postFrameCallback(this);
                } else {
                    // 倒计时结束
                    stopCountDown();
                    // The count is stopped before the text and the listener, so a listener that
                    // starts a new countdown is not undone by this frame.
                    setText(defaultText);

                    // 调用完成回调
                    if (onCountDownFinishListener != null) {
                        onCountDownFinishListener.onFinish();
                    }
                }
            }
        };

        // 设置等宽字体，避免数字变化时宽度抖动
        setTypeface(Typeface.MONOSPACE);
    }

    /**
     * 开始倒计时
     *
     * @param seconds 倒计时总秒数
     */
    public void startCountDown(long seconds) {
        startCountDown(seconds, null);
    }

    /**
     * 开始倒计时（带结束时的默认文本）
     *
     * @param seconds         倒计时总秒数
     * @param defaultFinishText 倒计时结束时显示的文本
     */
    public void startCountDown(long seconds, String defaultFinishText) {
        // Clears any running count and any saved pause time, so only this start takes effect.
        stopCountDown(); // 确保之前的计时已停止
        pausedRemainingMillis = 0;

        if (defaultFinishText != null) {
            this.defaultText = defaultFinishText;
        }

        // 立即计算结束时间
        long startTime = System.currentTimeMillis();
        // For example, seconds 90 gives endTime = now + 90,000, and the display shows 00:01:30 at
        // once.
        this.endTime = startTime + (seconds * 1000);
        this.isCountingDown = true;

        // 立即更新一次显示
        updateDisplay(seconds * 1000);

        // 开始帧同步
        choreographer.postFrameCallback(frameCallback);
    }

    /**
     * 基于结束时间开始倒计时
     *
     * @param endTimeMillis 结束时间（毫秒时间戳）
     */
    public void startCountDownWithEndTime(long endTimeMillis) {
        startCountDownWithEndTime(endTimeMillis, null);
    }

    /**
     * 基于结束时间开始倒计时（带结束时的默认文本）
     *
     * @param endTimeMillis       结束时间（毫秒时间戳）
     * @param defaultFinishText 倒计时结束时显示的文本
     */
    public void startCountDownWithEndTime(long endTimeMillis, String defaultFinishText) {
        stopCountDown(); // 确保之前的计时已停止
        pausedRemainingMillis = 0;

        if (defaultFinishText != null) {
            this.defaultText = defaultFinishText;
        }

        long currentTime = System.currentTimeMillis();
        // If the end time has already passed, only the finish text is set. Counting stays off, and
        // the finish listener is not called.
        if (endTimeMillis <= currentTime) {
            // 已经过了结束时间，直接显示默认文本
            setText(defaultText);
            return;
        }

        this.endTime = endTimeMillis;
        this.isCountingDown = true;

        // 立即更新一次显示
        updateDisplay(endTimeMillis - currentTime);

        // 开始帧同步
        choreographer.postFrameCallback(frameCallback);
    }

    /**
     * 更新时间显示
     *
     * @param remainingMillis 剩余毫秒数
     */
    private void updateDisplay(long remainingMillis) {
        // 计算小时、分钟、秒
        long seconds = remainingMillis / 1000;
        // Hours are not wrapped at 24. For example, 100,000 s shows 27:46:40. Milliseconds are
        // truncated, so 1,999 ms shows 00:00:01.
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        seconds = seconds % 60;

        // 格式化为 HH:mm:ss 形式
        final String timeText = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                hours, minutes, seconds);

        // 在主线程更新UI
        post(() -> setText(timeText));
    }

    /**
     * 获取剩余时间（秒）
     *
     * @return 剩余秒数，如果未运行则返回0
     */
    public long getRemainingSeconds() {
        if (!isCountingDown) {
            return 0;
        }

        long currentTime = System.currentTimeMillis();
        long remainingMillis = endTime - currentTime;

        // Truncates toward zero, so 1,999 ms left returns 1.
        return Math.max(remainingMillis / 1000, 0);
    }

    /**
     * 获取剩余时间（毫秒）
     *
     * @return 剩余毫秒数，如果未运行则返回0
     */
    public long getRemainingMillis() {
        if (!isCountingDown) {
            return 0;
        }

        long currentTime = System.currentTimeMillis();
        return Math.max(endTime - currentTime, 0);
    }

    /**
     * 暂停倒计时
     */
    public void pauseCountDown() {
        // Pause stores the remaining time, so the paused interval is not counted on resume.
        if (isCountingDown) {
            long currentTime = System.currentTimeMillis();
            long remainingTime = endTime - currentTime;

            if (remainingTime > 0) {
                pausedRemainingMillis = remainingTime;
            }

            stopCountDown();
        }
    }

    /**
     * 恢复倒计时
     */
    public void resumeCountDown() {
        // After a pause the end time is recomputed from the stored remaining time; resume only
        // restarts if the end time is still in the future.
        if (!isCountingDown && pausedRemainingMillis > 0) {
            endTime = System.currentTimeMillis() + pausedRemainingMillis;
            pausedRemainingMillis = 0;
        }
        // This also restarts after stopCountDown or resetCountDown when endTime is still ahead. In
        // that case the original endTime is used, so time spent stopped still counts.
        if (!isCountingDown && endTime > System.currentTimeMillis()) {
            isCountingDown = true;
            choreographer.postFrameCallback(frameCallback);
        }
    }

    /**
     * 停止倒计时
     */
    public void stopCountDown() {
        isCountingDown = false;
        // Clears the flag and the queued frame, so at most one frame can still arrive and it
        // returns at once.
        choreographer.removeFrameCallback(frameCallback);
    }

    /**
     * 重置倒计时
     *
     * @param seconds 新的倒计时秒数
     */
    public void resetCountDown(long seconds) {
        // Sets a new end time and display without counting; a later resumeCountDown starts it.
        stopCountDown();
        pausedRemainingMillis = 0;
        long currentTime = System.currentTimeMillis();
        this.endTime = currentTime + (seconds * 1000);
        updateDisplay(seconds * 1000);
    }

    /**
     * 设置默认显示文本
     *
     * @param text 默认文本
     */
    public void setDefaultText(String text) {
        this.defaultText = text;
    }

    /**
     * 获取当前是否正在倒计时
     *
     * @return 是否正在倒计时
     */
    public boolean isCountingDown() {
        return isCountingDown;
    }

    /**
     * 设置倒计时完成监听器
     *
     * @param listener 倒计时完成时的回调
     */
    public void setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.onCountDownFinishListener = listener;
    }

    /**
     * 倒计时完成回调接口
     */
    public interface OnCountDownFinishListener {
        /**
         * 倒计时完成时调用
         */
        void onFinish();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reattaching does not restart the count; endTime is kept for a later resumeCountDown.
        stopCountDown(); // 视图分离时停止计时
    }
}
