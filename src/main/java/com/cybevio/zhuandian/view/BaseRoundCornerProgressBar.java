/*
 * Keeps progress clamped to the range from 0 to max through every setter and animation frame, and
 * redraws through drawProgress after each change of max, progress or colour. init inflates the
 * shared layout, calls setupLayout once, watches the progress holder for size changes and draws
 * for the first time. setProgress is the only path that tells the listener, and the animation
 * drives it frame by frame; clear and setMax change progress silently. The holder's width is only
 * known after layout, so drawing is repeated whenever the holder's size changes.
 */
package com.cybevio.zhuandian.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cybevio.zhuandian.databinding.LayoutRoundCornerProgressBarBinding;
import com.cybevio.zhuandian.util.DisplayUtil;

/**
 * Holds the state shared by the rounded progress bars: the maximum, the current progress, the
 * colours, an optional timed animation towards a target and the change listener. The views come
 * from layout_round_corner_progress_bar; a subclass arranges and draws them in drawProgress,
 * which runs after every change and whenever the bar's holder gets a new size. setupLayout and
 * drawProgress already run from this constructor, before a subclass's field initialisers.
 */
public abstract class BaseRoundCornerProgressBar extends LinearLayout {
    private static final int DEFAULT_MAX = 100;
    private static final int DEFAULT_PROGRESS_COLOR = 0xFFFF5050;
    private static final int DEFAULT_BACKGROUND_COLOR = 0xFFEEEEEE;
    private static final float DEFAULT_BAR_HEIGHT_DP = 10;

    protected LayoutRoundCornerProgressBarBinding binding;
    /**
     * Base field initialisers run before init, so these defaults are already in place when the
     * constructor first calls drawProgress.
     */
    protected float max = DEFAULT_MAX;
    protected float progress;
    protected int progressColor = DEFAULT_PROGRESS_COLOR;
    protected int progressBackgroundColor = DEFAULT_BACKGROUND_COLOR;
    /** Height of the rounded bar in px; the corners are half of it. */
    protected int barHeight;

    private ValueAnimator progressAnimator;
    private OnProgressChangedListener onProgressChangedListener;

    public BaseRoundCornerProgressBar(Context context) {
        super(context);
        init(context);
    }

    public BaseRoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // Set before inflation and setupLayout, so a subclass can size its views from it there.
        barHeight = DisplayUtil.dip2px(context, DEFAULT_BAR_HEIGHT_DP);
        binding = LayoutRoundCornerProgressBarBinding.inflate(LayoutInflater.from(context), this, true);
        setupLayout();
        // Widths depend on the holder's size, so the bar is drawn again once it is known or changes.
        binding.layoutProgressHolder.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only a size change redraws; a move that keeps the same width and height does
                // not.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // Posted: changing layout params inside a layout pass is not taken up.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            drawProgress();
                        }
                    });
                }
            }
        });
        drawProgress();
    }

    /**
     * Arranges the inflated views once, right after inflation.
     */
    protected abstract void setupLayout();

    /**
     * Shows the current max, progress and colours.
     */
    protected abstract void drawProgress();

    public float getMax() {
        return max;
    }

    /**
     * A maximum of zero or less leaves the bar empty; the progress is kept within the new maximum.
     */
    public void setMax(float max) {
        // Example: setMax(-5) gives max 0, and any progress is then cut to 0. With max 50 and
        // progress 80, progress becomes 50. The listener is not told of the cut.
        this.max = max > 0 ? max : 0;
        if (progress > this.max) {
            progress = this.max;
        }
        drawProgress();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Sets the progress, kept between 0 and the maximum, and tells the listener.
     */
    public void setProgress(float progress) {
        // Example: with max 100, setProgress(130) stores and reports 100, and setProgress(-3)
        // stores 0.
        if (progress < 0) {
            progress = 0;
        } else if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        drawProgress();
        if (onProgressChangedListener != null) {
            // Always reported as the primary progress, never as a secondary one.
            onProgressChangedListener.onProgressChanged(getId(), this.progress, true, false);
        }
    }

    /**
     * Stops a running animation and empties the bar without telling the listener.
     */
    public void clear() {
        // Cancelled first, or the next animation frame would set the progress again.
        cancelProgressAnimation();
        progress = 0;
        drawProgress();
    }

    /**
     * Moves the progress from its current value to target over duration milliseconds. Every step
     * goes through setProgress, so the listener sees each value and finally the target itself.
     */
    public void startAnimation(int duration, float target) {
        cancelProgressAnimation();
        // Starts from the current progress, so a second call carries on from wherever the first
        // animation had reached. Example: progress 20, target 150, max 100: the frames climb from
        // 20, and every value past 100 is clamped to 100. A plain setProgress while this runs is
        // overwritten by the next frame.
        progressAnimator = ValueAnimator.ofFloat(progress, target);
        progressAnimator.setDuration(duration);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Float) animation.getAnimatedValue());
            }
        });
        progressAnimator.start();
    }

    private void cancelProgressAnimation() {
        if (progressAnimator != null) {
            // After cancel no further update reaches setProgress, and the reference is dropped so
            // a later cancel does nothing.
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }

    public void setProgressColor(int color) {
        progressColor = color;
        drawProgress();
    }

    public void setProgressBackgroundColor(int color) {
        progressBackgroundColor = color;
        drawProgress();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        onProgressChangedListener = listener;
    }

    public interface OnProgressChangedListener {
        /**
         * @param viewId              id of the bar that changed
         * @param progress            the new progress, between 0 and the maximum
         * @param isPrimaryProgress   true when the main progress changed
         * @param isSecondaryProgress true when a secondary progress changed
         */
        void onProgressChanged(int viewId, float progress, boolean isPrimaryProgress, boolean isSecondaryProgress);
    }
}
