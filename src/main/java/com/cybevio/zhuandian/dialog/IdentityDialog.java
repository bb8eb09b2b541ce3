/*
 * SmsCodeDialog wires the buttons and the code request. This class supplies the SMS screen, the
 * EventBus hand-off and the title. setPhone can be called after construction and changes both the
 * title and the screen.
 */
package com.cybevio.zhuandian.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.cybevio.zhuandian.databinding.DialogIdentityBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * SMS code dialog for an exchange the server wants confirmed (answer 5013). The send button asks
 * for a code on the given screen for the logged-in user's bound phone; confirm posts the typed code
 * as a plain String on EventBus while the dialog is still showing, and the exchange screen then
 * resubmits with it and closes the dialog itself.
 */
public class IdentityDialog extends SmsCodeDialog {
    private DialogIdentityBinding binding;
    private String phone;
    /**
     * Used until setPhone changes it; it is the same value as
     * IdentityUnbindDialog.SCREEN_ID_UNBIND.
     */
    private int screen = 4;

    public IdentityDialog(Context context) {
        super(context);
        binding = DialogIdentityBinding.inflate(LayoutInflater.from(context));
        setUp(binding.getRoot(), binding.btnIdentitySend, binding.btnIdentityCancel,
                binding.btnIdentityConfirm, binding.etIdentityContent);
        // Shows the generic prompt, since no phone has been set yet.
        setPhoneTitle();
    }

    @Override
    int smsScreen() {
        return screen;
    }

    @Override
    void onCodeEntered(String code) {
        // Any subscriber to String events on the default bus receives the code; nothing here
        // closes the dialog.
        EventBus.getDefault().post(code);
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
        // Masks only an 11-character number that holds no '*' yet; e.g. 12345678901 becomes
        // 123****8901. Any other input, including null, is returned as given.
        if (phone != null && phone.length() == 11 && phone.indexOf('*') < 0) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }
}
