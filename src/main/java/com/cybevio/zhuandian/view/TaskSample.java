/*
 * Runs network calls made when the app starts or resumes. start sends a location sample when a
 * login token is stored, and then always fetches remote config, whose three URLs are saved in
 * SPUtils. hotStartAd asks the server which splash screen to show and opens a poster screen or one
 * of two ad-network splash screens. Before sending the sample, tasksSample stores an RSA-encrypted
 * flag in ConfigHelp that tells whether the device looks like an emulator. Failures and the sample
 * response are ignored.
 */
package com.cybevio.zhuandian.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.toolbox.Rsa;
import com.google.gson.Gson;
import com.snail.antifake.jni.EmulatorDetectUtil;
import com.cybevio.zhuandian.SplashAdActivity;
import com.cybevio.zhuandian.common.ad.CSJSplashActivity;
import com.cybevio.zhuandian.common.ad.qqad.QQOpenSplashActivity;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.ConfigHelp;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IConfigBean;
import com.cybevio.zhuandian.model.IPostersBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;

public class TaskSample {
    private ISubjectService subjectService;

    public TaskSample() {
        subjectService = SubjectServiceImpl.getInstance();
    }

    /**
     * The location sample needs a stored token, but the config request is sent whether or not the
     * user is logged in.
     */
    public void start(double longitude, double latitude) {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("TOKEN"))) {
            AppLog.e("longitude:" + longitude + ";latitude:" + latitude);
            tasksSample(longitude, latitude);
        }
        config();
    }

    private void config() {
        subjectService.config(this.getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String response) {
                IConfigBean iConfigBean = new Gson().fromJson(response, IConfigBean.class);
                if (iConfigBean != null && iConfigBean.getData() != null) {
                    // These keys are overwritten on every successful config response that
                    // carries data. getData() is not null here.
                    SPUtils.getInstance().put("URL_CARD_LOTTERY", iConfigBean.getData().getLotteryCardV2());
                    SPUtils.getInstance().put("URL_CARD_INCOME", iConfigBean.getData().getIncomeCard());
                    SPUtils.getInstance().put("H5_URL", iConfigBean.getData().getH5Url());
                }
            }

            @Override
            public void fail(String response, int code, String message) {

            }
        });
    }

    //热启动广告
    public void hotStartAd(Activity activity) {
        // Type 1 in the response opens the poster screen, and type 2 opens an ad splash screen
        // chosen by platform. Any other type, or a missing type, opens nothing.
        SubjectServiceImpl.getInstance().posters(this.getClass().getSimpleName(), 1, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String response) {
                IPostersBean iPostersBean = new Gson().fromJson(response, IPostersBean.class);
                if (iPostersBean.getCode() == 200 && iPostersBean.getData() != null && iPostersBean.getData().getModules() != null) {
                    if (iPostersBean.getData().getModules() == 1) {//海报
                        Bundle bundle = new Bundle();
                        // The whole data object is passed as a Serializable. PARAM_DATA3 = 1 is
                        // set on every launched screen here.
                        bundle.putSerializable(ConstantUtil.PARAM_DATA, iPostersBean.getData());
                        bundle.putInt(ConstantUtil.PARAM_DATA3, 1);
                        Intent intent = new Intent(activity, SplashAdActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        // Passing 0 and 0 turns off the transition animation, so the splash
                        // appears without a visible switch.
                        activity.overridePendingTransition(0, 0);
                    } else if (iPostersBean.getData().getModules() == 2) {//广告
                        Bundle bundle = new Bundle();
                        // Platform 1 opens CSJSplashActivity and platform 2 opens
                        // QQOpenSplashActivity, each given the position and the ad id. A null or
                        // other platform opens nothing.
                        if (iPostersBean.getData().getPlatform() != null) {
                            if (iPostersBean.getData().getPlatform() == 1) {//CSJ
                                bundle.putString(ConstantUtil.PARAM_DATA, iPostersBean.getData().getPosition());
                                bundle.putString(ConstantUtil.PARAM_DATA2, iPostersBean.getData().getAdvertisementId());
                                bundle.putInt(ConstantUtil.PARAM_DATA3, 1);
                                Intent intent = new Intent(activity, CSJSplashActivity.class);
                                intent.putExtras(bundle);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(0, 0);
                            } else if (iPostersBean.getData().getPlatform() == 2) {//GDT
                                bundle.putString(ConstantUtil.PARAM_DATA, iPostersBean.getData().getPosition());
                                bundle.putString(ConstantUtil.PARAM_DATA2, iPostersBean.getData().getAdvertisementId());
                                bundle.putInt(ConstantUtil.PARAM_DATA3, 1);
                                Intent intent = new Intent(activity, QQOpenSplashActivity.class);
                                intent.putExtras(bundle);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(0, 0);
                            }
                        }
                    }
                }
            }

            @Override
            public void fail(String response, int code, String message) {

            }
        });
    }

    private void tasksSample(double longitude, double latitude) {
        // The token is checked again so a call without a login sends nothing.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("TOKEN"))) return;

        boolean emulatorFromAll = EmulatorDetectUtil.isEmulatorFromAll(AppCtxUtils.getContext());
        // The emulator check yields "2" on an emulator and "1" otherwise. The flag is encrypted
        // with the public key and stored before the request is sent.
        String zd = Rsa.encryptByPublic(emulatorFromAll ? "2" : "1");//模拟器为2,否则为1
        ConfigHelp.setZd(zd);

        // Both callbacks are empty, so the outcome of the sample request has no effect here.
        subjectService.tasksSample(longitude, latitude, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String response) {
            }

            @Override
            public void fail(String response, int code, String message) {

            }
        });
    }
}
