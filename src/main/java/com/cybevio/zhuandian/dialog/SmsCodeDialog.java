/*
 * A subclass inflates its layout and calls setUp once, passing its buttons and input. The send
 * button runs sendCode, which disables the button and requests a code through ISubjectService for
 * smsScreen(). On success it starts a countdown that keeps the button disabled and relabels it
 * every second until it is enabled again. A failed request re-enables the button at once.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ToastUtil;

import org.json.JSONObject;

/**
 * What IdentityDialog and IdentityUnbindDialog share: the send button asks for a code on the
 * subclass's SMS screen for the logged-in user's bound phone and then counts down 60 s; cancel
 * dismisses; confirm hands a non-empty typed code to the subclass.
 */
abstract class SmsCodeDialog extends Dialog {
    /**
     * 60 s in milliseconds. Ticks are 1000 ms apart, so the label changes about once per second.
     */
    private static final long COUNT_DOWN_MILLIS = 60000L;

    private final Context context;
    private final ISubjectService subjectService;
    private CountDownTimer mCountDownTimer;
    /**
     * Shared by the request callbacks and the timer, which enable, disable and relabel it.
     */
    private Button btnSend;

    SmsCodeDialog(Context context) {
        super(context, R.style.MenuDialogStyle);
        this.context = context;
        subjectService = SubjectServiceImpl.getInstance();
    }

    /**
     * Shows root in the window and wires the buttons; called once by the subclass after inflating
     * its layout.
     */
    void setUp(View root, Button btnSend, Button btnCancel, Button btnConfirm, final EditText etContent) {
        this.btnSend = btnSend;
        setContentView(root);
        // A touch outside does not close it; only the cancel button or code outside this class
        // does.
        setCanceledOnTouchOutside(false);
        DialogWindows.center(getWindow(), context);

        btnSend.setText("获取验证码");
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are dropped, so an input of only spaces counts as empty and
                // shows the toast.
                String code = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShortToast("请输入验证码");
                    return;
                }
                onCodeEntered(code);
            }
        });
    }

    /**
     * The SMS screen id the code is sent for.
     */
    abstract int smsScreen();

    /**
     * The confirm button was pressed with this non-empty code.
     */
    abstract void onCodeEntered(String code);

    private void sendCode() {
        // Disabled before the request, so repeated taps cannot send several requests. Only fail or
        // the timer's onFinish enables it again.
        btnSend.setEnabled(false);
        subjectService.smsSend(smsScreen(), new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String body) {
                String message = null;
                try {
                    // A message inside the response's data object is shown in a dialog instead of
                    // the toast. A body that is not JSON, or that lacks the field, falls back to
                    // the toast.
                    JSONObject data = new JSONObject(body).optJSONObject("data");
                    if (data != null) {
                        // The null fallback leaves message null when the key is missing.
                        message = data.optString("message", null);
                    }
                } catch (Exception e) {
                    message = null;
                }
                if (!TextUtils.isEmpty(message)) {
                    OkWebviewDialog okWebviewDialog = new OkWebviewDialog(context);
                    okWebviewDialog.setValue(message);
                    okWebviewDialog.show();
                } else {
                    ToastUtil.showShortToast("验证码已发送");
                }
                // The countdown starts on every success, whether the dialog or the toast was
                // shown.
                startCountDown();
            }

            @Override
            public void fail(String body, int code, String msg) {
                btnSend.setEnabled(true);
                ToastUtil.showMsg(context, code, msg, true);
            }
        });
    }

    private void startCountDown() {
        // Cancels a running timer so that two countdowns never update the button at once.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Keeps the button disabled for the whole countdown.
                btnSend.setEnabled(false);
                // Integer division drops the fraction, e.g. 59400 ms remaining shows as 59.
                btnSend.setText((millisUntilFinished / 1000) + "s 后获取");
            }

            @Override
            public void onFinish() {
                // After the 60 s the button can be used again, with its first label back.
                btnSend.setEnabled(true);
                btnSend.setText("获取验证码");
            }
        };
        mCountDownTimer.start();
    }
}
