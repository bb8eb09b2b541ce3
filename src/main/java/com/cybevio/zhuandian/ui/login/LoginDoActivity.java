/*
 * Login screen that hosts two login fragments in one container and also offers social login
 * through the Umeng SDK. Setup blanks the stored token, configures UMShareAPI, shows the
 * verification fragment and registers on EventBus, so posted Integer events can switch fragments.
 * A social button checks the visible fragment's checkError, then asks the SDK for platform info;
 * infoUmAuthListener sends that data to snsLogin. On success the tokens are saved and usersAccount
 * fetches the account before leaving; server code 1060 opens LoginAuthorizeActivity instead.
 * onActivityResult must forward to UMShareAPI or the SDK callbacks never fire.
 */
package com.cybevio.zhuandian.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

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
import com.cybevio.zhuandian.model.IAccountBean;
import com.cybevio.zhuandian.model.ITokenBean;
import com.cybevio.zhuandian.model.bean.AccountBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.util.UmengUtil;

import java.io.Serializable;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginDoActivity extends UnBaseActivity {
    ImageView ivQq;
    ImageView ivWeixin;
    LinearLayout titleBack;
    //友盟
    private UMShareAPI mShareAPI;

    private ISubjectService subjectService;

    /**
     * Type chosen in loginMode, kept in a field so the asynchronous callbacks send the same value
     * to snsLogin and to the bind screen.
     */
    private int authorizeType;
    /**
     * 其他页面跳转过来的
     */
    private boolean isFromWebview;
    /**
     * Both fragments are created lazily by showFragment and then reused; each stays null until its
     * page is first requested.
     */
    private LoginAccountFragment mLoginAccountFragment;
    private LoginVertifyFragment mLoginVertifyFragment;

    /**
     * Selects whose checkError runs in loginMode: 0 asks the account fragment, and any other value
     * asks the verification fragment.
     */
    private int pageType;

    @Override
    public void loadView() {
        // All setup lives in init.
        init();
    }

    private void init() {
        setContentView(R.layout.activity_login_do);
        ivQq = findViewById(R.id.iv_qq);
        ivWeixin = findViewById(R.id.iv_weixin);
        titleBack = findViewById(R.id.title_back);
        // Decides how every exit path ends: with a result code for the caller, or by opening
        // MainActivity.
        isFromWebview = getIntent().getBooleanExtra(ConstantUtil.PARAM_FROM_WEBVIEW, false);
        // Must run after the findViewById calls above, since it sets listeners on those views.
        onViewClicked();
        subjectService = SubjectServiceImpl.getInstance();
        // Blanks any earlier token; the success callback later writes the new one.
        SPUtils.getInstance().put("TOKEN", "");
        final UMShareConfig config = new UMShareConfig();
        // Makes getPlatformInfo authorize with the platform before it returns the user data map.
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI = UMShareAPI.get(this);
        mShareAPI.setShareConfig(config);
        SPUtils.getInstance().put("LOGIN_TO_MAIN", true);
        // Page 1 shows the verification fragment first and sets pageType to 1.
        showFragment(1);
        // Matched by the unregister in onDestroy; without it, events would reach a destroyed
        // activity.
        EventBus.getDefault().register(this);
        SPUtils.getInstance().put("MEASSAGE_FLASH", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a still-visible dialog so its window is not left attached to the destroyed
        // activity.
        if (mLoadDialog != null) {
            if (mLoadDialog.isShowing()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(Integer integer) {
        showFragment(integer);
    }

    public void onViewClicked() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops rapid repeat taps so a single tap doesn't start the exit twice.
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }
                // Same exit rule as the back key in onKeyDown.
                if (isFromWebview) {
                    setResult(RESULT_CANCELED);
                } else {
                    gotoIntent(MainActivity.class, null);
                }
                finish();
            }
        });

        ivQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 2 is mapped to a platform by UmengUtil.getShareMedia, as type 1 is below.
                loginMode(2);

            }
        });

        ivWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginMode(1);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFromWebview) {
                setResult(RESULT_CANCELED);
            } else {
                gotoIntent(MainActivity.class, null);
            }
            finish();
            // Returns without calling super, so the default back handling is bypassed after
            // finishing.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loginMode(int type) {
        // A false result from the visible fragment's own check stops the social login before any
        // request is made.
        boolean checkError = pageType == 0 ? mLoginAccountFragment.checkError() : mLoginVertifyFragment.checkError();
        if (!checkError){
            return;
        }
        if (ConfigUtil.isFastDoubleClick()) {
            return;
        }
        MyApplication.getInstance().setIsOtherApp(true);
        authorizeType = type;
        SHARE_MEDIA authorize = UmengUtil.getShareMedia(authorizeType);
        // Shown here and closed by whichever listener callback ends the attempt.
        mLoadDialog.show();
        // The result comes back asynchronously to infoUmAuthListener, via the onActivityResult
        // forwarding below.
        mShareAPI.getPlatformInfo(LoginDoActivity.this, authorize, infoUmAuthListener);
    }

    private UMAuthListener infoUmAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> dataMap) {
            // Logs only the keys of the platform data, never its values.
            AppLog.e("第三方登录资料:" + (dataMap == null ? null : dataMap.keySet()));
            //请求登录到接口
            if (dataMap != null) {
                //请求登录到服务器：
                //如果成功，保存Token到本地，获取账户信息后回到首页；
                //如果未绑定，进入绑定界面
                subjectService.snsLogin(authorizeType, dataMap, null, null,
                        MyApplication.getInstance().getLongitude(),
                        MyApplication.getInstance().getLatitude(),
                        new HttpRequestResponseListener.ResponseResult() {

                            @Override
                            public void success(String response) {
                                // Skips the dismiss once the activity is finishing or the dialog
                                // has already been cleared in onDestroy.
                                if (!isFinishing() && mLoadDialog != null && mLoadDialog.isShowing()) {
                                    mLoadDialog.dismiss();
                                }
                                // Expects the data object to carry token, refresh token and
                                // expiry, all stored before the account request.
                                ITokenBean userBean = gson.fromJson(response, ITokenBean.class);
                                //保存Token到本地
                                SPUtils.getInstance().put("TOKEN", userBean.getData().getToken());
                                SPUtils.getInstance().put("REFRESH_TOKEN", userBean.getData().getRefreshToken());
                                SPUtils.getInstance().put("expired", userBean.getData().getExpired());
                                // Second request; the screen only closes after it returns code
                                // 200.
                                usersAccount();//获取用户账户信息
                            }

                            @Override
                            public void fail(String response, int code, String message) {
                                if (!isFinishing() && mLoadDialog != null && mLoadDialog.isShowing()) {
                                    mLoadDialog.dismiss();
                                }
                                //跳转到绑定界面
                                if (code == 1060) {
                                    // Passes the authorize type and the raw platform map so the
                                    // bind screen can finish linking this account.
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(ConstantUtil.PARAM_AUTHORIZE_TYPE, authorizeType);
                                    bundle.putSerializable(ConstantUtil.PARAM_DATA, (Serializable) dataMap);
                                    gotoIntent(LoginAuthorizeActivity.class, bundle);
                                } else {
                                    // Any other failure code just shows the server's message and
                                    // stays on this screen.
                                    ToastUtil.showShortToast(message);
                                }
                            }
                        });
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            if (!isFinishing() && mLoadDialog != null && mLoadDialog.isShowing()) {
                // cancel rather than dismiss, so a cancel listener on the dialog would also run.
                mLoadDialog.cancel();
            }
            ToastUtil.showShortToast("登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            if (!isFinishing() && mLoadDialog != null && mLoadDialog.isShowing()) {
                mLoadDialog.cancel();
            }
            ToastUtil.showShortToast("取消登录");
        }
    };

    /**
     * Page 0 shows the account fragment, page 1 the verification fragment, and any other value
     * hides both.
     */
    private void showFragment(int page) {
        switch (page) {
            case 0:
                pageType = 0;
                FragmentTransaction tra = getSupportFragmentManager().beginTransaction();
                hideFragments(tra);
                if (mLoginAccountFragment == null) {
                    mLoginAccountFragment = new LoginAccountFragment();
                    Bundle bundle = getIntent().getExtras();
                    mLoginAccountFragment.setArguments(bundle);
                    tra.add(R.id.fl_login, mLoginAccountFragment);
                } else
                    tra.show(mLoginAccountFragment);
                if (mLoginVertifyFragment != null) {
                    // Copies the phone number and agreement state from the other fragment, so
                    // input survives switching pages.
                    mLoginAccountFragment.setPhone(mLoginVertifyFragment.getPhone(), mLoginVertifyFragment.getAgreen());
                    mLoginAccountFragment.setUserVisibleHint(true);
                }
                // Allows the switch even after state is saved, for example when called from an
                // event, at the cost of the change being lost on restore.
                tra.commitAllowingStateLoss();
                break;
            case 1:
                pageType = 1;
                FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                hideFragments(trans);
                if (mLoginVertifyFragment == null) {
                    mLoginVertifyFragment = new LoginVertifyFragment();
                    Bundle bundle = getIntent().getExtras();
                    mLoginVertifyFragment.setArguments(bundle);
                    trans.add(R.id.fl_login, mLoginVertifyFragment);
                } else {
                    trans.show(mLoginVertifyFragment);
                }
                if (mLoginAccountFragment != null) {
                    mLoginVertifyFragment.setPhone(mLoginAccountFragment.getPhone(),mLoginAccountFragment.getAgreen());
                    mLoginVertifyFragment.setUserVisibleHint(true);
                }
                trans.commitAllowingStateLoss();
                break;
            default:
                // Stores the raw value; being non-zero, it makes loginMode consult the
                // verification fragment.
                pageType = page;
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                hideFragments(transaction);
                transaction.commitAllowingStateLoss();
                break;
        }
    }

    /**
     * 隐藏所有的Fragment视图
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments already created can be hidden; the caller then adds or shows the one it
        // wants.
        if (mLoginAccountFragment != null) {
            transaction.hide(mLoginAccountFragment);
        }
        if (mLoginVertifyFragment != null) {
            transaction.hide(mLoginVertifyFragment);
        }
    }

    private void usersAccount() {
        // The activity's simple class name is passed as the request's tag.
        SubjectServiceImpl.getInstance()
                .usersAccount(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String response) {
                        IAccountBean iAccountBean = gson.fromJson(response, IAccountBean.class);
                        // Only code 200 completes login; other codes and failures leave the
                        // activity open with the new tokens already saved.
                        if (iAccountBean.getCode() == 200) {
                            AccountBean bean = iAccountBean.getData();
                            MyApplication.getInstance().setmAccountBean(bean);
                            if (isFromWebview) {
                                // RESULT_OK here pairs with RESULT_CANCELED on the back paths, so
                                // the caller can tell whether login succeeded.
                                setResult(RESULT_OK);
                            } else {
                                gotoIntent(MainActivity.class, null);
                            }
                            finish();
                        }
                    }

                    @Override
                    public void fail(String response, int code, String message) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the Umeng SDK read the platform's returned intent and call infoUmAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
