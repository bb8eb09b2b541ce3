/*
 * Built on CloseIconDialog. The constructor inflates the layout and keeps a touch outside from
 * closing it. setValue fills the texts and the button action, and showF shows the dialog through
 * the finishing check.
 */
package com.cybevio.zhuandian.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.cybevio.zhuandian.databinding.DialogMainTaskBinding;

/**
 * Home-screen popup recommending one task: title, content and a button whose listener the caller
 * gives; the close icon only dismisses.
 */
public class MainTaskDialog extends CloseIconDialog {
    private DialogMainTaskBinding binding;

    public MainTaskDialog(Context context) {
        super(context);
        binding = DialogMainTaskBinding.inflate(LayoutInflater.from(context));
        // false: a touch outside does not close it; the close icon or the caller's button listener
        // does.
        setUp(binding.getRoot(), binding.ivClose, false);
    }

    /**
     * The content may hold simple HTML markup. The button listener must dismiss the dialog itself.
     */
    public void setValue(String title, String content, View.OnClickListener onClickListener) {
        // A null title becomes empty text.
        binding.tvTitle.setText(title == null ? "" : title);
        // Null or empty content becomes empty text instead of being parsed as HTML.
        binding.tvContent.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
        // A null listener leaves the button doing nothing.
        binding.tvBtn.setOnClickListener(onClickListener);
    }

    /**
     * Shows the dialog unless the hosting activity is going away.
     */
    public void showF() {
        showUnlessFinishing();
    }
}
