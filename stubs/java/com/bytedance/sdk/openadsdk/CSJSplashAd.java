// Stand-in for the Pangle (CSJ) ad SDK's com.bytedance.sdk.openadsdk.CSJSplashAd: a full-size
// "广告" view with a "跳过" button. Once on screen it reports shown and counts down; the end of the
// countdown closes it with type 2, the skip button with type 1; a click on the ad reports clicked.
// It has no card or click-eye view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.stub.StandInViews;

import java.util.HashMap;
import java.util.Map;

public class CSJSplashAd {
    public static final int CLOSE_TYPE_CLICK_SKIP = 1;
    public static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;
    private static final int COUNT_DOWN_SECONDS = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout splashView;
    private final TextView skipView;
    private SplashAdListener splashAdListener;
    private SplashCardListener splashCardListener;
    private TTAppDownloadListener downloadListener;
    private int remainingSeconds = COUNT_DOWN_SECONDS;
    private boolean shown;
    private boolean closed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (closed || !splashView.isAttachedToWindow()) {
                return;
            }
            remainingSeconds--;
            if (remainingSeconds <= 0) {
                close(CLOSE_TYPE_COUNT_DOWN_OVER);
            } else {
                skipView.setText(skipText());
                handler.postDelayed(this, 1000);
            }
        }
    };

    CSJSplashAd(Context context) {
        splashView = StandInViews.adBox(context);
        splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        splashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!closed && splashAdListener != null) {
                    splashAdListener.onSplashAdClick(CSJSplashAd.this);
                }
            }
        });
        skipView = StandInViews.addCorner(splashView, skipText(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(CLOSE_TYPE_CLICK_SKIP);
            }
        });
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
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

    private String skipText() {
        return "跳过 " + remainingSeconds;
    }

    private void onOnScreen() {
        if (closed || !splashView.isAttachedToWindow()) {
            return;
        }
        if (!shown) {
            shown = true;
            if (splashAdListener != null) {
                splashAdListener.onSplashAdShow(this);
            }
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    private void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        handler.removeCallbacks(tick);
        if (splashAdListener != null) {
            splashAdListener.onSplashAdClose(this, closeType);
        }
    }

    public View getSplashView() {
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        if (splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        container.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSplashAdListener(SplashAdListener listener) {
        splashAdListener = listener;
    }

    public void setSplashCardListener(SplashCardListener listener) {
        splashCardListener = listener;
    }

    /**
     * The stand-in has no card to show after the splash.
     */
    public View getSplashCardView() {
        return null;
    }

    public void showSplashCardView(ViewGroup container, Activity activity) {
    }

    public void hideSkipButton() {
        skipView.setVisibility(View.GONE);
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashCardListener {
        void onSplashCardReadyToShow(CSJSplashAd ad);

        void onSplashCardClick();

        void onSplashCardClose();
    }
}
