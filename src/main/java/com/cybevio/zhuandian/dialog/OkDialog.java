/*
 * A single-button notice dialog that cannot be cancelled by the back key or an outside tap, sized
 * to 80% of the screen width, with a preset title. Callers fill it through one of the setValue
 * variants or setValueHtml. These differ in whether the title and button label change and in
 * whether confirm simply dismisses or runs the caller's listener. Confirm has no listener until
 * one of them runs, so one must be called before show, or the user has no way to close the dialog.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.util.DisplayUtil;

public class OkDialog extends Dialog {
    LinearLayout dialogRoot;
    TextView tvTitle;
    TextView tvContent;
    private Context context;
    Button dialogConfirm;
    //自定义对话框的样式

    public OkDialog(Context context) {
        super(context, R.style.MenuDialogStyle);
        this.init(context);
    }

    public OkDialog(Context context,int theme) {
        super(context, theme);
        this.init(context);
    }

    protected OkDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable,cancelListener);
        this.init(context);
    }

    private void init(Context context) {
        this.context=context;
        View view = View.inflate(context, R.layout.dialog_ok_title, null);
        setContentView(view);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        dialogConfirm = (Button) view.findViewById(R.id.dialog_confirm);
        dialogRoot = (LinearLayout) view.findViewById(R.id.dialogRoot);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        // An alpha of 1.0 makes the window fully opaque, and the same attributes object is then
        // written back to the window.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha=1.0f;
        getWindow().setAttributes(attributes);
        this.setCanceledOnTouchOutside(false);
        // This is 80% of the screen width, stored in the attributes object after setAttributes has
        // already been called; for example, 1080 px gives 864 px.
        attributes.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
        getWindow().setWindowAnimations(R.style.MenuDialogAnimation);
        // The default title; only the four-argument setValue overwrites it.
        tvTitle.setText("温馨提示");
    }

    /**
     * Replaces the title and button label, and hands confirm entirely to the caller's listener,
     * which must dismiss the dialog.
     */
    public void setValue(String title,String value,String okBtn,View.OnClickListener  onClickListener){
        dialogConfirm.setText(okBtn);
        dialogConfirm.setOnClickListener(onClickListener);
        this.tvTitle.setText(title);
        this.tvContent.setText(value);
    }

    public void setOnClickListener(View.OnClickListener onClickListener){
        this.dialogConfirm.setOnClickListener(onClickListener);
    }



    /**
     * Sets only the message; confirm just dismisses.
     */
    public void setValue(String value){
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        this.tvContent.setText(value);
    }

    /**
     * The caller's listener replaces the default dismiss, so the caller must close the dialog.
     */
    public void setValue(String value,View.OnClickListener  onClickListener){
        dialogConfirm.setOnClickListener(onClickListener);
        this.tvContent.setText(value);
    }

    /**
     * The value is parsed by Html.fromHtml, so tags such as <b> format the text instead of
     * appearing literally; confirm just dismisses.
     */
    public void setValueHtml(String value){
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        this.tvContent.setText(Html.fromHtml(value));
    }

    private void close(){
        this.dismiss();
    }

    /**
     * Both colors are resolved from the dialog's own context.
     */
    public void setRedBtn(){
        dialogConfirm.setBackgroundColor(context.getResources().getColor(R.color.red));
        dialogConfirm.setTextColor(context.getResources().getColor(R.color.white));
    }
}
