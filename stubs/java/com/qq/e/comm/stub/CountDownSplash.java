// Part of the stand-ins for the GDT (Tencent Youlianghui) ad SDK, com.qq.e, and the Pangle (CSJ)
// ad SDK, com.bytedance.sdk.openadsdk: the splash view both their splash ads show. No networking.
package com.qq.e.comm.stub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A "广告" view with a "跳过 n" button. Once on screen it reports shown (the first time) and counts
 * down a second at a time, reporting each tick left; the end of the countdown or the skip button
 * ends it, once; a click on the ad before the end reports clicked. Taking the view off the screen
 * pauses the countdown.
 */
public abstract class CountDownSplash {
    private static final int COUNT_DOWN_SECONDS = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout view;
    private final TextView skipView;
    private int remainingSeconds = COUNT_DOWN_SECONDS;
    private boolean shown;
    private boolean ended;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (ended || !view.isAttachedToWindow()) {
                return;
            }
            remainingSeconds--;
            if (remainingSeconds <= 0) {
                end(false);
            } else {
                skipView.setText(skipText());
                onTick(remainingSeconds);
                handler.postDelayed(this, 1000);
            }
        }
    };

    protected CountDownSplash(Context context) {
        view = StandInViews.adBox(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ended) {
                    onClicked();
                }
            }
        });
        skipView = StandInViews.addCorner(view, skipText(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                end(true);
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // posted, so that a listener set right after adding the view hears of the show
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onOnScreen();
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(tick);
            }
        });
    }

    public FrameLayout getView() {
        return view;
    }

    public TextView getSkipView() {
        return skipView;
    }

    /**
     * The first time the view is on screen, with the seconds left.
     */
    protected abstract void onShown(int remainingSeconds);

    /**
     * A second has passed and remainingSeconds (more than 0) are left.
     */
    protected abstract void onTick(int remainingSeconds);

    protected abstract void onClicked();

    /**
     * By the skip button (skipped) or by the end of the countdown.
     */
    protected abstract void onEnded(boolean skipped);

    private String skipText() {
        return "跳过 " + remainingSeconds;
    }

    private void onOnScreen() {
        if (ended || !view.isAttachedToWindow()) {
            return;
        }
        if (!shown) {
            shown = true;
            onShown(remainingSeconds);
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    private void end(boolean skipped) {
        if (ended) {
            return;
        }
        ended = true;
        handler.removeCallbacks(tick);
        onEnded(skipped);
    }
}
