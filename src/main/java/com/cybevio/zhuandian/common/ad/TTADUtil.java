/*
 * Wraps the ad SDK behind one instance that initialises and starts the SDK when it is built,
 * creates ad loaders, and drives native, banner, reward-video and splash ads. The native, banner
 * and reward methods each build a new helper from the ttad package with a freshly created loader
 * and keep it in a field. As a result, playRewardVideo and clear act on the helper from the latest
 * loadRewardVideo. openSplashAd loads a splash into the caller's container and turns the SDK
 * callbacks into ADResultListener results, passing along through the click field whether the ad
 * was clicked.
 */
package com.cybevio.zhuandian.common.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.cybevio.zhuandian.common.ad.ttad.TTADBannerUtil;
import com.cybevio.zhuandian.common.ad.ttad.TTADNEUtil;
import com.cybevio.zhuandian.common.ad.ttad.TTADRewardVideoUtil;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.util.ToastUtil;

public class TTADUtil {

    /**
     * The holder class is initialised, and the single instance built, only when getInstance first
     * runs.
     */
    private static  class TTADUtilHolder {
        private final static TTADUtil INSTANCE = new TTADUtil();
    }
    public static final TTADUtil getInstance() {
       return TTADUtilHolder.INSTANCE;
    }

    /**
     * Returns the ad manager held by the SDK, which getTTAdNative uses to create loaders.
     */
    public TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Replaced by every getTTAdNative call; openSplashAd reuses it and creates one only when it is
     * still null.
     */
    private TTAdNative mTTAdNative;
    private TTADNEUtil mTTADNEUtil;
    private TTADBannerUtil mTTADBannerUtil;
    /**
     * Helper from the latest loadRewardVideo call, used by playRewardVideo and clear.
     */
    private TTADRewardVideoUtil mTTADRewardVideoUtil;
    public static String APP_ID="YOUR_TT_APP_ID";
    /**
     * Set to 0 when a splash load starts and to 1 once that splash is clicked; sent as the third
     * argument of every splash result.
     */
    private int click;


    /**
     * Initialises the SDK; through getInstance this happens once.
     */
    public TTADUtil() {
        init();
    }

    private void init() {
        AppLog.e("穿山甲初始化");
        // init registers the configuration and start begins the SDK. The start callback only logs,
        // so a failed start does not block later calls into this class.
        TTAdSdk.init(AppCtxUtils.getContext(), buildConfig());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                AppLog.e("穿山甲初始化成功");
            }

            @Override
            public void fail(int code, String msg) {
                AppLog.e("穿山甲初始化失败："+msg);
            }
        });
        AppLog.e(" AdvertisementsUtil.getInstance().init();");
    }

    /**
     * Direct downloads are allowed only on the WiFi and 3G network states, notifications are
     * allowed, debug mode is on and multiple processes are supported.
     */
    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(APP_ID)
                .appName("赚点_android")
                .allowShowNotify(true)
                .debug(true).directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G)
                .supportMultiProcess(true)
                .build();
    }

    public TTAdNative getTTAdNative(){
        // Every call creates a new loader bound to the application context, not to the caller's
        // context.
        mTTAdNative = this.get().createAdNative(AppCtxUtils.getContext());
        return mTTAdNative;
    }


    /**
     * 信息流展示
     * @param context 上下文 this
     * @param codeId 广告位id
     * @param view 广告父容器
     * @param width 广告宽度
     * @param height 广告高度
     * @param mTTADResultListener 结果监听
     */
    public void playTTNEAd(Context context,String codeId,FrameLayout view,int width, int height,
                           ADResultListener mTTADResultListener){
        // Each call builds a new native-ad helper that replaces the previous one in mTTADNEUtil.
        mTTADNEUtil=new TTADNEUtil(context,getTTAdNative(),view,width,height,mTTADResultListener);
        mTTADNEUtil.play(codeId);
    }

    /**
     * banner广告
     * @param context 上下文 this
     * @param codeId 广告位id
     * @param view 广告父容器
     * @param width 广告宽度
     * @param height 广告高度
     * @param mTTADResultListener 结果监听
     */
    public void playTTBannerAd(Context context,String codeId,FrameLayout view,int width, int height,
                               ADResultListener mTTADResultListener){
        // Same pattern as playTTNEAd, but for banners kept in mTTADBannerUtil.
        mTTADBannerUtil=new TTADBannerUtil(context,getTTAdNative(),view,width,height,mTTADResultListener);
        mTTADBannerUtil.play(codeId);
    }

    /**
     * 初始化激励视频广告
     * @param context activity对象
     * @param code 广告位id
     * @param userId 用户id
     * @param rewardName 奖励名称
     */
    public void loadRewardVideo(Context context,String code, String userId, String rewardName, boolean isServer,
                                ADResultListener mTTADResultListener){
        // The helper is kept so that the later playRewardVideo call can show the ad this load
        // fetched.
        mTTADRewardVideoUtil=new TTADRewardVideoUtil(context,getTTAdNative(),isServer,mTTADResultListener);
        mTTADRewardVideoUtil.loadAd(code,userId,rewardName);
    }

    /**
     * 播放穿山甲激励视频
     * @param context 穿山甲激励视频需要传入activity对象
     */
    public void playRewardVideo(Activity context){
        // loadRewardVideo must have run first; otherwise the field is null and this call throws
        // NullPointerException.
        mTTADRewardVideoUtil.showRewardVideo(context);

    }
    public void openSplashAd(String code, ViewGroup mSplashContainer,
                             final ADResultListener mTTADResultListener){
        // Resetting click keeps a click on an earlier splash from being reported for this one.
        click=0;
        // Reuses the stored loader when one exists. The request asks for a fixed 1080 by 1920
        // image, and loading is given 3000 ms.
        if (mTTAdNative==null){
            getTTAdNative();
        }
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(code)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //加载开屏广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                AppLog.e("穿山甲开屏错误信息onSplashLoadFail："+error.getCode()+";error:"+error.getMsg());
                // Load failure is reported with the timeout message, whatever the error code was.
                mTTADResultListener.result(false,"开屏广告加载超时",
                        click);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // When either the view or the container is missing, a failure result is sent, yet
                // the listener below is still attached to the ad.
                if (view != null && mSplashContainer != null) {
                    // Clearing first leaves the splash view as the container's only child.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    mTTADResultListener.result(false,
                            "",
                            click);
                }
                //设置SplashView的交互监听器
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        AppLog.e("广告被点击：onAdClicked");
                        mTTADResultListener.adClickListener();
                        // click is set after the listener is told of the click. For example, a
                        // click followed by close type 2 reports result(true, "", 1).
                        click=1;
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        // Close types 2 and 4 report success and type 1 reports failure; any other
                        // close type sends no result.
                        if (closeType==2||closeType==4){
                            mTTADResultListener.result(true,
                                    "",
                                    click);
                        }else if (closeType==1){
                            mTTADResultListener.result(false,
                                    "",
                                    click);
                        }

                    }
                });
                // Download-type ads get a listener that shows progress toasts.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            // hasShow limits the downloading toast to once per ad.
                            if (!hasShow) {
                                ToastUtil.showShortToast("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            ToastUtil.showShortToast("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            ToastUtil.showShortToast("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            ToastUtil.showShortToast("下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            ToastUtil.showShortToast("安装完成...");
                        }
                    });
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                AppLog.e("穿山甲开屏错误信息onSplashRenderFail："+error.getCode()+";error:"+error.getMsg());
                // Render failure reports the same message as a load failure.
                mTTADResultListener.result(false,"开屏广告加载超时",
                        click);
            }
        }, 3000);

    }

    /**
     * Only the reward-video helper is released; before any reward video has been loaded, this does
     * nothing.
     */
    public void clear(){
        if (mTTADRewardVideoUtil!=null){
            mTTADRewardVideoUtil.clear();
        }
    }

}
