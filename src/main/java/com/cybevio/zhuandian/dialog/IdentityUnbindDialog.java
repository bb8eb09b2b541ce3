/*
 * Like IdentityDialog, it inflates its layout and lets SmsCodeDialog wire send, cancel and
 * confirm. Here, though, the code goes to the OnResultListener given at construction rather than
 * EventBus, and the screen id is fixed.
 */
package com.cybevio.zhuandian.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.cybevio.zhuandian.databinding.DialogIdentityUnbindBinding;

/**
 * SMS code dialog for removing the real-name verification. The send button asks for a code for
 * the logged-in user's bound phone; confirm hands the typed code to the listener, which calls the
 * unbind request and closes the dialog on success.
 */
public class IdentityUnbindDialog extends SmsCodeDialog {
    /**
     * SMS screen id used for the code: the same "verify with the bound phone" screen as the
     * exchange code and the phone change (4).
     */
    public static final int SCREEN_ID_UNBIND = 4;

    private DialogIdentityUnbindBinding binding;
    private OnResultListener mOnResultListener;

    public IdentityUnbindDialog(Context context, OnResultListener onResultListener) {
        super(context);
        // Stored before setUp wires the buttons.
        this.mOnResultListener = onResultListener;
        binding = DialogIdentityUnbindBinding.inflate(LayoutInflater.from(context));
        setUp(binding.getRoot(), binding.btnIdentitySend, binding.btnIdentityCancel,
                binding.btnIdentityConfirm, binding.etIdentityContent);
        // Starts with the generic title until the caller supplies a number.
        setPhone(null);
    }

    @Override
    int smsScreen() {
        return SCREEN_ID_UNBIND;
    }

    @Override
    void onCodeEntered(String code) {
        // With a null listener, confirm does nothing and the dialog stays open.
        if (mOnResultListener != null) {
            mOnResultListener.sendCodeResult(code);
        }
    }

    /**
     * The bound mobile number, shown masked in the title.
     */
    public void setPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            binding.tvTitle.setText("解除实名认证需验证手机，请输入短信验证码");
        } else {
            // The masking is shared with IdentityDialog: an 11-character number without '*' shows
            // its first three and last four characters.
            binding.tvTitle.setText("验证码将发送至手机 " + IdentityDialog.maskPhone(phone));
        }
    }

    public interface OnResultListener {
        /**
         * Called on every confirm with a trimmed, non-empty code, so repeated presses call it
         * again.
         */
        void sendCodeResult(String code);
    }
}
