package com.cybevio.zhuandian.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.databinding.DialogMainTaskBinding;
import com.cybevio.zhuandian.util.DisplayUtil;

/**
 * Home-screen popup recommending one task: title, content and a button whose listener the caller
 * gives; the close icon only dismisses.
 */
public class MainTaskDialog extends Dialog {
    private Context context;
    private DialogMainTaskBinding binding;

    public MainTaskDialog(Context context) {
        super(context, R.style.MenuDialogStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        binding = DialogMainTaskBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.MenuDialogAnimation);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The content may hold simple HTML markup. The button listener must dismiss the dialog itself.
     */
    public void setValue(String title, String content, View.OnClickListener onClickListener) {
        binding.tvTitle.setText(title == null ? "" : title);
        binding.tvContent.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
        binding.tvBtn.setOnClickListener(onClickListener);
    }

    /**
     * Shows the dialog unless the hosting activity is going away.
     */
    public void showF() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        show();
    }
}
