/*
 * Simple tip dialog with a message, a close icon and an action button. It is built once in any of
 * its constructors; setValue then supplies the message text and the action button's behaviour.
 * Only the close icon closes the dialog on its own.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.util.DisplayUtil;

public class TipDialog extends Dialog {
    ImageView iv_close;
    TextView dialogContent,tv_go;

    public TipDialog(Context context) {
        super(context, R.style.MenuDialogStyle);
        init(context);
    }

    public TipDialog(Context context, int themeResId) {
        super(context,themeResId);
        init(context);
    }

    protected TipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_tip,null);
        iv_close = view.findViewById(R.id.iv_close);
        dialogContent = view.findViewById(R.id.dialog_content);
        tv_go = view.findViewById(R.id.tv_go);
        setContentView(view);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Width is 70% of screen width, e.g. 1080 px gives 756 px.
        layoutParams.width = (int) (DisplayUtil.getScreenWidth(context) * 0.7);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.MenuDialogAnimation);
        // Outside taps do not close it; the close icon or the caller's action must.
        setCanceledOnTouchOutside(false);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The action button does nothing until this is called. Its listener replaces any earlier one
     * and must dismiss the dialog itself if it should close.
     */
    public void setValue(String content, View.OnClickListener onClickListener){
        tv_go.setOnClickListener(onClickListener);
        dialogContent.setText(content);
    }
}
