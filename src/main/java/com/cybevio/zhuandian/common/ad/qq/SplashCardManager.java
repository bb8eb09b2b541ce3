/*
 * Manages one splash card at a time through a single lazily created instance. init stores the
 * activity weakly, along with the ad, the splash view and the callback, and registers a card
 * listener on the ad. A ready report leads to showCard, which removes the splash view, adds a
 * full-size container and lets the ad draw its card there. A close report leads to closeCard,
 * which removes the card, clears every reference and calls onClose.
 */
package com.cybevio.zhuandian.common.ad.qq;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.cybevio.zhuandian.help.AppLog;

import java.lang.ref.WeakReference;

/**
 * Shows the small card that a Pangle splash ad can leave behind in the splash screen. While a card
 * is ready or on screen, canShowInnerActivityCard() is true and the splash screen waits: it leaves
 * through Callback.onClose when the card is closed.
 */
public class SplashCardManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static SplashCardManager INSTANCE;

    /**
     * Held weakly so the manager does not keep a finished splash activity alive; showCard treats a
     * cleared reference as "do not show".
     */
    private WeakReference<Activity> mActivityRef;
    private CSJSplashAd mSplashAd;
    private View mSplashView;
    private Callback mCallback;
    private FrameLayout mCardContainer;
    /**
     * True from the SDK's "card ready" report until the card is closed.
     */
    private boolean mCardReady;

    public interface Callback {
        /**
         * The card is now on screen.
         */
        void onStart();

        /**
         * The card has been closed; the splash screen may leave.
         */
        void onClose();
    }

    public static SplashCardManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SplashCardManager();
        }
        return INSTANCE;
    }

    /**
     * Starts listening for the card of splashAd, shown in activity. Any state of an earlier splash
     * ad is dropped.
     *
     * @param splashView the full-size splash view, taken off the screen once the card shows
     */
    public void init(Activity activity, CSJSplashAd splashAd, View splashView, Callback callback) {
        // Removes any card left by an earlier init before the fields are replaced.
        removeCard();
        mActivityRef = new WeakReference<>(activity);
        mSplashAd = splashAd;
        mSplashView = splashView;
        mCallback = callback;
        mCardReady = false;
        // With a null ad, the fields are still reset, so canShowInnerActivityCard returns false
        // and no listener is registered.
        if (splashAd == null) {
            return;
        }
        // The listener keeps the ad it was made for. Comparing it with mSplashAd ignores reports
        // from an ad that a later init replaced or that closeCard cleared.
        final CSJSplashAd ad = splashAd;
        splashAd.setSplashCardListener(new CSJSplashAd.SplashCardListener() {
            @Override
            public void onSplashCardReadyToShow(CSJSplashAd readyAd) {
                if (ad != mSplashAd) {
                    return;
                }
                showCard();
            }

            @Override
            public void onSplashCardClick() {
                AppLog.e("开屏卡片被点击");
            }

            @Override
            public void onSplashCardClose() {
                if (ad != mSplashAd) {
                    return;
                }
                closeCard();
            }
        });
    }

    /**
     * True while a card is ready or on screen, so the splash screen must not leave yet.
     */
    public boolean canShowInnerActivityCard() {
        return mCardReady;
    }

    private void showCard() {
        Activity activity = mActivityRef == null ? null : mActivityRef.get();
        // If the activity is gone or finishing, no card is shown and mCardReady stays false, so
        // the splash screen does not wait.
        if (activity == null || activity.isFinishing()) {
            mCardReady = false;
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            mCardReady = false;
            return;
        }
        // Set before the views are swapped, so canShowInnerActivityCard is already true while the
        // card is being put up.
        mCardReady = true;
        if (mSplashView != null && mSplashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mSplashView.getParent()).removeView(mSplashView);
        }
        // Drops a container from an earlier ready report, so only one is ever attached.
        removeCard();
        mCardContainer = new FrameLayout(activity);
        // The container covers the whole content root and sits above anything already there.
        content.addView(mCardContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mSplashAd.showSplashCardView(mCardContainer, activity);
        if (mCallback != null) {
            mCallback.onStart();
        }
    }

    private void closeCard() {
        mCardReady = false;
        removeCard();
        // The callback is saved before the fields are cleared and is called last, so onClose may
        // call init again without its new state being wiped.
        Callback callback = mCallback;
        mSplashAd = null;
        mSplashView = null;
        mCallback = null;
        mActivityRef = null;
        if (callback != null) {
            callback.onClose();
        }
    }

    private void removeCard() {
        if (mCardContainer != null) {
            // Detached from its parent and emptied, so the card's views are released with it.
            if (mCardContainer.getParent() instanceof ViewGroup) {
                ((ViewGroup) mCardContainer.getParent()).removeView(mCardContainer);
            }
            mCardContainer.removeAllViews();
            mCardContainer = null;
        }
    }
}
