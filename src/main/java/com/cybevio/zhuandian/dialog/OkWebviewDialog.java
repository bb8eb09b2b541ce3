/*
 * A notice dialog that cannot be cancelled by the back key or an outside tap, sized to 80% of the
 * screen width, with a fixed title. setValue chooses by content whether the message is shown as
 * plain text in a TextView or as HTML in a WebView, hides the other view, and makes confirm simply
 * dismiss.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.util.DisplayUtil;

public class OkWebviewDialog extends Dialog {
    LinearLayout dialogRoot;
    TextView tvTitle;
    TextView tvContent;
    WebView webView;
    private Context context;
    Button dialogConfirm;
    //自定义对话框的样式

    public OkWebviewDialog(Context context) {
        super(context, R.style.MenuDialogStyle);
        this.init(context);
    }

    public OkWebviewDialog(Context context,int theme) {
        super(context, theme);
        this.init(context);
    }

    protected OkWebviewDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable,cancelListener);
        this.init(context);
    }

    private void init(Context context) {
        this.context=context;
        View view = View.inflate(context, R.layout.dialog_ok_webview, null);
        setContentView(view);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        webView = (WebView) view.findViewById(R.id.webView);
        dialogConfirm = (Button) view.findViewById(R.id.dialog_confirm);
        tvContent =(TextView) view.findViewById(R.id.tv_content);
        dialogRoot = (LinearLayout) view.findViewById(R.id.dialogRoot);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha=1.0f;
        getWindow().setAttributes(attributes);
        this.setCanceledOnTouchOutside(false);
        attributes.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
        getWindow().setWindowAnimations(R.style.MenuDialogAnimation);
        tvTitle.setText("温馨提示");
    }



    public void setValue(String value){
        // The value must be non-null. Any value containing the substring "style" counts as HTML.
        // For example, "<p style='x'>Hi</p>" goes to the WebView and "Hi" goes to the TextView,
        // but plain text containing "lifestyle" also goes to the WebView.
        if(value.contains("style")){
            // Neither branch makes a hidden view visible again, so after one call of each kind
            // both the text view and the WebView are hidden.
            tvContent.setVisibility(View.GONE);
            webView.loadDataWithBaseURL(null, value, "text/html", "utf-8", null);

        }else {
            tvContent.setText(value);
            webView.setVisibility(View.GONE);
        }

        // Confirm is wired only here, so setValue must run before show, or the user has no way to
        // close the dialog.
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

    }

    private void close(){
        this.dismiss();
    }

}
