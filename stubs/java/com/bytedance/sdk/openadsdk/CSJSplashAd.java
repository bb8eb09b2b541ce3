// Stand-in for the Pangle (CSJ) ad SDK's com.bytedance.sdk.openadsdk.CSJSplashAd: a full-size
// "广告" view with a "跳过" button. Once on screen it reports shown and counts down; the end of the
// countdown closes it with type 2, the skip button with type 1; a click on the ad reports clicked.
// It has no card or click-eye view. The splash view and its countdown are CountDownSplash's.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.stub.CountDownSplash;

import java.util.HashMap;
import java.util.Map;

public class CSJSplashAd {
    public static final int CLOSE_TYPE_CLICK_SKIP = 1;
    public static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;

    private final CountDownSplash splash;
    private SplashAdListener splashAdListener;
    private SplashCardListener splashCardListener;
    private TTAppDownloadListener downloadListener;

    CSJSplashAd(Context context) {
        splash = new CountDownSplash(context) {
            @Override
            protected void onShown(int remainingSeconds) {
                if (splashAdListener != null) {
                    splashAdListener.onSplashAdShow(CSJSplashAd.this);
                }
            }

            @Override
            protected void onTick(int remainingSeconds) {
            }

            @Override
            protected void onClicked() {
                if (splashAdListener != null) {
                    splashAdListener.onSplashAdClick(CSJSplashAd.this);
                }
            }

            @Override
            protected void onEnded(boolean skipped) {
                if (splashAdListener != null) {
                    splashAdListener.onSplashAdClose(CSJSplashAd.this,
                            skipped ? CLOSE_TYPE_CLICK_SKIP : CLOSE_TYPE_COUNT_DOWN_OVER);
                }
            }
        };
        splash.getView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getSplashView() {
        return splash.getView();
    }

    public void showSplashView(ViewGroup container) {
        View splashView = splash.getView();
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

    /**
     * Does nothing here; in the Pangle SDK this shows the splash card in the container.
     */
    public void showSplashCardView(ViewGroup container, Activity activity) {
    }

    public void hideSkipButton() {
        splash.getSkipView().setVisibility(View.GONE);
    }

    /**
     * Always the landing-page type here, whatever the ad; the SDK reports each ad's own
     * interaction type.
     */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * Always a new empty map here; the SDK fills it with the ad's extra information.
     */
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
