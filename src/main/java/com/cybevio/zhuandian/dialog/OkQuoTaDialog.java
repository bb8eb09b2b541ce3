/*
 * A notice dialog with a fixed title, an HTML body in a WebView and a text button. Neither the
 * back key nor an outside tap can close it. setValue loads the HTML, attaches the button listener
 * and sets the title, and showF then displays the dialog. The text button has no listener until
 * setValue runs, so that listener is the only way to close the dialog. Page scripts can call
 * resize through the "android" bridge to set the WebView's height.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.util.DisplayUtil;

public class OkQuoTaDialog extends Dialog {
    WebView webView;
    TextView tvTitle;
    TextView tvBtn;
    private Context context;

    //自定义对话框的样式
    public OkQuoTaDialog(Context context) {
        super(context, R.style.MenuDialogStyle);
        this.init(context);
    }

    public OkQuoTaDialog(Context context,int theme) {
        super(context, theme);
        this.init(context);
    }

    protected OkQuoTaDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable,cancelListener);
        this.init(context);
    }

    private void init(Context context) {
        this.context=context;
        View view = View.inflate(context, R.layout.dialog_ok_quota, null);
        setContentView(view);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        webView = (WebView) view.findViewById(R.id.webView);
        tvBtn = (TextView) view.findViewById(R.id.tv_btn);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        getWindow().setAttributes(attributes);
        this.setCanceledOnTouchOutside(false);
        // Allows the page to load plain-HTTP resources alongside secure ones.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The width is 80% of the screen width, stored in the attributes object after
        // setAttributes has already been called.
        attributes.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
        getWindow().setWindowAnimations(R.style.MenuDialogAnimation);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // This replaces the hardware layer set above, so the WebView draws in software.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // JavaScript is enabled so the loaded page can run scripts and call the "android" bridge
        // registered next.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JSBOOK(), "android");

    }

    /**
     * The HTML is loaded with a null base URL, and the title is reset to the same fixed string on
     * every call. The listener must dismiss the dialog itself.
     */
    public void setValue(String value,View.OnClickListener onClickListener){
        webView.loadDataWithBaseURL(null, value, "text/html", "utf-8", null);
        this.tvBtn.setOnClickListener(onClickListener);
        this.tvTitle.setText("温馨提示");
    }

    public void showF(){
        this.show();
        AppLog.e("onPageFinished :"+"show()");

    }



    /**
     * A bridge object exposed to page scripts. WebView invokes its methods off the UI thread, so
     * the layout change is posted through runOnUiThread, which needs an Activity context.
     */
    public class JSBOOK {
        @JavascriptInterface
        public void resize(final float height) {
            if(context==null){
                return;
            }
            ((Activity) (context)).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                    AppLog.e("测试height："+height);
                    // The page's height is converted with DisplayUtil.dip2px before it becomes the
                    // WebView's layout height.
                    layoutParams.height = DisplayUtil.dip2px(context,height);
                    webView.setLayoutParams(layoutParams);
                }
            });
        }
    }
}
