/*
 * Acts as a process-wide entry point that initialises the GDT SDK once and hands each ad format to
 * its own helper. getInstance creates the single instance lazily, and its constructor registers
 * the app id and starts the SDK, whose outcome is logged asynchronously. The rewarded-video helper
 * is created once and reused across loads, while the native express and banner helpers are
 * replaced on every play call.
 */
package com.cybevio.zhuandian.common.ad.qqad;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import com.cybevio.zhuandian.common.ad.ADResultListener;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;

public class QQADUtil {

    private static QQADUtil INSTANCE;

    private QQADRewardVideoUtil mQQADRewardVideoUtil;

    private QQADNEUtil mQQADNEUtil;

    private QQADBannerUtil mQQADBannerUtil;


    public QQADUtil() {
        init();
    }

    /**
     * Creates the instance on first use, and that creation is also what starts the SDK.
     */
    public static QQADUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new QQADUtil();
        }
        return INSTANCE;
    }

    private void init() {
        // The app id is registered first, and start then reports success or failure through the
        // callback, which only logs.
        GDTAdSdk.initWithoutStart(AppCtxUtils.getContext(), "YOUR_GDT_APP_ID");
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                AppLog.e("\u4f18\u91cf\u6c47\u521d\u59cb\u5316\u6210\u529f");
            }

            @Override
            public void onStartFailed(Exception e) {
                AppLog.e("\u4f18\u91cf\u6c47\u521d\u59cb\u5316\u5931\u8d25\uff1a" + e.getMessage());
            }
        });
    }

    public void loadRewardVideo(Context context, String posID, String userId, String appId, boolean isWidthPlay, ADResultListener resultListener) {
        if (mQQADRewardVideoUtil == null)
            mQQADRewardVideoUtil = new QQADRewardVideoUtil();

        mQQADRewardVideoUtil.load(context, posID, userId, appId, isWidthPlay, resultListener);
    }

    /**
     * Must follow loadRewardVideo, which is the only place the helper is created.
     */
    public void playRewardVideo() {
        mQQADRewardVideoUtil.playRewardVideo();
    }

    public void playADNE(Context context, String posID, FrameLayout container, ADResultListener resultListener) {
        // A new helper is built on every call, replacing the reference to the previous one.
        mQQADNEUtil = new QQADNEUtil(context, container, resultListener);
        mQQADNEUtil.play(posID);
    }

    public void playBanner(Context context, String posID, FrameLayout container, int width, ADResultListener resultListener) {
        mQQADBannerUtil = new QQADBannerUtil(context, container, width, resultListener);
        mQQADBannerUtil.play(posID);
    }


    public void openSplashAd(Context context) {

    }
}
