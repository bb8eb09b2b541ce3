/*
 * Drives the phone-and-SMS-code login page. onCreateView sets up the phone field, the code field
 * and three buttons. sendCode asks the server for a code and starts a 60-second countdown on the
 * code label. commit checks the phone, the code and the inherited form checks, then posts the SMS
 * login to the inherited loginResult() listener. The static helpers take their views or activity
 * as parameters, so they can be called without an instance. Network callbacks test binding for
 * null because the view may be gone when they answer.
 */
package com.cybevio.zhuandian.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.cybevio.zhuandian.MainActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity2;
import com.cybevio.zhuandian.databinding.ActivityLoginVertifyBinding;
import com.cybevio.zhuandian.dialog.OkWebviewDialog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpInterface;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.BaseResponse;
import com.cybevio.zhuandian.model.ITokenBean;
import com.cybevio.zhuandian.model.bean.SendResultBean;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.FloatIconEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * Phone number and SMS code login, the first page of LoginDoActivity. "Password login" posts the
 * Integer 0 on EventBus, which makes LoginDoActivity switch to LoginAccountFragment. After a
 * login the tokens are stored, the account is loaded, and the host closes: with RESULT_OK when it
 * was opened from a web view (PARAM_FROM_WEBVIEW in the arguments), otherwise opening Main.
 */
public class LoginVertifyFragment extends LoginFormFragment {

    /** SMS screen id of a code sent for signing in with the phone number. */
    static final int SMS_SCREEN_LOGIN = 1;
    /** Seconds before another code may be asked for. */
    static final int SMS_INTERVAL = 60;

    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that outlive the view see
     * null and must check it.
     */
    private ActivityLoginVertifyBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view and the fragment
        // manager adds it to the container.
        binding = ActivityLoginVertifyBinding.inflate(inflater, container, false);
        bindForm(binding.fePhone, binding.cbAgreen, binding.tvAgreen, binding.tvAgreement, binding.tvPrivacy);

        // A numeric keyboard for the SMS code; it changes only the keyboard, not what commit
        // accepts.
        getCodeEdit().setInputType(InputType.TYPE_CLASS_NUMBER);
        // Default labels are applied only where the layout gave none, so text set in the XML takes
        // precedence.
        setTextIfEmpty(binding.tvVertifyCode, "获取验证码");
        setTextIfEmpty(binding.btnCommit, "登录");
        setTextIfEmpty(binding.btnLoginAccount, "账号密码登录");

        binding.tvVertifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-click guard keeps one quick double tap from sending two SMS requests.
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
        binding.btnLoginAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(0);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding releases the destroyed views, and it is what the null checks in the
        // SMS callbacks test.
        binding = null;
        super.onDestroyView();
    }

    private void sendCode() {
        // checkPhone has already shown a toast when it returns null.
        String mobile = checkPhone(getPhoneEdit());
        if (mobile == null) {
            return;
        }
        // The label is made unclickable before the request, so a second send cannot start while
        // one is in flight. Every outcome either starts the countdown, which keeps it unclickable,
        // or restores it.
        binding.tvVertifyCode.setClickable(false);
        subjectService.smsSend(mobile, SMS_SCREEN_LOGIN, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                // The answer may arrive after the view is destroyed; then nothing is touched, not
                // even the dialog.
                if (binding == null) {
                    return;
                }
                BaseResponse<SendResultBean> response = gson.fromJson(result, new TypeToken<BaseResponse<SendResultBean>>() {
                }.getType());
                // A message in the data is shown in a dialog whatever the response code, so it can
                // appear together with either the success toast or the error toast.
                if (response.getData() != null && !TextUtils.isEmpty(response.getData().getMessage())) {
                    OkWebviewDialog okWebviewDialog = new OkWebviewDialog(requireActivity());
                    okWebviewDialog.setValue(response.getData().getMessage());
                    okWebviewDialog.show();
                }
                // Only code 200 counts as sent; any other code in a successful HTTP answer is
                // reported with the server's msg, and the label becomes clickable again.
                if (200 == response.getCode()) {
                    ToastUtil.showShortToast("验证码已发送");
                    // The previous timer, if any, is cancelled and replaced, so sendTime always
                    // holds the one countdown that runs on this label.
                    sendTime = startCountDown(sendTime, binding.tvVertifyCode);
                    getCodeEdit().requestFocus();
                } else {
                    binding.tvVertifyCode.setClickable(true);
                    ToastUtil.showLongToast(response.getMsg());
                }
            }

            @Override
            public void fail(String result, int code, String message) {
                // The toast is shown even when the view is gone; only the label reset needs
                // binding.
                if (binding != null) {
                    binding.tvVertifyCode.setClickable(true);
                }
                ToastUtil.showMsg(getActivity(), code, message, false);
            }
        });
    }

    private void commit() {
        final String mobile = checkPhone(getPhoneEdit());
        if (mobile == null) {
            return;
        }
        // The code is only checked for being non-empty; its length and content are left to the
        // server.
        String code = getCodeEdit().getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast("请输入验证码");
            return;
        }
        // checkError runs only after the phone and code checks pass, so its message never hides
        // theirs.
        if (!checkError()) {
            return;
        }
        // The loading dialog is not dismissed anywhere in this class; that is left to the listener
        // returned by loginResult().
        mLoadDialog.show();
        subjectService.smsLogin(mobile, code, loginResult());
    }

    private EditText getCodeEdit() {
        // Valid only while binding is set, i.e. between onCreateView and onDestroyView.
        return getEdit(binding.feVertifyCode);
    }

    /**
     * The text field inside a FloatIconEditText.
     */
    static EditText getEdit(FloatIconEditText floatIconEditText) {
        // Casts the child with id et_content_name; a view without that child gives null, and
        // callers would fail on it.
        return (EditText) floatIconEditText.findViewById(R.id.et_content_name);
    }

    /**
     * Puts text on a label the layout left blank.
     */
    static void setTextIfEmpty(TextView textView, String text) {
        if (TextUtils.isEmpty(textView.getText())) {
            textView.setText(text);
        }
    }

    /**
     * The number typed in the given field, or null (with a message) when it is empty or not a
     * mobile number.
     */
    static String checkPhone(EditText editText) {
        // Trimmed before the checks, so surrounding spaces neither fail validation nor reach the
        // server.
        String mobile = editText.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShortToast("请输入手机号");
            return null;
        }
        if (!ConfigUtil.checkMobile(mobile)) {
            ToastUtil.showShortToast("请输入正确的手机号");
            return null;
        }
        return mobile;
    }

    /**
     * Cancels the running countdown, if any, and starts a new one of SMS_INTERVAL seconds on a
     * "get code" label, which stays grey and unclickable until it ends; returns the new one.
     */
    static CountDownTimer startCountDown(CountDownTimer running, final TextView tvVertify) {
        if (running != null) {
            running.cancel();
        }
        // 60 * 1000L = 60000 ms in all, with a tick every 1000 ms; the long literal keeps the
        // product a long.
        CountDownTimer timer = new CountDownTimer(SMS_INTERVAL * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up. At the first tick about 59999 ms remain, and
                // (59999 + 999) / 1000 = 60, so the label starts at 60s; plain division would show
                // 59s.
                tvVertify.setText((millisUntilFinished + 999) / 1000 + "s 后获取");
                // Clickability and colour are set again on every tick, so anything that re-enables
                // the label mid-countdown is undone within a second.
                tvVertify.setClickable(false);
                tvVertify.setTextColor(ContextCompat.getColor(tvVertify.getContext(), R.color.hint_gray));
            }

            @Override
            public void onFinish() {
                // Restores the clickable red label with the default text, replacing whatever text
                // the layout had.
                tvVertify.setTextColor(ContextCompat.getColor(tvVertify.getContext(), R.color.red));
                tvVertify.setClickable(true);
                tvVertify.setText("获取验证码");
            }
        };
        // The caller must keep the returned timer and pass it back on the next call, or the old
        // timer keeps ticking on the same label.
        timer.start();
        return timer;
    }

    /**
     * The terms row of a login form: its labels where the layout left them blank, the label that
     * ticks the box, and the two links to the H5 terms pages, opened from the given activity.
     */
    static void bindTerms(final Activity activity, final CheckBox cbAgreen, TextView tvAgreen,
                          TextView tvAgreement, TextView tvPrivacy) {
        setTextIfEmpty(tvAgreen, "我已阅读并同意");
        setTextIfEmpty(tvAgreement, "《用户协议》");
        setTextIfEmpty(tvPrivacy, "《隐私政策》");
        tvAgreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the sentence toggles the box, so the whole text acts as the checkbox's
                // label.
                cbAgreen.setChecked(!cbAgreen.isChecked());
            }
        });
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity captured when the row is bound is the one used when the link is
                // clicked.
                openH5(activity, HttpInterface.APP_AGREEMENT, "用户协议");
            }
        });
        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openH5(activity, HttpInterface.APP_PRIVACY, "隐私政策");
            }
        });
    }

    /**
     * Stores the tokens of a login response where the request layer and the other login screens
     * keep them; false when the response carries none.
     */
    static boolean saveToken(ITokenBean iTokenBean) {
        // All four conditions must hold. A non-200 code, missing data or an empty token returns
        // false without writing anything, so any token stored earlier stays.
        if (iTokenBean == null || iTokenBean.getCode() != 200 || iTokenBean.getData() == null
                || TextUtils.isEmpty(iTokenBean.getData().getToken())) {
            return false;
        }
        // Only the token is checked; the refresh token and expiry are written as given.
        SPUtils.getInstance().put("TOKEN", iTokenBean.getData().getToken());
        SPUtils.getInstance().put("REFRESH_TOKEN", iTokenBean.getData().getRefreshToken());
        SPUtils.getInstance().put("expired", iTokenBean.getData().getExpired());
        return true;
    }

    /**
     * Leaves the login screen after the account is loaded, as LoginDoActivity does: back to the
     * web view with RESULT_OK when it opened the login, otherwise to Main.
     */
    static void finishLogin(Activity activity, Bundle arguments) {
        // A missing or already finishing activity makes this do nothing, so a second call after
        // finish has no effect.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Missing arguments, or arguments without the flag, count as not opened from the web view.
        boolean isFromWebview = arguments != null && arguments.getBoolean(ConstantUtil.PARAM_FROM_WEBVIEW, false);
        if (isFromWebview) {
            // RESULT_OK is set before finish() so that the opener receives it.
            activity.setResult(Activity.RESULT_OK);
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
    }

    /**
     * Opens one of the H5 terms pages (path APP_AGREEMENT or APP_PRIVACY) with its title.
     */
    static void openH5(Activity activity, String path, String title) {
        if (activity == null) {
            return;
        }
        // A stored H5_URL overrides the built-in HttpInterface.H5_URL; an empty or absent stored
        // value falls back to the built-in one.
        String h5Url = SPUtils.getInstance().getString("H5_URL", "");
        String url = TextUtils.isEmpty(h5Url) ? HttpInterface.H5_URL : h5Url;
        Intent intent = new Intent(activity, WebviewActivity2.class);
        // Base and path are joined by plain concatenation, with no separator added.
        intent.putExtra(ConstantUtil.PARAM_URL, url + path);
        intent.putExtra(ConstantUtil.PARAM_DATA, title);
        activity.startActivity(intent);
    }
}
