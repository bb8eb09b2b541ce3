/*
 * Shows a centred prize-exchange prompt that the close icon or an outside tap dismisses, while the
 * back key is swallowed. showF fills the texts, wires the exchange button and shows the dialog.
 * Tapping that button fires a tracking request whose result is ignored, opens
 * PrizeExchangeActivity with the prize id as a string extra, and then dismisses.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.ui.exchange.PrizeExchangeActivity;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;

public class ExchangeDialog extends Dialog {
    private ImageView iv_close;
    private TextView tv_title;
    private TextView tv_exchage;
    private Context context;
    public  ExchangeDialog(Context context) {
        super(context);
       init(context);
    }

    public ExchangeDialog(Context context, int themeResId) {
        super(context, R.style.MenuDialogStyle);

        init(context);
    }

    protected ExchangeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        init(context);
    }
    private void init(Context context) {
        this.context = context;

        View contentView = View.inflate(context, R.layout.dialog_exchange, null);

        setContentView(contentView);
        tv_title=contentView.findViewById(R.id.tv_title);
        tv_exchage=contentView.findViewById(R.id.tv_exchage);

        iv_close=contentView.findViewById(R.id.iv_close);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        // Outside taps still close the dialog even though onKeyDown blocks the back key.
        setCanceledOnTouchOutside(true);


        // 90% of the screen width, e.g. 972 px on a 1080 px screen.
        layoutParams.width = (int) (DisplayUtil.getScreenWidth(context) * 0.9);

        //居中显示
        dialogWindow.setGravity(Gravity.CENTER);

        //添加动画
        dialogWindow.setWindowAnimations(R.style.MenuDialogAnimation);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    public void showF(String title,String titles,int drainagePrizeId){
        // The arguments cross over: titles goes to tv_title, the heading, and title goes to
        // tv_exchage, the button.
        tv_title.setText(titles);
        tv_exchage.setText(title);
        // The listener is replaced on every call, so each showF binds only its own
        // drainagePrizeId.
        tv_exchage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not awaited: both callbacks of the tracking request are empty, so navigation
                // goes ahead whatever the request returns.
                trackLogin();
                Intent intent=new Intent(context, PrizeExchangeActivity.class);
                // The id travels as a String, e.g. 42 becomes "42", so the receiving activity must
                // read it with getStringExtra.
                intent.putExtra(ConstantUtil.PARAM_DATA2,""+drainagePrizeId);
                context.startActivity(intent);
                dismiss();
            }
        });
        show();
    }
    private void trackLogin(){
        SubjectServiceImpl.getInstance().tracksLogin(2, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String response) {

            }

            @Override
            public void fail(String response, int code, String msg) {

            }
        });
    }
    //屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming KEYCODE_BACK stops the default back handling that would cancel the dialog.
        // Returning false for other keys leaves them unhandled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

}
