/*
 * Centered alert whose title joins a fixed label with a value from the caller. One listener is
 * shared by its confirm text and its close icon. Every constructor builds the views through init,
 * so setData can be called right after construction.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.util.DisplayUtil;

public class ShouldRewardNextAlertDialog extends Dialog {

    private TextView tv_title;
    private TextView tv_sure;
    private ImageView iv_close;
    private Context context;

    /**
     * Passes no style, so the platform default dialog theme applies.
     */
    public ShouldRewardNextAlertDialog(Context context) {
        super(context);
        init(context);
    }

    /**
     * The themeResId argument is ignored; MenuDialogStyle is used instead.
     */
    public ShouldRewardNextAlertDialog(Context context, int themeResId) {
        super(context, R.style.MenuDialogStyle);
        init(context);
    }

    protected ShouldRewardNextAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context mcontext) {
        this.context = mcontext;
        View view = View.inflate(mcontext, R.layout.dialog_should_reward_next, null);
        setContentView(view);
        tv_title = view.findViewById(R.id.tv_title);
        tv_sure = view.findViewById(R.id.tv_sure);
        iv_close = view.findViewById(R.id.iv_close);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Outside taps cancel the dialog, even though the back key is blocked in onKeyDown.
        setCanceledOnTouchOutside(true);
        double screenWidth = DisplayUtil.getScreenWidth(mcontext);
        // Width is 90% of screen width, e.g. 972 px on a 1080-px screen; height is left to the
        // layout.
        params.width = (int) (screenWidth * 0.9);
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.MenuDialogAnimation);
    }

    /**
     * 设置数据与点击回调
     */
    public void setData(String nxet, View.OnClickListener mListener){
        // The confirm text and the close icon share mListener, so the listener must tell them
        // apart by view if needed, and must dismiss the dialog itself.
        tv_sure.setOnClickListener(mListener);
        iv_close.setOnClickListener(mListener);
        // The argument is appended to the fixed label as it is; a null argument shows as the text
        // 'null'.
        tv_title.setText("可再次提现"+nxet);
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
