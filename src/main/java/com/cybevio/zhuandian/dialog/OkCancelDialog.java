/*
 * A two-button confirm dialog built from one layout, centered and sized to 70% of the screen
 * width. One of the setValue variants fills in the title, message, button labels and click
 * handling before show. By default the cancel button only dismisses, and the confirm button does
 * nothing until a listener is attached. The variants differ in which buttons they rewire and in
 * who dismisses: setValue2 dismisses after calling its own OnClickListener, while the
 * View.OnClickListener variants leave dismissal to the caller.
 */
package com.cybevio.zhuandian.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.util.DisplayUtil;

public class OkCancelDialog extends Dialog {
    private Context context;
    private OnClickListener mOnClickListener;
    Button dialogCancle;
    Button dialogConfirm;
    TextView dialogTitle;
    TextView dialogContent;


    //自定义对话框的样式
    public OkCancelDialog(Context context) {
        // The default theme is MenuDialogStyle; the other constructors take the theme, or the
        // cancel settings, from the caller.
        super(context, R.style.MenuDialogStyle);
        this.init(context);
    }

    public OkCancelDialog(Context context, int theme) {
        super(context, theme);
        this.init(context);
    }

    protected OkCancelDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.init(context);
    }

    private void init(Context context) {
        this.context = context;
        @SuppressLint("ResourceType") View view = View.inflate(context, R.layout.dialog_ok_cancle_blue, null);
        dialogConfirm = (Button) view.findViewById(R.id.dialog_confirm);
        dialogCancle = (Button) view.findViewById(R.id.dialog_cancle);
        dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        dialogContent = (TextView) view.findViewById(R.id.dialog_content);
        setContentView(view);
        Window dialogWindow = this.getWindow();
        // The width is 70% of the screen width, truncated; for example, 1080 px gives 756 px.
        int width = (int) (DisplayUtil.getScreenWidth(context) * 0.7);
        dialogWindow.getAttributes().width = width;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.MenuDialogAnimation);
        // Only outside taps are blocked; back-key cancelability is left as the constructor set it.
        this.setCanceledOnTouchOutside(false);
        // This default dismiss-only handler stays in place unless the six-argument setValue or
        // setValue2 replaces it.
        dialogCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OkCancelDialog.this.dismiss();
            }
        });

    }

    /**
     * Cancel keeps its dismiss-only default, so the confirm listener must dismiss the dialog
     * itself. An empty or null title hides the title view, and nothing makes it visible again:
     * setValue(null, ...) followed by setValue("Hi", ...) leaves the title hidden.
     */
    public void setValue(String title, String value, View.OnClickListener onClickListener) {
        dialogConfirm.setOnClickListener(onClickListener);
        this.dialogTitle.setText(title);
        if (TextUtils.isEmpty(title)) {
            this.dialogTitle.setVisibility(View.GONE);
        }
        this.dialogContent.setText(value);
    }

    /**
     * Replaces both listeners, so cancel no longer dismisses on its own. Unlike the three-argument
     * variant, an empty title is not hidden here.
     */
    public void setValue(String title, String value, String ok, String cancle, View.OnClickListener onClickListener, View.OnClickListener onClickListener2) {
        this.dialogConfirm.setText(ok);
        this.dialogCancle.setText(cancle);
        dialogConfirm.setOnClickListener(onClickListener);
        dialogCancle.setOnClickListener(onClickListener2);
        this.dialogTitle.setText(title);
        this.dialogContent.setText(value);
    }

    /**
     * Rewires only the confirm button; the cancel handler is untouched.
     */
    public void setRightClickLitener(View.OnClickListener onClickListener) {
        dialogConfirm.setOnClickListener(onClickListener);
    }

    /**
     * Each button calls the stored listener and then dismisses. The listener must be non-null,
     * since both clicks call it without a check; leftClick maps to cancel and rightClick to
     * confirm.
     */
    public void setValue2(String title, String value, String ok, String cancle, final OnClickListener onClickListener) {
        this.dialogConfirm.setText(ok);
        this.dialogCancle.setText(cancle);
        this.mOnClickListener = onClickListener;
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.rightClick();
                OkCancelDialog.this.dismiss();
            }
        });
        dialogCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.leftClick();
                OkCancelDialog.this.dismiss();
            }
        });
        this.dialogTitle.setText(title);
        this.dialogContent.setText(value);
    }

    /**
     * Both arguments are color resource ids, resolved through the application context, not raw
     * color values.
     */
    public void setBtnColor(int confim, int cancle) {
        dialogConfirm.setTextColor(AppCtxUtils.getContext().getResources().getColor(confim));
        dialogCancle.setTextColor(AppCtxUtils.getContext().getResources().getColor(cancle));
    }


    public interface OnClickListener {
        void leftClick();

        void rightClick();
    }
}
