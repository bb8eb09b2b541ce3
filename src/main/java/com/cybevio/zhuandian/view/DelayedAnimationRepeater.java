/*
 * Repeats an animation by restarting it from onAnimationEnd after a delay posted on the main
 * looper. The cancelled flag is cleared at every start and set on cancel, so an explicit cancel
 * never turns into another run. The same conditions are checked again when the delay runs out.
 */
package com.cybevio.zhuandian.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Animator listener that starts its animation again a fixed delay after each run ends, so a short
 * animation (a bell shake) repeats with a pause between runs. A cancelled animation is not
 * repeated, nor one whose target view has left the window.
 */
public class DelayedAnimationRepeater extends AnimatorListenerAdapter {

    private final long delayMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean cancelled;

    public DelayedAnimationRepeater(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // Android calls onAnimationEnd after onAnimationCancel, so this is where a cancel stops
        // the cycle.
        if (cancelled) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again after the delay: a run already started elsewhere is not restarted,
                // and a target view that has been detached is left alone.
                if (cancelled || animation.isStarted() || !targetAttached(animation)) {
                    return;
                }
                animation.start();
            }
        }, delayMillis);
    }

    private static boolean targetAttached(Animator animation) {
        if (animation instanceof ObjectAnimator) {
            Object target = ((ObjectAnimator) animation).getTarget();
            if (target instanceof View) {
                return ((View) target).isAttachedToWindow();
            }
        }
        // Targets that are not Views, and animators other than ObjectAnimator, always count as
        // attached.
        return true;
    }
}
