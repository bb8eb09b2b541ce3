/*
 * The banner variant of TTExpressAdUtil. The constructor hands everything to the base class, load
 * picks the SDK's banner express request, and the three string methods give the banner-labelled
 * log lines.
 */
package com.cybevio.zhuandian.common.ad.ttad;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.cybevio.zhuandian.common.ad.ADResultListener;

/**
 * Loads one Pangle banner express ad into a caller-supplied container and forwards its events to
 * an ADResultListener, as QQADBannerUtil does for GDT: success or failure through
 * loadRewardVideoAdSusscess, clicks through adClickListener, the "close" (dislike) through closeAd.
 * The loading and reporting are TTExpressAdUtil's.
 */
public class TTADBannerUtil extends TTExpressAdUtil {

    /**
     * width and height are the requested size in dp; a height of 0 lets the SDK choose.
     */
    public TTADBannerUtil(Context context, TTAdNative ttAdNative, FrameLayout bannerContainer, int width, int height,
                          ADResultListener adResultListener) {
        super(context, ttAdNative, bannerContainer, width, height, adResultListener);
    }

    @Override
    void load(TTAdNative ttAdNative, AdSlot adSlot, TTAdNative.NativeExpressAdListener listener) {
        // The only banner-specific call; adSlot and listener come from the base class.
        ttAdNative.loadBannerExpressAd(adSlot, listener);
    }

    @Override
    String playLog(String codeId) {
        // The log text ends with the placement id; the other two log methods end with the code and
        // the message, joined by ";".
        return "穿山甲banner广告：" + codeId;
    }

    @Override
    String errorLog(int code, String message) {
        return "穿山甲banner：" + code + ";" + message;
    }

    @Override
    String renderFailLog(int code, String msg) {
        return "穿山甲banner渲染失败：" + code + ";" + msg;
    }
}
