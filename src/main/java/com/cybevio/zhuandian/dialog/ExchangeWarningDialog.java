/*
 * The sure button first stores the preference if the box is ticked. It then hands over to the
 * caller's listener or, when none is set, closes the dialog itself.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.databinding.DialogExchangeWarningBinding;
import com.cybevio.zhuandian.help.SPUtils;

/**
 * Warning shown before exchanging a prize that needs a verified identity. Ticking the check box
 * stores SP "exchange_warn" when the sure button is pressed, so the warning is not shown again.
 */
public class ExchangeWarningDialog extends Dialog {
    private DialogExchangeWarningBinding binding;
    private View.OnClickListener mSureOnClickListener;

    public ExchangeWarningDialog(Context context) {
        super(context, R.style.MenuDialogStyle);
        init(context);
    }

    private void init(Context context) {
        binding = DialogExchangeWarningBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // A touch outside closes the dialog without storing anything, even when the box is ticked.
        setCanceledOnTouchOutside(true);
        DialogWindows.center(getWindow(), context);

        binding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unticked box writes nothing, so a true value stored earlier is never cleared
                // here.
                if (binding.cbWwarning.isChecked()) {
                    SPUtils.getInstance().put("exchange_warn", true);
                }
                if (mSureOnClickListener != null) {
                    mSureOnClickListener.onClick(v);
                } else {
                    // With no listener, pressing sure just saves the choice and closes.
                    dismiss();
                }
            }
        });
    }

    /**
     * The listener runs after the "don't warn again" choice is saved; it must dismiss the dialog
     * itself.
     */
    public void setSureOnClickListener(View.OnClickListener onClickListener) {
        this.mSureOnClickListener = onClickListener;
    }
}
