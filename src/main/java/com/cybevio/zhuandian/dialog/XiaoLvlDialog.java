package com.cybevio.zhuandian.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.databinding.DialogXiaolvBinding;
import com.cybevio.zhuandian.util.DisplayUtil;

/**
 * Notice that low answer quality blocks an action for a while: a title and the remaining time;
 * the close icon dismisses it.
 */
public class XiaoLvlDialog extends Dialog {
    private Context context;
    private DialogXiaolvBinding binding;

    public XiaoLvlDialog(Context context) {
        super(context, R.style.MenuDialogStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        binding = DialogXiaolvBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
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

    public void showF(String title, String time) {
        binding.tvTitle.setText(title);
        binding.tvTime.setText(time);
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        show();
    }
}
