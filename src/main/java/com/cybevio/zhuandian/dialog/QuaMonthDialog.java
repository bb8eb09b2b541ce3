/*
 * Shows a monthly quality-report popup with the year and month taken from a report date, and
 * reports reading to the server. The caller builds the dialog, then calls showF with a read id,
 * the date and a click listener. showF fills the two text views, shows the window and sends a
 * report-read call at once. The dismiss listener it installs sends a mark-as-read call for the id
 * whenever the dialog closes, through the close button or an outside tap.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.DisplayUtil;

public class QuaMonthDialog extends Dialog {

    private TextView tv_year;
    private TextView tv_mouth;
    private FrameLayout fl_close;
    private View view;
    /**
     * Kept so showF can cast it to Activity and skip showing while the host is finishing.
     */
    private Context context;

    public QuaMonthDialog(Context context) {
        super(context,R.style.MenuDialogStyle);
        init(context);
    }

    /**
     * The themeResId argument is ignored; MenuDialogStyle is used, as in the one-argument
     * constructor.
     */
    public QuaMonthDialog(Context context, int themeResId) {
        super(context, R.style.MenuDialogStyle);
        init(context);
    }

    /**
     * Passes no style, so this variant uses the platform default dialog theme.
     */
    protected QuaMonthDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context mcontext) {
        this.context = mcontext;
        view = View.inflate(mcontext, R.layout.dialog_qua_month, null);
        tv_year = view.findViewById(R.id.tv_year);
        fl_close = view.findViewById(R.id.fl_close);
        tv_mouth = view.findViewById(R.id.tv_mouth);
        setContentView(view);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // An outside tap dismisses the dialog, which also fires the mark-as-read listener set in
        // showF.
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Sets full window opacity; no width is set here, so the layout decides the size.
        layoutParams.alpha = 1.0f;
        getWindow().setAttributes(layoutParams);
        double screenWidth = DisplayUtil.getScreenWidth(mcontext);
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.MenuDialogAnimation);

        // The close button only dismisses; read reporting happens in the dismiss listener.
        fl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showF(String readId,String reportDate, View.OnClickListener mListener){
        // Only a non-empty "yyyy-MM" date is shown.
        if (!TextUtils.isEmpty(reportDate) && reportDate.length()<=7){
            String[] split = reportDate.split("-");
            // Fewer than two parts means no '-' and no dialog; context must be an Activity, and a
            // finishing one gets no dialog.
            if (split.length>=2&&!((Activity)context).isFinishing()){
                // Part 1 goes to the month view and part 0 to the year view, as raw text with no
                // formatting.
                tv_mouth.setText(split[1]);
                tv_year.setText(split[0]);
                // A tap anywhere on the content view runs the caller's listener.
                view.setOnClickListener(mListener);
                show();
                // Installed after show(); every dismissal sends messagesFlashRead for readId, and
                // both callbacks ignore the result.
                setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // 标记已读
                        SubjectServiceImpl.getInstance().messagesFlashRead(
                                readId, new HttpRequestResponseListener.ResponseResult() {
                                    @Override
                                    public void success(String response) {

                                    }

                                    @Override
                                    public void fail(String errCode, int httpCode, String data) {

                                    }
                                });
                    }
                });
                // Sent as soon as the dialog appears, tagged with the class name and the raw
                // reportDate; both outcomes are ignored.
                SubjectServiceImpl.getInstance().qualityReportRead("QuaMonthDialog",reportDate,new HttpRequestResponseListener.ResponseResult() {
                    @Override
                    public void success(String response) {

                    }

                    @Override
                    public void fail(String errCode, int httpCode, String data) {

                    }
                });
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key's key-down, so Dialog's default back handling in onKeyDown does
        // not run; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }
    }
}
