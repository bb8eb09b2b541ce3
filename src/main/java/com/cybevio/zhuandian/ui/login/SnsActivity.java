/*
 * Runs a third-party social login and turns the platform's profile into a stored session. On load,
 * it clears the stored token and configures UMShareAPI to authorize before fetching user info. It
 * then requests the profile for the platform chosen by the intent's int extra. infoUmAuthListener
 * posts that profile map to subjectService.snsLogin. On success it stores the returned tokens and
 * opens MainActivity; on error code 1060 it hands the map to LoginAuthorizeActivity; any other
 * outcome shows a toast and finishes. onActivityResult must forward results to UMShareAPI so the
 * platform's answer reaches the listener.
 */
package com.cybevio.zhuandian.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.UnBaseActivity;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.ITokenBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.util.UmengUtil;

import java.io.Serializable;
import java.util.Map;

public class SnsActivity extends UnBaseActivity {

    private UMShareAPI mShareAPI;

    /**
     * Defaults to 0 when the intent has no PARAM_DATA extra. It picks the platform through
     * UmengUtil, is sent with snsLogin and is forwarded to LoginAuthorizeActivity on error 1060.
     */
    private int authorizeType;      //授权登录类型

    private ISubjectService subjectService;

    @Override
    public void loadView() {
        init();
        authorizeType =getIntent().getIntExtra(ConstantUtil.PARAM_DATA, 0);
        loginMode(authorizeType);
    }

    private void init() {
        setContentView(R.layout.activity_login);
        subjectService=SubjectServiceImpl.getInstance();
        // Empties any earlier token before authorization starts, so a failed or cancelled login
        // leaves no old token stored.
        SPUtils.getInstance().put("TOKEN", "");
        UMShareConfig config = new UMShareConfig();
        //设置第三方登录获取用户信息之前先获取授权
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI = UMShareAPI.get(this);
        mShareAPI.setShareConfig(config);

        SPUtils.getInstance().put("LOGIN_TO_MAIN", true);
        SPUtils.getInstance().put("MEASSAGE_FLASH",true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to MainActivity and closes this screen instead of returning to whatever
        // launched the login.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            gotoIntent(MainActivity.class, null);
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 授权登录
     *
     * @param mode 授权登录方式
     */
    private void loginMode(int mode) {
        authorizeType=mode;
        SHARE_MEDIA share_media = UmengUtil.getShareMedia(mode);
        // The dialog stays up until a callback closes it: success, fail, onError and onCancel each
        // do, but onComplete with a null map does not.
        mLoadDialog.show();
        // The result comes back asynchronously through infoUmAuthListener, once onActivityResult
        // has passed the platform's reply to UMShareAPI.
        mShareAPI.getPlatformInfo(this, share_media, infoUmAuthListener);
    }

    /**
     * 授权回调
     */
    private UMAuthListener infoUmAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // 只记录字段名，不记录令牌等内容
            AppLog.e("第三方登录资料:" + (data == null ? "null" : data.keySet().toString()));
            // With a null map nothing is sent, so the activity and dialog remain as they are.
            if (data != null) {
                subjectService.snsLogin(authorizeType, data, null, null,
                        MyApplication.getInstance().getLongitude(),MyApplication.getInstance().getLatitude(),
                        new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String result) {
                        // Checked before dismissing so a dialog is not touched while the activity
                        // is finishing.
                        if (!isFinishing() && mLoadDialog.isShowing()) {
                            mLoadDialog.dismiss();
                        }
                        // The response is parsed as ITokenBean, and its data holds the token,
                        // refresh token and expiry stored below under TOKEN, REFRESH_TOKEN and
                        // expired.
                        ITokenBean token=gson.fromJson(result, ITokenBean.class);
                        SPUtils.getInstance().put("TOKEN", token.getData().getToken());
                        SPUtils.getInstance().put("REFRESH_TOKEN", token.getData().getRefreshToken());
                        SPUtils.getInstance().put("expired", token.getData().getExpired());

                        gotoIntent(MainActivity.class, null);
                        exit();
                    }
                    @Override public void fail(String token, int error, String msg) {
                        if (!isFinishing() && mLoadDialog.isShowing()) {
                            mLoadDialog.dismiss();
                        }
                        // Code 1060 leads to LoginAuthorizeActivity with the login type and the
                        // platform's profile map, passed as Serializable so that screen can
                        // continue the login.
                        if(error==1060){
                            Bundle b=new Bundle();
                            b.putInt(ConstantUtil.PARAM_AUTHORIZE_TYPE,authorizeType);
                            b.putSerializable(ConstantUtil.PARAM_DATA, (Serializable) data);
                            gotoIntent(LoginAuthorizeActivity.class,b);
                        }else{
                            ToastUtil.showShortToast(msg);
                        }
                        // Finishes in both branches, so a failed login never returns to this
                        // screen.
                        finish();
                    }
                });
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Same guard as in success, plus a null check on the dialog, before cancelling it.
            if (!isFinishing() && mLoadDialog != null && mLoadDialog.isShowing()) {
                mLoadDialog.cancel();
            }
            ToastUtil.showShortToast("登录失败");
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (!isFinishing() && mLoadDialog != null && mLoadDialog.isShowing()) {
                mLoadDialog.cancel();
            }
            ToastUtil.showShortToast("取消登录");
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the platform's authorization result would never reach
        // infoUmAuthListener.
        UMShareAPI.get(SnsActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    private void exit() {
        finish();
    }
}
