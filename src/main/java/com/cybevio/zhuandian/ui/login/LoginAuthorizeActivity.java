/*
 * Completes a WeChat or QQ sign-in by proving a phone number with an SMS code. loadView reads the
 * sign-in type and profile map from the Intent and wires the code and submit buttons. sendCode
 * asks for a login code and starts the countdown kept in sendTime, which onDestroy cancels. commit
 * checks the number, code, terms and profile map, then sends snsLogin with the number and code;
 * its reply passes through saveToken, usersAccount and finishLogin in that order, with the loading
 * dialog shown across the whole chain.
 */
package com.cybevio.zhuandian.ui.login;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.UnBaseActivity;
import com.cybevio.zhuandian.databinding.ActivityLoginAuthorizeBinding;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IAccountBean;
import com.cybevio.zhuandian.model.ITokenBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ActivityHolder;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.ToastUtil;

import java.util.List;
import java.util.Map;

/**
 * Binds a phone number to a WeChat or QQ sign-in the server does not know yet (snsLogin answered
 * 1060). Opened by LoginDoActivity and SnsActivity with PARAM_AUTHORIZE_TYPE (1 WeChat, 2 QQ) and
 * PARAM_DATA (the platform's profile map). The user proves the number with an SMS code; snsLogin
 * is then sent again with the number and code, which links the two and logs in. Afterwards the
 * login screens below close: a LoginDoActivity opened from a web view returns RESULT_OK to it,
 * otherwise Main opens.
 */
public class LoginAuthorizeActivity extends UnBaseActivity {

    private ActivityLoginAuthorizeBinding binding;
    private ISubjectService subjectService;
    /**
     * Holds the timer returned by startCountDown; cancelled in onDestroy so it stops updating the
     * label after the page is gone.
     */
    private CountDownTimer sendTime;

    /**
     * Read from the Intent; 0 when the extra is missing, and passed to snsLogin unchanged.
     */
    private int authorizeType;
    private Map<String, String> dataMap;

    @Override
    @SuppressWarnings("unchecked")
    public void loadView() {
        binding = ActivityLoginAuthorizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        subjectService = SubjectServiceImpl.getInstance();
        authorizeType = getIntent().getIntExtra(ConstantUtil.PARAM_AUTHORIZE_TYPE, 0);
        // The map is only null-checked later, in commit, so the page still opens without it.
        dataMap = (Map<String, String>) getIntent().getSerializableExtra(ConstantUtil.PARAM_DATA);

        binding.tvTitleName.setText("绑定手机号");
        getPhoneEdit().setInputType(InputType.TYPE_CLASS_PHONE);
        getCodeEdit().setInputType(InputType.TYPE_CLASS_NUMBER);
        LoginVertifyFragment.setTextIfEmpty(binding.tvVertifyCode, "获取验证码");
        LoginVertifyFragment.setTextIfEmpty(binding.btnCommit, "绑定并登录");
        LoginVertifyFragment.bindTerms(this, binding.cbAgreen, binding.tvAgreen, binding.tvAgreement,
                binding.tvPrivacy);

        // The back arrow closes only this page; the login page below it is left as it is.
        binding.ivTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvVertifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }
                sendCode();
            }
        });
        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }
                commit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (sendTime != null) {
            sendTime.cancel();
            sendTime = null;
        }
        super.onDestroy();
    }

    private void sendCode() {
        String mobile = LoginVertifyFragment.checkPhone(getPhoneEdit());
        if (mobile == null) {
            return;
        }
        binding.tvVertifyCode.setClickable(false);
        // Requests a code with LoginVertifyFragment's login screen id; the code typed back goes to
        // snsLogin together with the number.
        subjectService.smsSend(mobile, LoginVertifyFragment.SMS_SCREEN_LOGIN, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                ToastUtil.showShortToast("验证码已发送");
                sendTime = LoginVertifyFragment.startCountDown(sendTime, binding.tvVertifyCode);
                getCodeEdit().requestFocus();
            }

            @Override
            public void fail(String result, int code, String message) {
                // Re-enabled only on failure; on success the countdown owns the label.
                binding.tvVertifyCode.setClickable(true);
                ToastUtil.showMsg(LoginAuthorizeActivity.this, code, message, false);
            }
        });
    }

    private void commit() {
        String mobile = LoginVertifyFragment.checkPhone(getPhoneEdit());
        if (mobile == null) {
            return;
        }
        String code = getCodeEdit().getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast("请输入验证码");
            return;
        }
        // The terms box is read directly and checked before the profile map, so a missing map is
        // reported only once the form is complete.
        if (!binding.cbAgreen.isChecked()) {
            ToastUtil.showShortToast("请先阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        // Without the profile map snsLogin cannot be rebuilt, so the page tells the user and
        // closes.
        if (dataMap == null) {
            ToastUtil.showShortToast("授权信息已失效，请重新登录");
            finish();
            return;
        }
        // Shown until the account request returns; every earlier failure dismisses it itself.
        mLoadDialog.show();
        subjectService.snsLogin(authorizeType, dataMap, mobile, code,
                MyApplication.getInstance().getLongitude(),
                MyApplication.getInstance().getLatitude(),
                new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String result) {
                        ITokenBean iTokenBean = gson.fromJson(result, ITokenBean.class);
                        // saveToken decides from the parsed reply whether the login took; when it
                        // did not, the reply's msg is shown and the user stays on this page.
                        if (LoginVertifyFragment.saveToken(iTokenBean)) {
                            usersAccount();
                        } else {
                            dismissLoading();
                            ToastUtil.showShortToast(iTokenBean.getMsg());
                        }
                    }

                    @Override
                    public void fail(String result, int code, String message) {
                        dismissLoading();
                        ToastUtil.showMsg(LoginAuthorizeActivity.this, code, message, false);
                    }
                });
    }

    private void usersAccount() {
        // The first argument is this class's simple name, LoginAuthorizeActivity.
        subjectService.usersAccount(getClass().getSimpleName(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                dismissLoading();
                IAccountBean iAccountBean = gson.fromJson(result, IAccountBean.class);
                // Any code but 200 only closes the loading dialog; no message is shown and the
                // page stays open.
                if (iAccountBean.getCode() == 200) {
                    MyApplication.getInstance().setmAccountBean(iAccountBean.getData());
                    finishLogin();
                }
            }

            @Override
            public void fail(String result, int code, String message) {
                dismissLoading();
                ToastUtil.showMsg(LoginAuthorizeActivity.this, code, message, false);
            }
        });
    }

    /**
     * Closes the LoginDoActivity this was opened over, giving it the result LoginDoActivity gives
     * after a login of its own (RESULT_OK when a web view opened it, which LoginActivity passes
     * on); Main opens unless a web view waits for that result.
     */
    private void finishLogin() {
        // Walks the activity list from the top down and finishes every LoginDoActivity not already
        // finishing. With the list Main, a LoginDoActivity opened from a web view, then this page:
        // that LoginDoActivity gets RESULT_OK and toWebview becomes true, so Main is not opened
        // again. Without the web view flag, Main is started.
        boolean toWebview = false;
        List<Activity> activities = ActivityHolder.getInstance().getActivityList();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity instanceof LoginDoActivity && !activity.isFinishing()) {
                if (activity.getIntent().getBooleanExtra(ConstantUtil.PARAM_FROM_WEBVIEW, false)) {
                    activity.setResult(Activity.RESULT_OK);
                    toWebview = true;
                }
                activity.finish();
            }
        }
        if (!toWebview) {
            gotoIntent(MainActivity.class, null);
        }
        // This page finishes last, after the pages below it are closed and Main, if needed, is
        // started.
        finish();
    }

    private void dismissLoading() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
    }

    private EditText getPhoneEdit() {
        return LoginVertifyFragment.getEdit(binding.fePhone);
    }

    private EditText getCodeEdit() {
        return LoginVertifyFragment.getEdit(binding.feVertifyCode);
    }
}
