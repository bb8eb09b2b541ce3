/*
 * Dialog built from the DialogXiaolvBinding layout: the constructor inflates it and passes the
 * root view and the close icon to CloseIconDialog.setUp, and showF fills the title and time texts
 * before showing.
 */
package com.cybevio.zhuandian.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.cybevio.zhuandian.databinding.DialogXiaolvBinding;

/**
 * Notice that low answer quality blocks an action for a while: a title and the remaining time;
 * the close icon dismisses it.
 */
public class XiaoLvlDialog extends CloseIconDialog {
    private DialogXiaolvBinding binding;

    public XiaoLvlDialog(Context context) {
        super(context);
        binding = DialogXiaolvBinding.inflate(LayoutInflater.from(context));
        setUp(binding.getRoot(), binding.ivClose, true);
    }

    public void showF(String title, String time) {
        binding.tvTitle.setText(title);
        binding.tvTime.setText(time);
        showUnlessFinishing();
    }
}
