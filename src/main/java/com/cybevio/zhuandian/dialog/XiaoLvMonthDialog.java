/*
 * Shows a centered dialog with a year and a month taken from a string split on '-'. When the
 * dialog is dismissed, it reports the message id as read through messagesFlashRead. showF
 * validates the string, fills both labels, puts the caller's click handler on the whole view and
 * shows the dialog. The back key is consumed in onKeyDown, so an outside touch or the caller's
 * handler must close it.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.DisplayUtil;

public class XiaoLvMonthDialog extends Dialog {
    private Context context;
    private View view;
    private TextView tv_year;
    private TextView tv_mouth;

    public XiaoLvMonthDialog(Context context) {
        super(context, R.style.MenuDialogStyle);
        init(context);
    }

    public XiaoLvMonthDialog(Context context, int themeResId) {
        super(context, R.style.MenuDialogStyle);
        init(context);
    }

    protected XiaoLvMonthDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Labels are looked up before setContentView; both come from this same inflated view.
        view = View.inflate(context, R.layout.dialog_xiaolv_month, null);
        tv_year = view.findViewById(R.id.tv_year);
        tv_mouth = view.findViewById(R.id.tv_mouth);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //设置触摸对话框意外的地方取消对话框
        setCanceledOnTouchOutside(true);
        // Sets full opacity through setAttributes; p is the same attributes object as layoutParams
        // above.
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参值
        p.alpha = 1.0f;
        getWindow().setAttributes(p);     //设置生效
        int screenWidth = DisplayUtil.getScreenWidth(context);
        window.setGravity(Gravity.CENTER);
        // Enter and exit use the MenuDialogAnimation window style.
        window.setWindowAnimations(R.style.MenuDialogAnimation);

    }

    /**
     * Does nothing when yearMonth is empty, longer than 7 characters, or has no '-', or when the
     * host activity is finishing; context must be an Activity for that last check. Part [0] goes
     * to the year label and part [1] to the month label, and any further parts are ignored.
     */
    public void showF(final String id, String yearMonth, View.OnClickListener onClickListener) {
        if (!TextUtils.isEmpty(yearMonth) && yearMonth.length() <= 7) {
            String[] split = yearMonth.split("-");
            if (split.length < 2) {
                return;
            }
            if (!((Activity)context).isFinishing()) {
                tv_mouth.setText(split[1]);
                tv_year.setText(split[0]);
                // The handler is set on the root view, so a tap anywhere in the dialog triggers
                // it; it must dismiss the dialog itself if it wants the read report sent.
                view.setOnClickListener(onClickListener);
                show();
                // Set after each show, replacing the previous listener, so the id reported is the
                // one from the latest showF call. Both callbacks are empty, and the result of the
                // request is ignored.
                setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        SubjectServiceImpl.getInstance().messagesFlashRead(id, new HttpRequestResponseListener.ResponseResult() {
                            @Override
                            public void fail(String tag, int code, String info) {

                            }

                            @Override
                            public void success(String response) {

                            }
                        });
                    }
                });
            }

        }

    }

    /**
     * Back presses are consumed here instead of reaching Dialog's own handling; every other key
     * returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
