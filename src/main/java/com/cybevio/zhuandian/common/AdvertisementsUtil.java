/*
 * Routes ad requests to one of two ad helpers by a platform number: 1 goes to TTADUtil, 2 goes to
 * QQADUtil, and any other value is reported to the listener as a failure with click 0. The single
 * instance touches both helpers when it is created so their SDKs start up. It also remembers the
 * platform of the last load, so a later play call reaches the same helper.
 */
package com.cybevio.zhuandian.common;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cybevio.zhuandian.common.ad.ADResultListener;
import com.cybevio.zhuandian.common.ad.TTADUtil;
import com.cybevio.zhuandian.common.ad.qqad.QQADUtil;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.util.DisplayUtil;

public class AdvertisementsUtil {
    /**
     * Created lazily by the first getInstance call and reused afterwards.
     */
    private static AdvertisementsUtil INSTANCE;

    public interface AdListResultListener {
        public void result(boolean b, String s);
    }

    /**
     * Platform of the most recent getRewardScreenVideo or playDialogAd call. playTTRewardVideo
     * reads it, so a reward video must be loaded before it is played.
     */
    private int platform;

    /**
     * Calling both getInstance methods here makes each ad SDK wrapper initialise before any ad is
     * requested.
     */
    public AdvertisementsUtil() {
        AppLog.e("穿山甲初始化 AdvertisementsUtil");
        TTADUtil.getInstance();
        QQADUtil.getInstance();
    }

    public static AdvertisementsUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AdvertisementsUtil();
        }
        return INSTANCE;
    }

    public void getRewardScreenVideo(Activity context, int platform,String code, String userId,
                                     String rewardName, boolean isServer,
                                     ADResultListener mTTADResultListener) {
        this.platform=platform;
        if (platform==1){
            TTADUtil.getInstance().loadRewardVideo(context, code, userId, rewardName, isServer, mTTADResultListener);
        }else if (platform==2){
            QQADUtil.getInstance().loadRewardVideo(context, code, userId, rewardName, isServer, mTTADResultListener);
        }else {
            mTTADResultListener.result(false,"platform参数错误",0);
        }

    }

    /**
     * Platforms other than 1 or 2 do nothing and give no callback.
     */
    public void playTTRewardVideo(Activity context) {
        if (platform==1){
            TTADUtil.getInstance().playRewardVideo(context);
        }else if (platform==2){
            QQADUtil.getInstance().playRewardVideo();
        }
    }

    public void playDialogAd(Context context, FrameLayout container, int platform,String codeId, int type, int width, int Height,
                                     ADResultListener mTTADResultListener) {
        this.platform=platform;
        if (platform==1){
            // Type 1 is a native ad and type 2 a banner; any other type returns without calling
            // the listener.
            if (type == 1) {
                TTADUtil.getInstance().playTTNEAd(context, codeId, container, width, Height, mTTADResultListener);
            } else if (type == 2) {
                TTADUtil.getInstance().playTTBannerAd(context, codeId, container, width, Height, mTTADResultListener);
            }
        }else if (platform==2){
            if (type == 1) {
                QQADUtil.getInstance().playADNE(context,codeId, container, mTTADResultListener);
            } else if (type == 2) {
                // Only this path converts width from dp to px; the native path for platform 2
                // ignores width and height.
                QQADUtil.getInstance().playBanner(context,codeId,container,  DisplayUtil.dip2px(context,width), mTTADResultListener);
            }
        }else {
            mTTADResultListener.result(false,"platform参数错误",0);
        }
    }

    /**
     * Splash ads always go through TTADUtil and leave the stored platform unchanged.
     */
    public void TTADOpenShow(String code, ViewGroup container, ADResultListener mTTADResultListener) {
        TTADUtil.getInstance().openSplashAd(code, container, mTTADResultListener);
    }


}
