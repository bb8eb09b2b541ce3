/*
 * Lets the user review and change the details needed for an exchange. Most rows open an editing
 * screen, and the social-account row binds or unbinds through the Umeng share SDK. searchData runs
 * on every onResume, so the statuses refresh after returning from any child screen; its callbacks
 * also dismiss the loading dialog shown in loadView. The social-account row's label doubles as its
 * state: sns writes it from the server list, and unBind reads it to choose between unbinding and
 * starting authorization. Authorization stores the platform code in authorizeType, the SDK result
 * comes back through onActivityResult to infoUmAuthListener, and bind then posts the returned data
 * and reloads the list.
 */
package com.cybevio.zhuandian.ui.my.exchange;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IExchangeInfoBean;
import com.cybevio.zhuandian.model.IUsersSnsBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.util.UmengUtil;

import java.util.Map;

public class ExchangeInfoActivity extends BaseActivity {
    LinearLayout titleBack;
    TextView tvTitle;
    TextView tvGzhGz;
    LinearLayout lyGzhGz;
    TextView tvGzhBd;
    TextView tvZfbBd;
    LinearLayout lyGzhBd;
    LinearLayout lyZfbBd;
    TextView tvAddress;
    LinearLayout lyAddress;
    TextView tvVerfity;
    LinearLayout lyVerfity;
    TextView tvWeixin;
    LinearLayout lyWeixin;

    /**
     * Filled by the first successful searchData and replaced on each later one; null until then.
     */
    private IExchangeInfoBean.ExchangeInfoBean infoBean;
    private ISubjectService subjectService;

    private UMShareAPI mShareAPI;
    /**
     * Platform code chosen in loginMode and read later by bind, once the asynchronous
     * authorization has returned. Here it is only ever set to 1, from the WeChat row.
     */
    private int authorizeType;//绑定类型
    private Dialog sureLogoffDialog;
    private Dialog sureDialog;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_exchange_info);
        mShareAPI = UMShareAPI.get(this);
        subjectService = SubjectServiceImpl.getInstance();

        //获取用户信息时需要授权
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI.setShareConfig(config);

        fingById();
        tvTitle.setText("兑换信息");
        // Stays visible until the first searchData response dismisses it, whether that response is
        // a success or a failure.
        mLoadDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the SDK; without this the authorization launched in loginMode
        // would never reach infoUmAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void fingById() {
        titleBack = findViewById(R.id.title_back);
        tvTitle = findViewById(R.id.tv_title);
        tvGzhGz = findViewById(R.id.tv_gzh_gz);
        lyGzhGz = findViewById(R.id.ly_gzh_gz);
        tvGzhBd = findViewById(R.id.tv_gzh_bd);
        tvZfbBd = findViewById(R.id.tv_zfb_bd);
        lyGzhBd = findViewById(R.id.ly_gzh_bd);
        lyZfbBd = findViewById(R.id.ly_zfb_bd);
        tvAddress = findViewById(R.id.tv_address);
        lyAddress = findViewById(R.id.ly_address);
        tvVerfity = findViewById(R.id.tv_verfity);
        lyVerfity = findViewById(R.id.ly_verfity);
        tvWeixin = findViewById(R.id.tv_weixin);
        lyWeixin = findViewById(R.id.ly_weixin);


        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both official-account rows open the same FollowActivity and differ only in the title
        // passed through PARAM_DATA.
        lyGzhGz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.PARAM_DATA, "关注We赚调研");
                gotoIntent(FollowActivity.class, bundle);
            }
        });

        lyGzhBd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.PARAM_DATA, "绑定公众号");
                gotoIntent(FollowActivity.class, bundle);
            }
        });

        lyZfbBd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoIntent(AlipayInfoActivity.class, null);
            }
        });

        lyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoIntent(AddressActivity.class, null);
            }
        });

        lyVerfity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The verification screen needs the server's idAuthentication flag, so taps before
                // the first searchData success are ignored.
                if (infoBean == null)
                    return;

                Bundle bundle = new Bundle();
                // true makes NameVertifyActivity open on its verified-status fragment, and false
                // on the form.
                bundle.putBoolean(ConstantUtil.PARAM_VERTIFY_NAME_PAGE, infoBean.isIdAuthentication());
                gotoIntent(NameVertifyActivity.class, bundle);
            }
        });

        lyWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's current label, as set by sns, decides whether this tap unbinds or
                // binds.
                unBind(1, "微信", tvWeixin.getText().toString());
            }
        });

        // Loads the bound-account list once during setup; it is loaded again after every
        // successful bind or unbind.
        getSnsStatus();
    }

    /**
     * Only the exact label "已绑定" leads to the confirm-then-unbind path. Any other label starts
     * authorization for binding, including the unbound "绑定" or whatever the layout shows before
     * getSnsStatus answers.
     */
    private void unBind(int app, String title, String nowStatus) {
        if ("已绑定".equals(nowStatus)) {
            sureDialog = BottomDialog.getOkandCancelDialog(ExchangeInfoActivity.this, "确定取消" + title + "绑定？", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLoadDialog.show();
                    // On success the list is reloaded so the label flips back to unbound; on
                    // failure only the dialogs close and the server message is shown.
                    subjectService.usersSnsUnbind(app, new HttpRequestResponseListener.ResponseResult() {
                        @Override
                        public void success(String response) {
                            getSnsStatus();
                            sureDialog.dismiss();
                            mLoadDialog.dismiss();
                            ToastUtil.showShortToast("解绑成功");
                        }

                        @Override
                        public void fail(String response, int code, String msg) {
                            mLoadDialog.dismiss();
                            sureDialog.dismiss();
                            ToastUtil.showShortToast(msg);
                        }
                    });
                }
            });
            sureDialog.show();
        } else {
            loginMode(app);
        }
    }

    /**
     * Sends the authorization data with the app's current longitude and latitude, for the platform
     * saved in authorizeType.
     */
    private void bind(Map<String, String> data) {
        subjectService.usersSnsBind(authorizeType, data, MyApplication.getInstance().getLongitude(), MyApplication.getInstance().getLatitude(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String response) {
                // Skips the reload and the UI updates if the activity is already finishing when
                // the reply arrives.
                if (isFinishing())
                    return;

                mLoadDialog.dismiss();
                getSnsStatus();
                ToastUtil.showShortToast("绑定成功");
            }

            @Override
            public void fail(String response, int code, String msg) {
                mLoadDialog.dismiss();
                ToastUtil.showShortToast(msg);
            }
        });
    }

    //登录
    private void loginMode(int mode) {
        MyApplication.getInstance().setIsOtherApp(true);
        // Saved here because bind runs later from the SDK callback, which receives a SHARE_MEDIA
        // value rather than this int code.
        authorizeType = mode;
        AppLog.e("开始绑定");
        // UmengUtil maps the int code to the SDK platform, and the outcome arrives in
        // infoUmAuthListener.
        mShareAPI.getPlatformInfo(ExchangeInfoActivity.this,
                UmengUtil.getShareMedia(authorizeType), infoUmAuthListener);
    }

    /**
     * 第三方绑定账号
     */
    private UMAuthListener infoUmAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            AppLog.e("第三方登录资料:" + data);
            // A null map gives nothing to bind, so no request is sent and no message is shown.
            if (data != null) {
                //获取相关授权信息
                bind(data);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            AppLog.e("绑定失败:" + t.toString());
            // Touches the dialog only while the activity is alive and the dialog is actually
            // showing.
            if (!isFinishing()) {
                if (mLoadDialog != null && mLoadDialog.isShowing()) {
                    mLoadDialog.cancel();
                }
            }
            ToastUtil.showShortToast("绑定失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (!isFinishing()) {
                if (mLoadDialog != null && mLoadDialog.isShowing()) {
                    mLoadDialog.cancel();
                }
            }
            ToastUtil.showShortToast("取消绑定");
        }
    };

    //绑定第三方登录列表
    private void getSnsStatus() {
        // Tagged with the class name so onDestroy can cancel it.
        subjectService.usersSns(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String response) {
                IUsersSnsBean bean = gson.fromJson(response, IUsersSnsBean.class);
                snsInfo(bean);
            }

            @Override
            public void fail(String response, int code, String msg) {
                ToastUtil.showMsg(ExchangeInfoActivity.this, code, msg, true);
            }
        });
    }

    private void snsInfo(IUsersSnsBean bean) {
        // Only entries with app code 1 update a row; entries with any other code are ignored.
        for (IUsersSnsBean.UserSnsBean snsBean : bean.getData()) {

            switch (snsBean.getApp()) {
                case 1://微信

                    sns(snsBean.isBound(), tvWeixin);
                    break;
            }
        }
    }

    /**
     * Sets both the label and its colour; the label text is what unBind later compares against.
     */
    private void sns(boolean isBind, TextView tv) {
        if (isBind) {
            tv.setText("已绑定");
            tv.setTextColor(getResources().getColor(R.color.green));
        } else {
            tv.setText("绑定");
            tv.setTextColor(getResources().getColor(R.color.gray1));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so statuses edited in the child screens are read
        // again.
        searchData();
    }

    private void searchData() {
        subjectService.exchangeInfo(ExchangeInfoActivity.this.getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String response) {
                mLoadDialog.dismiss();
                IExchangeInfoBean b = gson.fromJson(response, IExchangeInfoBean.class);
                // Kept for the verification row's click handler, which passes its idAuthentication
                // flag on.
                infoBean = b.getData();

                //是否关注微信公众号，
                if (infoBean.isWeixinMpFollow()) {
                    tvGzhGz.setSelected(true);
                    tvGzhGz.setText("已关注");
                } else {
                    tvGzhGz.setSelected(false);
                    tvGzhGz.setText("未关注");
                }

                //是否绑定微信公众号，
                if (infoBean.isWeixinMpBind()) {
                    tvGzhBd.setSelected(true);
                    tvGzhBd.setText("已绑定");
                } else {
                    tvGzhBd.setSelected(false);
                    tvGzhBd.setText("未绑定");
                }

                //是否绑定支付宝信息，
                if (infoBean.isAlipayInfoBind()) {
                    tvZfbBd.setSelected(true);
                    tvZfbBd.setText("已设置");
                } else {
                    tvZfbBd.setSelected(false);
                    tvZfbBd.setText("未设置");
                }

                //是否绑定收货地址，
                if (infoBean.isConsignee()) {
                    tvAddress.setSelected(true);
                    tvAddress.setText("已设置");
                } else {
                    tvAddress.setSelected(false);
                    tvAddress.setText("未设置");
                }

                //是否绑定身份证信息，
                if (infoBean.isIdAuthentication()) {
                    tvVerfity.setSelected(true);
                    tvVerfity.setText("已认证");
                } else {
                    tvVerfity.setSelected(false);
                    tvVerfity.setText("未认证");
                }
            }

            @Override
            public void fail(String response, int code, String msg) {
                mLoadDialog.dismiss();
                ToastUtil.showMsg(ExchangeInfoActivity.this, code, msg, true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this class name, which are the getSnsStatus and searchData
        // calls; the bind and unbind calls carry no such tag.
        HttpManager.getInstance().requestCancel(this.getClass().getSimpleName());
    }
}
