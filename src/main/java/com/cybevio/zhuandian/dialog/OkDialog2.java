/*
 * Shows a title and an HTML message rendered in a WebView, with an image acting as the confirm
 * control. setValue supplies the title, the HTML and the confirm listener, and showF displays the
 * dialog. The page can call a resize method through a JavaScript bridge named "android", and the
 * dialog then sets the WebView's height on the UI thread. Outside taps close this dialog.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.util.DisplayUtil;

public class OkDialog2 extends Dialog {
    WebView webView;
    TextView tvTitle;
    private Context context;
    ImageView dialogConfirm;

    //自定义对话框的样式
    public OkDialog2(Context context) {
        super(context, R.style.MenuDialogStyle);
        this.init(context);
    }

    public OkDialog2(Context context,int theme) {
        super(context, theme);
        this.init(context);
    }

    protected OkDialog2(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable,cancelListener);
        this.init(context);
    }

    private void init(Context context) {
        this.context=context;
        View view = View.inflate(context, R.layout.dialog_ok_title2, null);
        setContentView(view);

        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        webView = (WebView) view.findViewById(R.id.webView);
        dialogConfirm = (ImageView) view.findViewById(R.id.dialog_confirm);
        this.setCancelable(false);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        getWindow().setAttributes(attributes);
        // Unlike the other notice dialogs here, this one lets an outside tap close it.
        this.setCanceledOnTouchOutside(true);
        attributes.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
        getWindow().setWindowAnimations(R.style.MenuDialogAnimation);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // JavaScript is enabled so the loaded page can run scripts and call the "android" bridge
        // registered below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.addJavascriptInterface(new JSBOOK(), "android");

    }

    /**
     * The okBtn argument is not applied to any view. The HTML is loaded with a null base URL and
     * is also written to the log.
     */
    public void setValue(String title,String value,String okBtn,View.OnClickListener onClickListener){
        dialogConfirm.setOnClickListener(onClickListener);
        this.tvTitle.setText(title);
        AppLog.e("提示内容："+value);
        webView.loadDataWithBaseURL(null, value, "text/html", "utf-8", null);
    }

    public void showF(){
        this.show();
    }



    /**
     * A bridge object exposed to page scripts. WebView invokes its methods off the UI thread,
     * which is why resize hands its layout change to runOnUiThread.
     */
    public class JSBOOK {
        @JavascriptInterface
        public void resize(final float height) {
            // The context must be an Activity for the cast below, and a null context skips the
            // resize.
            if(context==null){
                return;
            }
            ((Activity) (context)).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                    AppLog.e("测试height："+height);
                    // The height sent by the page is converted with DisplayUtil.dip2px before it
                    // becomes the WebView's layout height.
                    layoutParams.height = DisplayUtil.dip2px(context,height);
                    webView.setLayoutParams(layoutParams);
                }
            });
        }
    }
}
