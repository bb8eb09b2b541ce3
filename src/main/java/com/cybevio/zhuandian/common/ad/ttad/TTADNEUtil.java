/*
 * Supplies the feed-ad parts of TTExpressAdUtil. The base play() builds the slot and calls load
 * here. The base listeners log through these message builders. The base onRenderSuccess calls
 * beforeAttach before it adds the rendered view.
 */
package com.cybevio.zhuandian.common.ad.ttad;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.cybevio.zhuandian.common.ad.ADResultListener;

/**
 * Loads one Pangle native (feed) express ad into a container and reports to an ADResultListener,
 * as QQADNEUtil does for GDT: success once rendered through loadRewardVideoAdSusscess(true),
 * no ad through loadRewardVideoAdSusscess(false), clicks through adClickListener, the close
 * (dislike) through closeAd. The loading and reporting are TTExpressAdUtil's; unlike the banner,
 * a hidden container is made visible when the ad has rendered.
 */
public class TTADNEUtil extends TTExpressAdUtil {

    /**
     * width and height are the requested size in dp; a height of 0 lets the SDK choose.
     */
    public TTADNEUtil(Context context, TTAdNative ttAdNative, FrameLayout container, int width, int height,
                      ADResultListener adResultListener) {
        super(context, ttAdNative, container, width, height, adResultListener);
    }

    @Override
    void load(TTAdNative ttAdNative, AdSlot adSlot, TTAdNative.NativeExpressAdListener listener) {
        // A native express (feed) request. The base listener keeps the first ad returned and
        // renders it.
        ttAdNative.loadNativeExpressAd(adSlot, listener);
    }

    @Override
    String playLog(String codeId) {
        return "穿山甲信息流广告：" + codeId;
    }

    @Override
    String errorLog(int code, String message) {
        return "穿山甲信息流onError: code+" + code + "; msg:" + message;
    }

    @Override
    String renderFailLog(int code, String msg) {
        return "穿山甲信息流渲染失败：" + code + ";" + msg;
    }

    @Override
    void beforeAttach(FrameLayout container) {
        // Runs on every successful render, before the base class clears and fills the container.
        // The ad is therefore never added to a container that stays out of sight, and visibility
        // is changed only when it is not already VISIBLE.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
    }
}
