/*
 * Shows a single splash ad from the ad SDK and then leaves, starting MainActivity first on a cold
 * start. onCreate binds the layout, reads the ad code, the ad id and the display flags from the
 * intent, and loads the ad. A successful render puts the ad into the full or half-size container,
 * and a load or render failure exits at once. Shows and clicks are reported to the server, and the
 * id returned by the show report is kept in exposeId for the click report. SplashCardManager can
 * hold back the exit, and an onStop followed by onResume forces one.
 */
package com.cybevio.zhuandian.common.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.google.gson.Gson;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.common.ad.qq.SplashCardManager;
import com.cybevio.zhuandian.common.ad.qq.UIUtils;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IAdScreenIncBean;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;

import java.lang.ref.WeakReference;

public class CSJSplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";
    /**
     * Timeout in milliseconds handed to loadSplashAd as its last argument.
     */
    private static final int AD_TIME_OUT = 3000;
    private String mCodeId;
    private boolean mIsExpress = false;
    private boolean mIsHalfSize = false;
    private boolean mIsSplashClickEye = false;
    private FrameLayout mSplashContainer;
    private CSJSplashAd mSplashAd;
    private TTAdNative mTTAdNative;
    /**
     * Set in onStop and checked in onResume, so coming back to this screen after it was fully
     * hidden leaves the splash instead of showing it again.
     */
    private boolean mForceGoMain;
    private FrameLayout mSplashSplashContainer;
    private LinearLayout mSplashHalfSizeLayout;
    /**
     * Ad id read from the PARAM_DATA2 extra and sent with every show and click report.
     */
    private String advertisementId;
    /**
     * Id returned by a successful report. The show report sends 0 in its place, and the click
     * report sends whatever value this holds when the click happens.
     */
    public Integer exposeId;

    private LinearLayout ll_bottom,ll_m;
    /**
     * A value of 0, which is also what a missing PARAM_DATA3 extra yields, means a cold start:
     * MainActivity is launched before finishing. Any other value only finishes, dropping back to
     * the screen underneath.
     */
    public  Integer isHotStart;
    @Override
    public void loadView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad_tt);
        //init view
        mSplashContainer = (FrameLayout) findViewById(R.id.splash_container);
        mSplashHalfSizeLayout = (LinearLayout) findViewById(R.id.splash_half_size_layout);
        mSplashSplashContainer = (FrameLayout) findViewById(R.id.splash_container_half_size);
        ll_bottom=findViewById(R.id.ll_bottom);
        ll_m=findViewById(R.id.ll_m);
        DisplayUtil.getScreenHeight(AppCtxUtils.getContext());

        // Gets a new ad loader from TTADUtil; the first use of TTADUtil also initialises and
        // starts the ad SDK.
        mTTAdNative = TTADUtil.getInstance().getTTAdNative();
        // Extras must be read first, because loadSplashAd builds its request from mCodeId and the
        // later steps read isHotStart and the half-size flag.
        getExtraInfo();
        loadSplashAd();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations makes the splash disappear without a transition.
        overridePendingTransition(0, 0);
    }

    private void getExtraInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mCodeId = intent.getStringExtra(ConstantUtil.PARAM_DATA);
        advertisementId = intent.getStringExtra(ConstantUtil.PARAM_DATA2);
        isHotStart = intent.getIntExtra(ConstantUtil.PARAM_DATA3,0);
        mIsExpress = intent.getBooleanExtra("is_express", false);
        mIsHalfSize = intent.getBooleanExtra("is_half_size", false);
        mIsSplashClickEye = intent.getBooleanExtra("is_splash_click_eye", false);
    }

    @Override
    protected void onResume() {
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    /**
     * Sizes the request to the screen minus the 115 dp bottom strip, then loads the ad; a failure
     * to load or render goes straight to goToMainActivity.
     */
    private void loadSplashAd() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        int realWidth = UIUtils.getScreenWidthInPx(this);
        int realHeight = UIUtils.getScreenHeight(this);
        // leave 115dp at the bottom of the screen for the bottom bar
        float expressViewHeight = UIUtils.px2dip(this, realHeight) - 115;
        // The pixel height sent as the image size is reduced by the same 115 dp, converted to px,
        // so both sizes describe the same area.
        realHeight = realHeight - DisplayUtil.dip2px(AppCtxUtils.getContext(),115);
        AppLog.e("穿山甲code:"+mCodeId);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(realWidth, realHeight)
                .build();

        // Created once per load and attached only after a successful render; it finishes the
        // activity through a WeakReference.
        final CSJSplashAd.SplashAdListener listener = new SplashAdListener(this, mIsSplashClickEye);
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // A null ad returns here without showing anything and without leaving the
                // activity.
                if (ad == null) {
                    return;
                }
                mSplashAd = ad;
                // Half-size mode shows the ad in the smaller container inside the half-size layout
                // and hides the full container; otherwise the half-size layout is hidden.
                if (mIsHalfSize) {
                    mSplashHalfSizeLayout.setVisibility(View.VISIBLE);
                    mSplashAd.showSplashView(mSplashSplashContainer);
                    mSplashContainer.setVisibility(View.GONE);
                } else {
                    mSplashAd.showSplashView(mSplashContainer);
                    mSplashHalfSizeLayout.setVisibility(View.GONE);
                }
                mSplashAd.setSplashAdListener(listener);
                // The download listener is attached only when clicking the ad downloads an app.
                if (mSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    final SplashDownloadListener listener1 = new SplashDownloadListener();
                    //设置下载监听
                    mSplashAd.setDownloadListener(listener1);
                }

                // The card manager receives the activity, the ad and its view. Its onStart hides
                // ll_m. Its onClose launches MainActivity on a cold start, clears the container
                // and finishes, the same steps as goToMainActivity but without the
                // canShowInnerActivityCard check.
                SplashCardManager.getInstance().init(CSJSplashActivity.this, mSplashAd, mSplashAd.getSplashView(), new SplashCardManager.Callback() {
                    @Override
                    public void onStart() {
                        ll_m.setVisibility(View.GONE);
                    }

                    @Override
                    public void onClose() {
                        if (isHotStart==0){
                            Intent intent=new Intent(CSJSplashActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                        if (mSplashContainer!=null)
                        mSplashContainer.removeAllViews();
                        finish();
                    }
                });
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                AppLog.e("穿山甲开屏错误信息onSplashLoadFail："+error.getCode()+";error:"+error.getMsg());
                // Load and render failures both leave the splash as if the ad had ended.
                goToMainActivity();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                AppLog.e("穿山甲开屏错误信息onSplashRenderFail："+error.getCode()+";error:"+error.getMsg());
                goToMainActivity();
            }
        }, AD_TIME_OUT);


    }

    /**
     * Handles show, click and close of the rendered ad; as an inner class it reads and writes the
     * activity's advertisementId, exposeId and isHotStart.
     */
    public class SplashAdListener implements CSJSplashAd.SplashAdListener {
        public WeakReference<Activity> mContextRef;
        private boolean mIsSplashClickEye;

        public SplashAdListener(Activity context, boolean isSplashClickEye) {
            mContextRef = new WeakReference<>(context);
            this.mIsSplashClickEye = isSplashClickEye;
        }

        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            Log.d(TAG, "onAdShow");

            // Reports the show with 0 in the exposeId slot because no id exists yet. A response
            // with code 200 stores its data as exposeId, and failures are ignored.
            SubjectServiceImpl.getInstance().advertisementsScreenInc(0, 2, 1, 0, advertisementId, new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void success(String response) {
                    AppLog.e("advertisementsScreenInc:"+response);
                    IAdScreenIncBean iAdScreenIncBean=gson.fromJson(response,IAdScreenIncBean.class);
                    if (iAdScreenIncBean.getCode()==200){
                        exposeId=iAdScreenIncBean.getData();
                    }
                }

                @Override
                public void fail(String message, int code, String error) {

                }
            });
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            AppLog.e("onAdClicked");


            // Sends the current exposeId; if the show report has not come back yet, this is still
            // the earlier value. A 200 response replaces exposeId again.
            SubjectServiceImpl.getInstance().advertisementsScreenInc(exposeId, 2, 0, 1, advertisementId, new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void success(String response) {
                    AppLog.e("advertisementsScreenInc:"+response);
                    IAdScreenIncBean iAdScreenIncBean=new Gson().fromJson(response,IAdScreenIncBean.class);
                    if (iAdScreenIncBean.getCode()==200){
                        exposeId=iAdScreenIncBean.getData();

                    }
                }

                @Override
                public void fail(String message, int code, String error) {

                }
            });
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            AppLog.e("穿山甲 onSplashAdClose closeType："+closeType);
            // Every close type takes the same exit path.
            goToMainActivity(mIsSplashClickEye);
        }

        private void showToast(Context context, String str) {
            if (context != null) {
                TextUtils.isEmpty(str);
            }
        }

        private void goToMainActivity(boolean mIsSplashClickEye) {
            if (mContextRef.get() == null) {
                return;
            }

            // When the card manager can show its card inside the activity, the exit is left to the
            // card's onClose callback.
            if (SplashCardManager.getInstance().canShowInnerActivityCard()) {
                return;
            }

            if (isHotStart==0){
                Intent intent=new Intent(CSJSplashActivity.this, MainActivity.class);
                startActivity(intent);
            }
            mContextRef.get().finish();
        }
    }

    /**
     * Exit path for load and render failures and for a return after onStop. Unlike the listener's
     * version, it also empties the ad container before finishing.
     */
    private void goToMainActivity() {
        if (SplashCardManager.getInstance().canShowInnerActivityCard()) {
            return;
        }
        if (isHotStart==0){
            Intent intent=new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        if (mSplashContainer!=null)
        mSplashContainer.removeAllViews();
        finish();
    }


    /**
     * Logs the download progress of a download-type ad; hasShow makes the downloading message
     * appear only once per listener.
     */
    public static class SplashDownloadListener implements TTAppDownloadListener {
        private boolean hasShow = false;

        @Override
        public void onIdle() {

        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (!hasShow) {
                Log.d(TAG, "下载中...");
                hasShow = true;
            }

        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载暂停...");
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载失败...");
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d(TAG, "下载完成...");

        }

        @Override
        public void onInstalled(String fileName, String appName) {
            Log.d(TAG, "安装完成...");

        }
    }

}
