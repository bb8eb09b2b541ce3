/*
 * play builds a one-ad slot at the requested size and hands it to the subclass's load. The load
 * listener either clears the container and reports failure, or keeps the first ad in mTTAd, binds
 * its interaction and dislike listeners, and renders it. The render callbacks finish the job: a
 * failure clears the container, and a success runs beforeAttach, swaps the rendered view into the
 * container and reports success. All these callbacks share mTTAd and container, so each play
 * replaces the ad shown by the one before.
 */
package com.cybevio.zhuandian.common.ad.ttad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.common.ad.ADResultListener;
import com.cybevio.zhuandian.help.AppLog;

import java.util.List;

/**
 * What TTADBannerUtil and TTADNEUtil share: loads one Pangle express ad into a container and
 * reports to an ADResultListener: success once rendered through loadRewardVideoAdSusscess(true),
 * no ad or a failed render through loadRewardVideoAdSusscess(false), clicks through
 * adClickListener, the close (dislike) through closeAd. A subclass names the request and its log
 * texts.
 */
abstract class TTExpressAdUtil {
    private Context context;
    private TTAdNative mTTAdNative;
    private FrameLayout container;
    private ADResultListener mADResultListener;
    /**
     * The ad this instance currently owns; it is destroyed when a newer one loads.
     */
    private TTNativeExpressAd mTTAd;
    private int click;
    /**
     * Requested size in dp; a height of 0 lets the SDK choose.
     */
    private int width;
    private int height;

    TTExpressAdUtil(Context context, TTAdNative ttAdNative, FrameLayout container, int width, int height,
                    ADResultListener adResultListener) {
        this.context = context;
        this.mTTAdNative = ttAdNative;
        this.container = container;
        this.width = width;
        this.height = height;
        mADResultListener = adResultListener;
    }

    /**
     * Sends the request for this kind of express ad.
     */
    abstract void load(TTAdNative ttAdNative, AdSlot adSlot, TTAdNative.NativeExpressAdListener listener);

    abstract String playLog(String codeId);

    abstract String errorLog(int code, String message);

    abstract String renderFailLog(int code, String msg);

    /**
     * Called once the ad has rendered, before it is put into the container.
     */
    void beforeAttach(FrameLayout container) {
    }

    /**
     * Requests one ad for codeId; it is put into the container once rendered.
     */
    public void play(String codeId) {
        AppLog.e(playLog(codeId));
        // The count of 1 matches the use of ads.get(0) below; the width and height come from the
        // constructor.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
        load(mTTAdNative, adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLog.e(errorLog(code, message));
                // Clearing also removes an earlier ad view, so a failed refresh leaves the
                // container empty rather than showing the old ad.
                container.removeAllViews();
                mADResultListener.loadRewardVideoAdSusscess(false);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null and an empty list are both treated like an error.
                if (ads == null || ads.isEmpty()) {
                    container.removeAllViews();
                    mADResultListener.loadRewardVideoAdSusscess(false);
                    return;
                }
                // the previous ad, if any, is destroyed before the new one takes the container
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                // Only the first ad is kept, even if more are returned.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // The outcome comes back through onRenderSuccess or onRenderFail, which is why the
                // listener is bound just before.
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(final TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // Records the click; adClickListener is told of every click, not only the first.
                click = 1;
                mADResultListener.adClickListener();
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                AppLog.e(renderFailLog(code, msg));
                container.removeAllViews();
                mADResultListener.loadRewardVideoAdSusscess(false);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Runs before any change to the views so a subclass can prepare the container
                // first, as TTADNEUtil does by making it visible.
                beforeAttach(container);
                // the view is attached only once rendered, so no empty slot shows
                container.removeAllViews();
                // Android's addView throws IllegalStateException for a view that still has a
                // parent, so the view is detached first.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                // The background is set only on a successful render; the failure paths leave it as
                // it was.
                container.setBackground(context.getResources().getDrawable(R.drawable.shape_ad_bg));
                mADResultListener.loadRewardVideoAdSusscess(true);
            }
        });
        // Pangle reports the user closing the ad as a dislike choice.
        if (context instanceof Activity) {
            // Without an Activity no dislike callback is set, so closeAd is never reported for
            // that ad.
            ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Any dislike choice counts as a close; position, value and enforce are not
                    // looked at.
                    container.removeAllViews();
                    mADResultListener.closeAd();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }
}
