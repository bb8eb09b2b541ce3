/*
 * loadAd shows a loading dialog, builds an AdSlot with a JSON media extra and requests a reward
 * video. The load callback stores the ad in mttRewardVideoAd and binds the interaction listener.
 * The ad is then played by showRewardVideo, called either by the caller or by the cache callback
 * when isServer is set and the context is an Activity. The click field is shared by the
 * interaction callbacks: it is reset on each show and passed with every result call.
 * showRewardVideo consumes the stored ad, and clear drops both the ad and the dialog.
 */
package com.cybevio.zhuandian.common.ad.ttad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.JsonObject;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.common.ad.ADResultListener;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.util.ToastUtil;

/**
 * Loads and shows one Pangle reward video, the twin of QQADRewardVideoUtil: a loading dialog while
 * loading, loadRewardVideoAdSusscess with the load outcome, adClickListener on clicks,
 * result(verified, msg, click) once the reward is decided, closeAd when the video page closes.
 */
public class TTADRewardVideoUtil {
    private Context context;
    private TTAdNative mTTAdNative;
    private ADResultListener mADResultListener;
    private TTRewardVideoAd mttRewardVideoAd;
    private Dialog mLoadDialog;
    /**
     * 1 once the user has tapped the video bar during the current showing, else 0. It is passed
     * unchanged with each result call.
     */
    private int click;
    /**
     * Play the video as soon as it is cached, without a separate showRewardVideo call (the callers
     * that pass true never call it).
     */
    private boolean isServer;

    public TTADRewardVideoUtil(Context context, TTAdNative ttAdNative, boolean isServer, ADResultListener adResultListener) {
        this.context = context;
        this.mTTAdNative = ttAdNative;
        this.isServer = isServer;
        mADResultListener = adResultListener;
    }

    /**
     * @param code       ad position id
     * @param userId     user id handed to server-side reward verification
     * @param rewardName reward name; the callers pass the app id of the ad configuration here
     */
    public void loadAd(final String code, String userId, String rewardName) {
        mLoadDialog = BottomDialog.getLoginDialog(context, R.string.loading);
        mLoadDialog.show();
        MyApplication.getInstance().setIsOtherApp(true);

        // custom data passed on for server-side reward verification, as for GDT
        JsonObject jsonObject = new JsonObject();
        // Appending "" turns the device value into a String whatever its type.
        jsonObject.addProperty("zDevice", HttpManager.getInstance().getDevice() + "");
        jsonObject.addProperty("os", "1");
        jsonObject.addProperty("appId", rewardName);
        jsonObject.addProperty("position", code);
        AppLog.e("穿山甲激励视频参数：" + userId + ";" + jsonObject.toString());

        // The JSON goes in as the media extra for reward verification, while userId and rewardName
        // are set as their own slot fields.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(code)
                .setUserID(userId)
                .setRewardName(rewardName)
                .setMediaExtra(jsonObject.toString())
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                dismissLoadDialog();
                AppLog.e("穿山甲激励视频onError：" + errorCode + ";" + message);
                // A load error reports both a failed load and a failed reward, so a caller waiting
                // on either callback hears back. Here click is whatever the previous showing left,
                // or 0 on a fresh instance.
                mADResultListener.loadRewardVideoAdSusscess(false);
                mADResultListener.result(false, message, click);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                dismissLoadDialog();
                // Stored before success is reported, so a showRewardVideo call made from inside
                // loadRewardVideoAdSusscess(true) finds the ad.
                mttRewardVideoAd = ad;
                bindAdListener(ad);
                mADResultListener.loadRewardVideoAdSusscess(true);
            }

            // The overload without arguments stays empty; auto-play happens in the overload below,
            // which receives the ad.
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                AppLog.e("穿山甲激励视频onRewardVideoCached");
                // Auto-play needs an Activity to host the video page. With any other Context the
                // ad stays loaded until showRewardVideo is called. After an auto-play a later
                // showRewardVideo only toasts, because the ad has been consumed.
                if (isServer && context instanceof Activity) {
                    showRewardVideo((Activity) context);
                }
            }
        });
    }

    private void bindAdListener(TTRewardVideoAd ad) {
        // Bound once per loaded ad, before success is reported, so every callback is in place by
        // the time the video can be shown.
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                // clicks are counted per showing
                click = 0;
            }

            @Override
            public void onAdVideoBarClick() {
                AppLog.e("广告被点击：onAdVideoBarClick");
                // Any number of taps still leaves click at 1, but adClickListener fires on every
                // tap.
                click = 1;
                mADResultListener.adClickListener();
            }

            @Override
            public void onAdClose() {
                mADResultListener.closeAd();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                AppLog.e("穿山甲激励视频播放出错");
                // A playback error reports a failed reward with the click state so far.
                mADResultListener.result(false, "视频播放出错", click);
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,
                                       int errorCode, String errorMsg) {
                // the outcome is reported once, from onRewardArrived
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                // The only place a granted reward is reported. The empty message goes with the
                // SDK's validity flag, whereas the error paths pass a text.
                mADResultListener.result(isRewardValid, "", click);
            }
        });
    }

    /**
     * Plays the loaded video once; without a loaded video it only tells the user.
     */
    public void showRewardVideo(Activity activity) {
        // Also true after a previous show, after clear, or before onRewardVideoAdLoad has run.
        if (mttRewardVideoAd == null) {
            ToastUtil.showShortToast("广告无效");
            return;
        }
        TTRewardVideoAd ad = mttRewardVideoAd;
        // a Pangle reward video can be shown only once
        mttRewardVideoAd = null;
        ad.showRewardVideoAd(activity);
    }

    /**
     * Drops the loaded video and closes the loading dialog.
     */
    public void clear() {
        dismissLoadDialog();
        // A later showRewardVideo then only toasts. Callbacks from an ad already showing still
        // reach the listener, because its interaction listener stays bound.
        mttRewardVideoAd = null;
    }

    private void dismissLoadDialog() {
        // Covers clear being called before loadAd ever made the dialog, and a dialog already
        // closed by a load callback.
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
    }
}
