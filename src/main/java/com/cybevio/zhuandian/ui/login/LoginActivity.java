/*
 * Runs the login entry flow: on entry it clears the stored token and sets app flags, then tries
 * carrier one-tap login through the shared PhoneNumberAuthHelper or goes straight to
 * LoginDoActivity. One-tap login gets a secret from the cache or the server, configures the SDK
 * auth page and asks for a login token. It then trades that token with the server for app tokens,
 * loads the account and finishes with RESULT_OK. A failed secret request, an SDK setup exception,
 * a token failure other than 700000 or a failed account call each launch LoginDoActivity through
 * loginDoResultLauncher, whose result becomes this activity's result.
 */
package com.cybevio.zhuandian.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.umeng.socialize.UMShareConfig;
import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.UnBaseActivity;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpInterface;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IAccountBean;
import com.cybevio.zhuandian.model.IMobileSecretBean;
import com.cybevio.zhuandian.model.ITokenBean;
import com.cybevio.zhuandian.model.bean.AccountBean;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ActivityHolder;
import com.cybevio.zhuandian.util.CheckFastDoubleUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.PhoneNumberAuthHelperUtil;

public class LoginActivity extends UnBaseActivity {

    /**
     * Read from the launching intent in loadView and forwarded to every LoginDoActivity launch;
     * when true, the cancel paths finish without opening MainActivity.
     */
    private boolean isFromWebview;
    /**
     * Relays LoginDoActivity's outcome: its callback copies the child's result code onto this
     * activity and finishes, so the caller sees the fallback screen's result as this screen's
     * result.
     */
    private ActivityResultLauncher<Intent> loginDoResultLauncher;
    @Override
    public void loadView() {
        CheckFastDoubleUtil.getINSTANCE().init();
        MyApplication.getInstance().setIsOtherApp(true);
        init();
        isFromWebview = getIntent().getBooleanExtra(ConstantUtil.PARAM_FROM_WEBVIEW,false);
        // When PARAM_DATA is true (sent after a logout), every other activity is finished, on every
        // path below, so this login screen is the only one left.
        if(getIntent().getBooleanExtra(ConstantUtil.PARAM_DATA,false)) ActivityHolder.getInstance().finishAllActivity(this);
        // Registered ahead of both branches, because the fallback paths below and in the async
        // callbacks call launch on this field and need it set first.
        loginDoResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        setResult(result.getResultCode());
                        finish();
                    }
                });
        // Only when isMobile reports true is one-tap login tried; otherwise the password-style
        // LoginDoActivity is launched directly.
        if (AppCtxUtils.isMobile()) { //手机一键登录
            // If the helper reports a repeated quick entry, this instance finishes without
            // starting another one-tap flow.
            if (CheckFastDoubleUtil.getINSTANCE().isFastDoubleClick()) {
                finish();
                return;
            }
            MyApplication.getInstance().setIsOtherApp(true);
            getAliyunSecret();
        } else {
            AppLog.e("2222222222222222222222222");
            Intent loginDoIntent = new Intent(this, LoginDoActivity.class);
            loginDoIntent.putExtra(ConstantUtil.PARAM_FROM_WEBVIEW, isFromWebview);
            loginDoResultLauncher.launch(loginDoIntent);
        }
        // Runs on both branches, after the login step has been started.
        setStatusBarColor(1);
    }

    private void init(){
        setContentView(R.layout.activity_login);
        // The stored TOKEN is emptied on every entry; a new one is written only by
        // getResultWithToken after a 200 response.
        SPUtils.getInstance().put("TOKEN","");
        UMShareConfig mShareConfig = new UMShareConfig();
        mShareConfig.isNeedAuthOnGetUserInfo(true);
        SPUtils.getInstance().put("LOGIN_TO_MAIN",true);
        SPUtils.getInstance().put("MEASSAGE_FLASH",true);
    }

    /**
     * 获取aliyun密钥
     */
    private void getAliyunSecret() {
        // A non-empty cached MobileSecret skips the network call; an empty or missing one makes
        // the server request below.
        String secret = SPUtils.getInstance().getString("MobileSecret");
        if (TextUtils.isEmpty(secret)) {
            SubjectServiceImpl.getInstance().mobileSecrect(new HttpRequestResponseListener.ResponseResult() {
                @Override
                public void success(String response) {
                    // The secret is read from the data object of the parsed response and passed
                    // straight to aliyunInit.
                    IMobileSecretBean mobile = gson.fromJson(response, IMobileSecretBean.class);
                    aliyunInit(mobile.getData().getSecret());
                }
                @Override
                public void fail(String response, int errorCode, String msg) {
                    // Fetch failure closes the loading dialog and falls back to LoginDoActivity
                    // with the same webview flag.
                    mLoadDialog.dismiss();
                    Intent loginDoIntent = new Intent(LoginActivity.this,LoginDoActivity.class);
                    loginDoIntent.putExtra(ConstantUtil.PARAM_FROM_WEBVIEW,isFromWebview);
                    loginDoResultLauncher.launch(loginDoIntent);
                }
            });
        }else{
            aliyunInit(secret);
        }
    }
    /**Aliyun初始化*/
    private void aliyunInit(String secret){
        // Logs only whether a secret is present, masking its value as ***.
        AppLog.e("一键登录secret："+(TextUtils.isEmpty(secret) ? "" : "***"));
        TokenResultListener mTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                // The loading dialog is closed on each success callback, whatever the code.
                if(mLoadDialog.isShowing()){
                    mLoadDialog.dismiss();
                }
                try  {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    // Per the log texts, 600001 means the auth page opened and is only logged,
                    // while 600000 carries the token that goes on to getResultWithToken; any other
                    // code does nothing here.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + ret);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("TAG", "获取token成功：" + tokenRet.getCode());
                        getResultWithToken(tokenRet.getToken());
                    }
                } catch(Exception e){
                    AppLog.e("一键登录Exception："+e.toString());
                    e.printStackTrace();
                }
            }
            @Override
            public void onTokenFailed(String ret) {
                // Code 700000 closes this screen, opening MainActivity first unless the flow came
                // from a webview or ActivityHolder reports MainActivity at index 1; any other
                // failure code falls back to LoginDoActivity. Both cases are logged afterwards.
                TokenRet tokenRet = gson.fromJson(ret,TokenRet.class);
                if("700000".equals(tokenRet.getCode())){
                    if(!isFromWebview && !ActivityHolder.getInstance().isActivityIndex(MainActivity.class,1)){
                        gotoIntent(MainActivity.class, null);
                    }
                    finish();
                }else{
                    Intent loginDoIntent = new Intent(LoginActivity.this,LoginDoActivity.class);
                    loginDoIntent.putExtra(ConstantUtil.PARAM_FROM_WEBVIEW,isFromWebview);
                    loginDoResultLauncher.launch(loginDoIntent);
                }
                Log.e("TAG", "获取token失败：" + ret);
            }
        };
        try {
            // The helper comes from a shared singleton, so earlier xml and view registrations are
            // removed before a new layout is added below.
            PhoneNumberAuthHelperUtil.getInstance().getPhoneNumberAuthHelper().removeAuthRegisterXmlConfig();
            PhoneNumberAuthHelperUtil.getInstance().getPhoneNumberAuthHelper().removeAuthRegisterViewConfig();
            // The secret is set, then the environment is checked for the login service, before the
            // page is configured and a token is requested.
            PhoneNumberAuthHelperUtil.getInstance().getPhoneNumberAuthHelper().setAuthSDKInfo(secret);
            PhoneNumberAuthHelperUtil.getInstance().getPhoneNumberAuthHelper().checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
            //自定义控制器注册
            PhoneNumberAuthHelperUtil.getInstance().getPhoneNumberAuthHelper().addAuthRegisterXmlConfig(
                    new AuthRegisterXmlConfig.Builder().setLayout(R.layout.aliyun_mobile, new AbstractPnsViewDelegate() {
                        @Override
                        public void onViewCreated(View view) {
                            // The custom aliyun_mobile layout's views are wired in findByW once
                            // the SDK has created them.
                            findByW(view);
                        }
                    }).build());
            // The two privacy links are built from the stored H5_URL prefix plus the privacy and
            // agreement paths from HttpInterface.
            PhoneNumberAuthHelperUtil.getInstance().getPhoneNumberAuthHelper().setAuthUIConfig(new AuthUIConfig.Builder()
                    .setPrivacyBefore("勾选即同意")
                    .setAppPrivacyOne("《隐私政策》", SPUtils.getInstance().getString("H5_URL") + HttpInterface.APP_PRIVACY)
                    .setAppPrivacyTwo("《用户协议》", SPUtils.getInstance().getString("H5_URL") + HttpInterface.APP_AGREEMENT)
                    .setAppPrivacyColor(Color.GRAY, Color.parseColor("#FF9C54"))
                    .setPageBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_bg)) //设置授权页背景资源
                    .setNavHidden(true)
                    .setLogoHidden(false)
                    .setSloganHidden(false)
                    .setSwitchAccHidden(true)
                    .setPrivacyState(false)
                    .setCheckboxHidden(false)
                    .setCheckedImgPath("check_red_sel")
                    .setUncheckedImgPath("check_red_unsel")
                    .setLightColor(true)
                    .setLogBtnToastHidden(false)
                    .setSwitchAccText("其他手机号登录")//换号按钮文字
                    .setSwitchAccHidden(false) //换号按钮不隐藏
                    .setSwitchAccTextSize(14)
                    .setSwitchOffsetY(365) //换号按钮距离屏幕顶部Y offset
                    .setSwitchAccTextColor(Color.parseColor("#FE4E53"))
                    .setLogoImgPath("icon_mobile_1") //登录页logo图标
                    .setLogoHeight(121) //登录页logo的高
                    .setLogoWidth(137) //登录页logo的宽
                    .setLogBtnText("一键登录")//登录页登录按钮文字
                    .setLogBtnOffsetY(300)//登录按钮Y offset
                    .setWebNavTextSize(20)//协议页面标题文字大小
                    .setSloganTextSize(12)//登录页自定义标语字号大小
                    .setSloganOffsetY(240)//登录页自定义标语Y offset
                    .setNumberSize(24) //登录页掩码字号大小
                    .setNumberColor(Color.BLACK)//登录页掩码颜色
                    .setNumFieldOffsetY(190) //登录页掩码Y offset
                    .setAuthPageActIn("in_activity", "out_activity")//授权页动画
                    .setAuthPageActOut("in_activity", "out_activity")
                    .setVendorPrivacyPrefix("《") //个性化条款左运营商包裹符
                    .setVendorPrivacySuffix("》")//个性化条款右运营商包裹符
                    .setLogBtnBackgroundPath("login_btn_bg")//登录按钮背景
                    .setLogBtnTextColor(Color.parseColor("#FE4E53"))//登录按钮文字颜色
                    .setWebNavColor(Color.parseColor("#FFFFFF")) //协议导航栏背景颜色
                    .setStatusBarHidden(false) //状态栏隐藏与否
                    .setStatusBarUIFlag(1)
                    .setStatusBarColor(Color.parseColor("#F4F5F7"))//状态栏背景颜色
                    .setWebViewStatusBarColor(Color.TRANSPARENT)//webview状态栏颜色
                    .setWebNavTextColor(Color.BLACK) //设置隐私协议页面导航条标题颜色
                    .setWebNavReturnImgPath("icon_toback")
                    .setProtocolLayoutGravity(Gravity.CENTER_VERTICAL)//协议Gravity
                    .setProtocolGravity(Gravity.CENTER_VERTICAL)//协议textGravity
                    .create());
            // The listener is attached before getLoginToken so that its result reaches
            // mTokenListener; 5000 is the timeout in milliseconds.
            PhoneNumberAuthHelperUtil.getInstance().getPhoneNumberAuthHelper().setAuthListener(mTokenListener);
            PhoneNumberAuthHelperUtil.getInstance().getPhoneNumberAuthHelper().getLoginToken(this, 5000);
        } catch (Exception e) {
            // Any exception during SDK setup sends the user to LoginDoActivity instead of leaving
            // a blank screen.
            e.printStackTrace();
            Intent loginDoIntent = new Intent(LoginActivity.this,LoginDoActivity.class);
            loginDoIntent.putExtra(ConstantUtil.PARAM_FROM_WEBVIEW,isFromWebview);
            loginDoResultLauncher.launch(loginDoIntent);
            AppLog.e("PhoneNumberAuthHelperUtil："+e);
        }
    }
/**点击事件*/
    private void findByW(View view) {
        // The custom back button follows the same MainActivity rule as code 700000, then closes
        // the SDK auth page before finishing this activity.
        view.findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isFromWebview && !ActivityHolder.getInstance().isActivityIndex(MainActivity.class,1)){
                    gotoIntent(MainActivity.class, null);
                }
                PhoneNumberAuthHelperUtil.getInstance().getPhoneNumberAuthHelper().quitLoginPage();
                finish();
            }
        });
    }

    public void getResultWithToken(String token){
        // Trades the carrier token for app tokens through mobileGet. On success the SDK loading
        // state is hidden, and only code 200 stores TOKEN, REFRESH_TOKEN and expired, closes the
        // auth page and loads the account; other codes leave the auth page open.
        SubjectServiceImpl.getInstance().mobileGet(token, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String response) {
                PhoneNumberAuthHelperUtil.getInstance().getPhoneNumberAuthHelper().hideLoginLoading();
                ITokenBean iTokenBean = gson.fromJson(response, ITokenBean.class);
                if( 200 ==iTokenBean.getCode()){
                    SPUtils.getInstance().put("TOKEN",iTokenBean.getData().getToken());
                    SPUtils.getInstance().put("REFRESH_TOKEN",iTokenBean.getData().getRefreshToken());
                    SPUtils.getInstance().put("expired",iTokenBean.getData().getExpired());
                    PhoneNumberAuthHelperUtil.getInstance().getPhoneNumberAuthHelper().quitLoginPage();
                    usersAccount();
                }
            }
            @Override
            public void fail(String response, int errorCode, String msg) {
                // On failure the message is shown and loading hidden, but the auth page is not
                // closed, so the user stays on it.
                ToastUtil.showShortToast(msg);
                PhoneNumberAuthHelperUtil.getInstance().getPhoneNumberAuthHelper().hideLoginLoading();
            }
        });
    }

    private void usersAccount() {
        // Passes this class's simple name as the first argument. Code 200 stores the account on
        // MyApplication and finishes with RESULT_OK; any other code does nothing.
        SubjectServiceImpl.getInstance().usersAccount(this.getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String response) {
                IAccountBean iAccountBean = gson.fromJson(response, IAccountBean.class);
                if(iAccountBean.getCode() ==200){
                    AccountBean accountBean = iAccountBean.getData();
                    MyApplication.getInstance().setmAccountBean(accountBean);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
            @Override
            public void fail(String response, int errorCode, String msg) {
                ToastUtil.showShortToast(msg);
                // Account load failure shows the message and falls back to LoginDoActivity, even
                // though the tokens were already stored.
                Intent loginDoIntent = new Intent(LoginActivity.this,LoginDoActivity.class);
                loginDoIntent.putExtra(ConstantUtil.PARAM_FROM_WEBVIEW,isFromWebview);
                loginDoResultLauncher.launch(loginDoIntent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set to true again on destroy, as in loadView.
        MyApplication.getInstance().setIsOtherApp(true);
        if(mLoadDialog!=null){
            mLoadDialog = null;
        }
        // When the helper exists, its auth page is closed and the util is cleared, so the SDK page
        // does not stay open after this activity is gone.
        if(PhoneNumberAuthHelperUtil.getInstance().getPhoneNumberAuthHelper()!=null) {
            PhoneNumberAuthHelperUtil.getInstance().getPhoneNumberAuthHelper().quitLoginPage();
            PhoneNumberAuthHelperUtil.getInstance().clear();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes at once and returns true to consume the event; unlike the
        // title_back button, it never opens MainActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
