/*
 * Loads and plays a GDT rewarded video and relays its life cycle to an ADResultListener. Both load
 * overloads store the context and listener, reset mIsLoadSuccess and call reward. reward builds a
 * RewardVideoAD with an anonymous listener, attaches server-side verification options carrying the
 * user id and a JSON payload, and starts loading. The SDK callbacks then dismiss the loading
 * dialog, record success, optionally auto-play once the video is cached, and report reward, click,
 * close and error. The fields are shared across calls, so each load replaces the previous ad and
 * listener, and playRewardVideo shows the ad only when isAdValid accepts it.
 */
package com.cybevio.zhuandian.common.ad.qqad;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.common.ad.ADResultListener;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.util.ToastUtil;

import java.util.Locale;
import java.util.Map;

public class QQADRewardVideoUtil {
    private static QQADRewardVideoUtil INSTANCE;
    protected boolean mIsLoadSuccess;
    private String TAG = "QQADUtil";
    private Context context;
    private ADResultListener mAdListResultListener;
    private RewardVideoAD rewardVideoAD;
    /**
     * Set to 0 when the ad is shown and to 1 on a click, then passed with the reward or error
     * result so the listener can tell whether the user clicked.
     */
    private int click;
    private Dialog mLoadDialog;
    private boolean mIsLoaded;
    /**
     * When true, onVideoCached calls playRewardVideo so the video starts as soon as it is cached.
     */
    private boolean isWidthPlay = false;

    public QQADRewardVideoUtil() {
        init();
    }

    /**
     * Loads without any loading dialog and without auto-play, because isWidthPlay is reset to
     * false here.
     */
    public void load(Context context, String posID, String userId, String appId, ADResultListener resultListener) {
        this.context = context;
        mIsLoadSuccess = false;
        isWidthPlay = false;
        this.mAdListResultListener = resultListener;
        reward(posID, userId, appId);
    }

    /**
     * Loads a reward video while showing a loading dialog.
     *
     * @param isWidthPlay play the video as soon as it is cached
     */
    public void load(Context context, String posID, String userId, String appId, boolean isWidthPlay, ADResultListener resultListener) {
        // The dialog is created and shown on every call. The isWidthPlay branch below only shows
        // it again if it is no longer showing.
        mLoadDialog = BottomDialog.getLoginDialog(context, R.string.loading);
        mLoadDialog.show();
        this.context = context;
        this.isWidthPlay = isWidthPlay;
        if (isWidthPlay) {
            if (mLoadDialog == null) {
                mLoadDialog = BottomDialog.getLoginDialog(context, R.string.loading);
                mLoadDialog.show();
            } else {
                if (!mLoadDialog.isShowing())
                    mLoadDialog.show();

            }
        }
        mIsLoadSuccess = false;
        this.mAdListResultListener = resultListener;
        reward(posID, userId, appId);
    }

    public void playRewardVideo() {
        // Passing true for both isLoadSuccess and showMsg means a valid ad is shown with no toast,
        // while a missing or invalid ad gets a toast and is not shown.
        if (isAdValid(true, (rewardVideoAD != null && rewardVideoAD.isValid()), true)) {
            rewardVideoAD.showAD();
        }
    }

    private void init() {
    }

    private void reward(String posID, String userId, String appId) {
        MyApplication.getInstance().setIsOtherApp(true);
        rewardVideoAD = new RewardVideoAD(context, posID,
                new RewardVideoADListener() {

                    @Override
                    public void onADLoad() {
                        // Dismisses the loading dialog as soon as the ad has loaded, so it does
                        // not stay over the screen.
                        if (mLoadDialog != null && mLoadDialog.isShowing()) {
                            mLoadDialog.dismiss();
                        }
                        mIsLoadSuccess = true;
                        // reward ad type 0: video, 1: page
                        if (rewardVideoAD.getRewardAdType() == 0) {
                            Log.d(TAG,
                                    "eCPMLevel = " + rewardVideoAD.getECPMLevel()
                                            + ", ECPM: " + rewardVideoAD.getECPM()
                                            + " ,video duration = "
                                            + rewardVideoAD.getVideoDuration()
                                            + ", testExtraInfo:"
                                            + rewardVideoAD.getExtraInfo().get("mp")
                                            + ", request_id:"
                                            + rewardVideoAD.getExtraInfo().get("request_id"));
                        } else if (rewardVideoAD.getRewardAdType() == 1) {
                            Log.d(TAG,
                                    "eCPMLevel = " + rewardVideoAD.getECPMLevel()
                                            + ", ECPM: " + rewardVideoAD.getECPM()
                                            + ", testExtraInfo:"
                                            + rewardVideoAD.getExtraInfo().get("mp")
                                            + ", request_id:"
                                            + rewardVideoAD.getExtraInfo().get("request_id"));
                        }
                        mIsLoadSuccess = true;
                        // Success is reported only after the ad-type-specific details have been
                        // logged.
                        mAdListResultListener.loadRewardVideoAdSusscess(true);
                    }

                    @Override
                    public void onVideoCached() {
                        Log.i(TAG, "onVideoCached");
                        if (isWidthPlay) {
                            // playRewardVideo checks rewardVideoAD.isValid() again before showing,
                            // so auto-play never shows an expired ad.
                            playRewardVideo();
                        }
                    }

                    @Override
                    public void onADShow() {

                        // Resets the click flag at each showing, so the reward result reflects
                        // clicks during this showing only.
                        click = 0;
                    }

                    @Override
                    public void onADExpose() {

                    }

                    @Override
                    public void onReward(Map<String, Object> map) {

                        // The reward map is ignored. The listener gets a success with an empty
                        // message and the current click flag.
                        mAdListResultListener.result(true, "", click);
                    }

                    @Override
                    public void onADClick() {
                        AppLog.e("\u5e7f\u544a\u88ab\u70b9\u51fb\uff1aonADClick");
                        click = 1;
                        mAdListResultListener.adClickListener();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onADClose() {
                        mAdListResultListener.closeAd();
                    }

                    @Override
                    public void onError(AdError adError) {
                        // The error path dismisses the dialog, then reports both a load failure
                        // and a failed result, so a caller waiting on either callback gets an
                        // answer.
                        if (mLoadDialog != null && mLoadDialog.isShowing()) {
                            mLoadDialog.dismiss();
                        }

                        AppLog.e("onError, adError=" + String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
                        mAdListResultListener.loadRewardVideoAdSusscess(false);
                        mAdListResultListener.result(false, "", click);
                    }

                });

        // custom data passed on for server-side reward verification
        JsonObject jsonObject = new JsonObject();
        // Appending "" turns the device value into a string, whatever its type.
        jsonObject.addProperty("zDevice", HttpManager.getInstance().getDevice() + "");
        jsonObject.addProperty("os", "1");
        jsonObject.addProperty("appId", appId);
        jsonObject.addProperty("position", posID);

        ServerSideVerificationOptions.Builder builder =
                new ServerSideVerificationOptions.Builder();
        builder.setUserId(userId);
        builder.setCustomData(jsonObject.toString());
        AppLog.e("\u53c2\u6570\uff1a" + userId + ";" + jsonObject.toString());

        ServerSideVerificationOptions options = builder.build();
        // The verification options are attached before loadAD so that they travel with the ad
        // request.
        rewardVideoAD.setServerSideVerificationOptions(options);

        rewardVideoAD.loadAD();

    }

    /**
     * Returns isValidAd in every branch; the flags only decide which toast appears. For example,
     * (false, true, any) shows the load-first toast and returns true; (true, false, true) shows
     * the validity toast and returns false; (true, true, false) shows the validity toast and
     * returns true.
     */
    public static boolean isAdValid(boolean isLoadSuccess, boolean isValidAd, boolean showMsg) {
        if (!isLoadSuccess) {
            ToastUtil.showShortToast("\u8bf7\u52a0\u8f7d\u5e7f\u544a\u6210\u529f\u540e\u518d\u8fdb\u884c\u6821\u9a8c \uff01 ");
            return isValidAd;
        }

        if (showMsg && isValidAd) {
            return isValidAd;
        }
        ToastUtil.showShortToast("\u5e7f\u544a" + (isValidAd ? "\u6709\u6548" : "\u65e0\u6548"));
        return isValidAd;
    }
}
