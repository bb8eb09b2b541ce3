/*
 * Runs the password login and the password reset on one page. A tap on login goes through commit,
 * which checks the number, a non-blank password and the terms before passwordLogin. It then hands
 * the reply to the base class's loginResult, which stores the tokens, loads the account and closes
 * the host. The reset form is a dialog built on first use and reused; its code request shares the
 * base class's sendTime countdown, and a successful reset closes the dialog and fills the login
 * form with the number and new password. View references are cleared in onDestroyView, so the
 * reset callbacks check them before touching views.
 */
package com.cybevio.zhuandian.ui.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.databinding.ActivityForgetPasswordBinding;
import com.cybevio.zhuandian.databinding.ActivityLoginAccountBinding;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Phone number and password login, the second page of LoginDoActivity. "Code login" posts the
 * Integer 1 on EventBus to switch back to LoginVertifyFragment. "Forget password" opens the reset
 * form (activity_forget_password) full screen: an SMS code and a new password for the number.
 * A login ends as on the code page (see LoginVertifyFragment.finishLogin).
 */
public class LoginAccountFragment extends LoginFormFragment {

    /** SMS screen id of a code sent for resetting the password. */
    static final int SMS_SCREEN_RESET_PASSWORD = 2;
    /** Shortest password the reset form accepts. */
    private static final int PASSWORD_MIN_LENGTH = 6;

    /**
     * Null before onCreateView and after onDestroyView; getPasswordEdit reads through it, so it
     * may only be called while the view exists.
     */
    private ActivityLoginAccountBinding binding;

    /**
     * Created together on the first Forget password tap and kept until onDestroyView, so a
     * reopened form still holds what was typed in it.
     */
    private Dialog forgetDialog;
    private ActivityForgetPasswordBinding forgetBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityLoginAccountBinding.inflate(inflater, container, false);
        // Gives the base class the phone field and terms row, which getPhone, getPhoneEdit and
        // checkError read. It also puts back a number and tick kept from an earlier view of this
        // page or set by the host.
        bindForm(binding.fePhone, binding.cbAgreen, binding.tvAgreen, binding.tvAgreement, binding.tvPrivacy);

        // The field starts masked; togglePassword treats an unselected icon as masked, so the two
        // agree from the first tap.
        setPasswordInput(getPasswordEdit());
        LoginVertifyFragment.setTextIfEmpty(binding.btnCommit, "登录");
        LoginVertifyFragment.setTextIfEmpty(binding.btnLoginVertify, "验证码登录");
        LoginVertifyFragment.setTextIfEmpty(binding.tvForgetPass, "忘记密码？");

        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quick repeat tap is dropped so one press sends one login request.
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }
                commit();
            }
        });
        binding.btnLoginVertify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(1);
            }
        });
        binding.ivPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePassword(binding.ivPasswordView, getPasswordEdit());
            }
        });
        binding.tvForgetPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtil.isFastDoubleClick()) {
                    return;
                }
                showForgetPassword();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The dialog belongs to the activity window and its listeners point back here, so it is
        // closed and dropped with the view; the next Forget password tap then builds a new one.
        if (forgetDialog != null && forgetDialog.isShowing()) {
            forgetDialog.dismiss();
        }
        forgetDialog = null;
        forgetBinding = null;
        binding = null;
        // The base class runs last; it saves the number through its own field reference, not
        // through binding, so clearing binding first loses nothing.
        super.onDestroyView();
    }

    private void commit() {
        String mobile = LoginVertifyFragment.checkPhone(getPhoneEdit());
        if (mobile == null) {
            return;
        }
        // Only the emptiness test trims; the password goes out as typed, so " abc " is sent with
        // its spaces.
        String password = getPasswordEdit().getText().toString();
        if (TextUtils.isEmpty(password.trim())) {
            ToastUtil.showShortToast("请输入密码");
            return;
        }
        if (!checkError()) {
            return;
        }
        // Dismissed by loginResult on any failure, and otherwise once the account request returns.
        mLoadDialog.show();
        subjectService.passwordLogin(mobile, password,
                MyApplication.getInstance().getLongitude(),
                MyApplication.getInstance().getLatitude(),
                loginResult());
    }

    /**
     * Full-screen reset form; the typed number is carried over. Back closes it.
     */
    private void showForgetPassword() {
        if (forgetDialog == null) {
            forgetBinding = ActivityForgetPasswordBinding.inflate(LayoutInflater.from(requireActivity()));
            // A plain Dialog with a full-screen no-title theme, so the form covers the page;
            // setCancelable(true) lets Back close it.
            forgetDialog = new Dialog(requireActivity(), android.R.style.Theme_Light_NoTitleBar);
            forgetDialog.setContentView(forgetBinding.getRoot());
            forgetDialog.setCancelable(true);

            // Input types are set in code for the number and code fields, and the password field
            // gets the same masking as the login form.
            LoginVertifyFragment.getEdit(forgetBinding.fePhone).setInputType(InputType.TYPE_CLASS_PHONE);
            LoginVertifyFragment.getEdit(forgetBinding.feVertifyCode).setInputType(InputType.TYPE_CLASS_NUMBER);
            setPasswordInput(LoginVertifyFragment.getEdit(forgetBinding.fePassword));
            LoginVertifyFragment.setTextIfEmpty(forgetBinding.tvVertifyCode, "获取验证码");
            LoginVertifyFragment.setTextIfEmpty(forgetBinding.btnCommit, "确 定");

            forgetBinding.tvVertifyCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ConfigUtil.isFastDoubleClick()) {
                        return;
                    }
                    sendResetCode();
                }
            });
            forgetBinding.ivPasswordView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePassword(forgetBinding.ivPasswordView,
                            LoginVertifyFragment.getEdit(forgetBinding.fePassword));
                }
            });
            forgetBinding.btnCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ConfigUtil.isFastDoubleClick()) {
                        return;
                    }
                    resetPassword();
                }
            });
        }
        // The login number is copied only into an empty field: an empty reset field takes the
        // number from the login form, while a number already typed in the reset form is kept.
        EditText forgetPhone = LoginVertifyFragment.getEdit(forgetBinding.fePhone);
        if (TextUtils.isEmpty(forgetPhone.getText())) {
            forgetPhone.setText(getPhone());
        }
        forgetDialog.show();
    }

    private void sendResetCode() {
        String mobile = LoginVertifyFragment.checkPhone(LoginVertifyFragment.getEdit(forgetBinding.fePhone));
        if (mobile == null) {
            return;
        }
        // Disabled while the request runs, and fail enables it again. On success startCountDown
        // takes over the label; its timer is kept in the shared sendTime, so the base class
        // cancels it with the view.
        forgetBinding.tvVertifyCode.setClickable(false);
        subjectService.smsSend(mobile, SMS_SCREEN_RESET_PASSWORD, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                // The reply may come after onDestroyView, when forgetBinding is null; the toast
                // and countdown are then skipped.
                if (forgetBinding == null) {
                    return;
                }
                ToastUtil.showShortToast("验证码已发送");
                sendTime = LoginVertifyFragment.startCountDown(sendTime, forgetBinding.tvVertifyCode);
                LoginVertifyFragment.getEdit(forgetBinding.feVertifyCode).requestFocus();
            }

            @Override
            public void fail(String result, int code, String message) {
                if (forgetBinding != null) {
                    forgetBinding.tvVertifyCode.setClickable(true);
                }
                ToastUtil.showMsg(getActivity(), code, message, false);
            }
        });
    }

    private void resetPassword() {
        // Checks run in the order number, code, non-blank password, then length: " 12345 " trims
        // to 5 characters and is refused, while "123456" passes. The password is sent untrimmed.
        final String mobile = LoginVertifyFragment.checkPhone(LoginVertifyFragment.getEdit(forgetBinding.fePhone));
        if (mobile == null) {
            return;
        }
        String code = LoginVertifyFragment.getEdit(forgetBinding.feVertifyCode).getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast("请输入验证码");
            return;
        }
        final String password = LoginVertifyFragment.getEdit(forgetBinding.fePassword).getText().toString();
        if (TextUtils.isEmpty(password.trim())) {
            ToastUtil.showShortToast("请输入新密码");
            return;
        }
        if (password.trim().length() < PASSWORD_MIN_LENGTH) {
            ToastUtil.showShortToast(R.string.password_error);
            return;
        }
        mLoadDialog.show();
        // mobile and password are final so the success callback can write them back into the login
        // form.
        subjectService.passwordReset(mobile, code, password, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                dismissLoading();
                ToastUtil.showShortToast("密码已重置，请使用新密码登录");
                if (forgetDialog != null && forgetDialog.isShowing()) {
                    forgetDialog.dismiss();
                }
                // The login form is filled only while its views exist, so the user can log in at
                // once with the new password.
                if (binding != null) {
                    getPhoneEdit().setText(mobile);
                    getPasswordEdit().setText(password);
                }
            }

            @Override
            public void fail(String result, int code, String message) {
                dismissLoading();
                ToastUtil.showMsg(getActivity(), code, message, false);
            }
        });
    }

    private static void setPasswordInput(EditText editText) {
        // Sets both the input type and the transformation method, so the text is masked whatever
        // the layout declared.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Shows or masks the password; the icon's selected state tells which.
     */
    private static void togglePassword(ImageView ivPasswordView, EditText etPassword) {
        if (!ivPasswordView.isSelected()) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivPasswordView.setSelected(true);
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivPasswordView.setSelected(false);
        }
        // Changing the transformation method moves the cursor, so it is put back after the last
        // character.
        etPassword.setSelection(etPassword.getText().length());
    }

    private EditText getPasswordEdit() {
        return LoginVertifyFragment.getEdit(binding.fePassword);
    }
}
