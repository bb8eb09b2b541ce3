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
 * Loads one Pangle banner express ad into a caller-supplied container and forwards its events to
 * an ADResultListener, as QQADBannerUtil does for GDT: success or failure through
 * loadRewardVideoAdSusscess, clicks through adClickListener, the "close" (dislike) through closeAd.
 */
public class TTADBannerUtil {
    private Context context;
    private TTAdNative mTTAdNative;
    private FrameLayout bannerContainer;
    private ADResultListener mADResultListener;
    private TTNativeExpressAd mTTAd;
    private int click;
    /**
     * Requested size in dp; a height of 0 lets the SDK choose.
     */
    private int width;
    private int height;

    public TTADBannerUtil(Context context, TTAdNative ttAdNative, FrameLayout bannerContainer, int width, int height,
                          ADResultListener adResultListener) {
        this.context = context;
        this.mTTAdNative = ttAdNative;
        this.bannerContainer = bannerContainer;
        this.width = width;
        this.height = height;
        mADResultListener = adResultListener;
    }

    /**
     * Requests one banner for codeId; it is put into the container once rendered.
     */
    public void play(String codeId) {
        AppLog.e("穿山甲banner广告：" + codeId);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLog.e("穿山甲banner：" + code + ";" + message);
                bannerContainer.removeAllViews();
                mADResultListener.loadRewardVideoAdSusscess(false);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    bannerContainer.removeAllViews();
                    mADResultListener.loadRewardVideoAdSusscess(false);
                    return;
                }
                // the earlier banner, if any, is replaced
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(final TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                click = 1;
                mADResultListener.adClickListener();
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                AppLog.e("穿山甲banner渲染失败：" + code + ";" + msg);
                bannerContainer.removeAllViews();
                mADResultListener.loadRewardVideoAdSusscess(false);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // the view is attached only once rendered, so no empty slot shows
                bannerContainer.removeAllViews();
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                bannerContainer.addView(view);
                bannerContainer.setBackground(context.getResources().getDrawable(R.drawable.shape_ad_bg));
                mADResultListener.loadRewardVideoAdSusscess(true);
            }
        });
        // Pangle reports the user closing the banner as a dislike choice.
        if (context instanceof Activity) {
            ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    bannerContainer.removeAllViews();
                    mADResultListener.closeAd();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }
}
