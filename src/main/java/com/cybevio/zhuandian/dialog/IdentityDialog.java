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
import com.cybevio.zhuandian.databinding.DialogIdentityBinding;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * SMS code dialog for an exchange the server wants confirmed (answer 5013). The send button asks
 * for a code on the given screen for the logged-in user's bound phone; confirm posts the typed code
 * as a plain String on EventBus while the dialog is still showing, and the exchange screen then
 * resubmits with it and closes the dialog itself.
 */
public class IdentityDialog extends Dialog {
    private static final long COUNT_DOWN_MILLIS = 60000L;

    private Context context;
    private DialogIdentityBinding binding;
    private ISubjectService subjectService;
    private CountDownTimer mCountDownTimer;
    private String phone;
    private int screen = 4;

    public IdentityDialog(Context context) {
        super(context, R.style.MenuDialogStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        subjectService = SubjectServiceImpl.getInstance();
        binding = DialogIdentityBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.MenuDialogAnimation);
        setPhoneTitle();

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
                EventBus.getDefault().post(code);
            }
        });
    }

    /**
     * @param phone  the bound mobile number, shown masked in the title
     * @param screen the SMS screen id the code is sent for
     */
    public void setPhone(String phone, int screen) {
        this.phone = phone;
        this.screen = screen;
        setPhoneTitle();
    }

    private void setPhoneTitle() {
        if (TextUtils.isEmpty(phone)) {
            binding.tvTitle.setText("为保障账户安全，请输入短信验证码");
        } else {
            binding.tvTitle.setText("验证码将发送至手机 " + maskPhone(phone));
        }
    }

    static String maskPhone(String phone) {
        if (phone != null && phone.length() == 11 && phone.indexOf('*') < 0) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }

    private void sendCode() {
        binding.btnIdentitySend.setEnabled(false);
        subjectService.smsSend(screen, new HttpRequestResponseListener.ResponseResult() {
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
}
