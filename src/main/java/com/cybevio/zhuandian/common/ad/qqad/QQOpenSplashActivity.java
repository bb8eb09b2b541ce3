/*
 * Reads from the intent the placement id, the app's own ad id and the start flag, then creates one
 * SplashAD that fetches and shows into splashContainer. The SDK callbacks drive the screen:
 * exposure and click each report to the server through advertisementsScreenInc, while dismissal or
 * no ad calls goToMainActivity. onStop sets a flag so that coming back to the screen also leaves.
 * mLeaving makes goToMainActivity act only once, whichever path gets there first.
 */
package com.cybevio.zhuandian.common.ad.qqad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.databinding.ActivitySplashQqBinding;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IAdScreenIncBean;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;

/**
 * Full-screen GDT (Youlianghui) splash ad screen, the twin of CSJSplashActivity. Whatever the
 * outcome (closed, no ad, back from a click), it leaves by opening MainActivity on a cold start and
 * finishing itself; on a hot start it only finishes, returning to the screen underneath.
 */
public class QQOpenSplashActivity extends BaseActivity {

    /**
     * Milliseconds the SDK is given to load the splash ad before reporting no ad.
     */
    private static final int AD_TIME_OUT = 3000;

    private ActivitySplashQqBinding binding;
    private SplashAD splashAD;
    private String mPosId;
    private String advertisementId;
    /**
     * Id from the server's answer to an exposure or click report; it stays null until one of them
     * succeeds.
     */
    public Integer exposeId;
    /**
     * 0 means cold start, so MainActivity is started on exit; any other value just finishes.
     */
    public Integer isHotStart;
    /**
     * Set in onStop and checked in onResume.
     */
    private boolean mForceGoMain;
    /**
     * Stops goToMainActivity from running twice, for example on a dismissal that arrives after a
     * forced exit.
     */
    private boolean mLeaving;

    @Override
    public void loadView() {
        binding = ActivitySplashQqBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // only the ad container, its placeholder image and the bottom bar are used here
        binding.preloadView.setVisibility(View.GONE);
        binding.skipView.setVisibility(View.GONE);
        binding.splashLoadAdClose.setVisibility(View.GONE);
        binding.splashLoadAdDisplay.setVisibility(View.GONE);
        binding.splashLoadAdOnly.setVisibility(View.GONE);
        binding.splashLoadAdRefresh.setVisibility(View.GONE);
        binding.splashLoadAdStatus.setVisibility(View.GONE);

        // makes sure the SDK has been set up before the splash ad is requested
        QQADUtil.getInstance();
        // Extras are read before loadSplashAd, which needs mPosId.
        getExtraInfo();
        loadSplashAd();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations removes the window transition, so every exit through
        // finish is instant.
        overridePendingTransition(0, 0);
    }

    private void getExtraInfo() {
        Intent intent = getIntent();
        // mPosId goes to the SDK, while advertisementId is passed only to the server reports.
        mPosId = intent.getStringExtra(ConstantUtil.PARAM_DATA);
        advertisementId = intent.getStringExtra(ConstantUtil.PARAM_DATA2);
        // Defaults to 0 when the extra is missing, which is treated as a cold start.
        isHotStart = intent.getIntExtra(ConstantUtil.PARAM_DATA3, 0);
    }

    /**
     * Once the screen has been stopped, for example after leaving through an ad click, coming back
     * skips the ad and goes straight on.
     */
    @Override
    protected void onResume() {
        // onResume also runs on the first launch, but mForceGoMain is still false then, so the ad
        // goes on loading.
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any stop, including one caused by an ad click opening another screen, makes the next
        // resume leave.
        mForceGoMain = true;
    }

    private void loadSplashAd() {
        AppLog.e("优量汇开屏code:" + mPosId);
        splashAD = new SplashAD(this, mPosId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                AppLog.e("优量汇开屏 onADDismissed");
                goToMainActivity();
            }

            @Override
            public void onNoAD(AdError error) {
                AppLog.e("优量汇开屏错误信息onNoAD：" + error.getErrorCode() + ";error:" + error.getErrorMsg());
                // without an ad the app continues at once
                goToMainActivity();
            }

            @Override
            public void onADPresent() {
                // The placeholder image is hidden once the ad is drawn, so it shows only while
                // loading.
                binding.splashHolder.setVisibility(View.GONE);
            }

            @Override
            public void onADClicked() {
                AppLog.e("优量汇开屏 onADClicked");
                // If the exposure report has not returned yet, exposeId is still null here.
                SubjectServiceImpl.getInstance().advertisementsScreenInc(exposeId, 2, 0, 1, advertisementId, new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String response) {
                        AppLog.e("advertisementsScreenInc:" + response);
                        IAdScreenIncBean iAdScreenIncBean = new Gson().fromJson(response, IAdScreenIncBean.class);
                        // When the code is not 200, or the request fails, exposeId stays as it
                        // was; failures are ignored.
                        if (iAdScreenIncBean.getCode() == 200) {
                            exposeId = iAdScreenIncBean.getData();
                        }
                    }

                    @Override
                    public void fail(String message, int code, String error) {

                    }
                });
            }

            @Override
            public void onADTick(long millisUntilFinished) {
            }

            @Override
            public void onADExposure() {
                AppLog.e("优量汇开屏 onADExposure");
                // Reports the impression; the exposeId returned here is sent along with a later
                // click report.
                SubjectServiceImpl.getInstance().advertisementsScreenInc(0, 2, 1, 0, advertisementId, new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String response) {
                        AppLog.e("advertisementsScreenInc:" + response);
                        IAdScreenIncBean iAdScreenIncBean = gson.fromJson(response, IAdScreenIncBean.class);
                        // A successful exposure report sets exposeId; a later successful click
                        // report overwrites it with its own id.
                        if (iAdScreenIncBean.getCode() == 200) {
                            exposeId = iAdScreenIncBean.getData();
                        }
                    }

                    @Override
                    public void fail(String message, int code, String error) {

                    }
                });
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
            }
        }, AD_TIME_OUT);
        // Loads and then shows the ad in the container. From here on, the listener above, together
        // with AD_TIME_OUT, decides when the screen leaves.
        splashAD.fetchAndShowIn(binding.splashContainer);
    }

    /**
     * Leaves once: opens MainActivity on a cold start, then finishes.
     */
    private void goToMainActivity() {
        if (mLeaving) {
            return;
        }
        mLeaving = true;
        // isHotStart is unboxed here; getExtraInfo always sets it, defaulting to 0, so it is never
        // null at this point.
        if (isHotStart == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        // The ad views are removed before finishing.
        binding.splashContainer.removeAllViews();
        finish();
    }
}
