package com.cybevio.zhuandian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.databinding.DialogIdentityUnbindBinding;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ToastUtil;

import org.json.JSONObject;

/**
 * SMS code dialog for removing the real-name verification. The send button asks for a code for
 * the logged-in user's bound phone; confirm hands the typed code to the listener, which calls the
 * unbind request and closes the dialog on success.
 */
public class IdentityUnbindDialog extends Dialog {
    /**
     * SMS screen id used for the code: the same "verify with the bound phone" screen as the
     * exchange code and the phone change (4).
     */
    public static final int SCREEN_ID_UNBIND = 4;
    private static final long COUNT_DOWN_MILLIS = 60000L;

    private Context context;
    private DialogIdentityUnbindBinding binding;
    private ISubjectService subjectService;
    private CountDownTimer mCountDownTimer;
    private OnResultListener mOnResultListener;

    public IdentityUnbindDialog(Context context, OnResultListener onResultListener) {
        super(context, R.style.MenuDialogStyle);
        this.mOnResultListener = onResultListener;
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        subjectService = SubjectServiceImpl.getInstance();
        binding = DialogIdentityUnbindBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.MenuDialogAnimation);
        setPhone(null);

        binding.btnIdentitySend.setText("获取验证码");
        binding.btnIdentitySend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        binding.btnIdentityCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.btnIdentityConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = binding.etIdentityContent.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShortToast("请输入验证码");
                    return;
                }
                if (mOnResultListener != null) {
                    mOnResultListener.sendCodeResult(code);
                }
            }
        });
    }

    /**
     * The bound mobile number, shown masked in the title.
     */
    public void setPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            binding.tvTitle.setText("解除实名认证需验证手机，请输入短信验证码");
        } else {
            binding.tvTitle.setText("验证码将发送至手机 " + IdentityDialog.maskPhone(phone));
        }
    }

    private void sendCode() {
        binding.btnIdentitySend.setEnabled(false);
        subjectService.smsSend(SCREEN_ID_UNBIND, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String body) {
                String message = null;
                try {
                    JSONObject data = new JSONObject(body).optJSONObject("data");
                    if (data != null) {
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
                startCountDown();
            }

            @Override
            public void fail(String body, int code, String msg) {
                binding.btnIdentitySend.setEnabled(true);
                ToastUtil.showMsg(context, code, msg, true);
            }
        });
    }

    private void startCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.btnIdentitySend.setEnabled(false);
                binding.btnIdentitySend.setText((millisUntilFinished / 1000) + "s 后获取");
            }

            @Override
            public void onFinish() {
                binding.btnIdentitySend.setEnabled(true);
                binding.btnIdentitySend.setText("获取验证码");
            }
        };
        mCountDownTimer.start();
    }

    public interface OnResultListener {
        void sendCodeResult(String code);
    }
}
