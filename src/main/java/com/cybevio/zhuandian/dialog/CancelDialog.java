/*
 * Shows a centered dialog holding a rounded-corner progress bar whose animation is started only by
 * showF, and forwards progress-change callbacks to a caller-supplied listener. init inflates the
 * layout, keeps the bar reference and sets the width and animation on the window.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.view.BaseRoundCornerProgressBar;
import com.cybevio.zhuandian.view.RoundCornerProgressBar;

public class CancelDialog extends Dialog {
    private RoundCornerProgressBar progressbar_upload;

    public CancelDialog(Context context) {
        super(context);
        init(context);
    }

    public CancelDialog(Context context, int themeResId) {
        // Always applies MenuDialogStyle; the themeResId argument is not used.
        super(context, R.style.MenuDialogStyle);
        init(context);
    }

    protected CancelDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_cancel, null);
        progressbar_upload = view.findViewById(R.id.progressbar_upload);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // A 1080 px-wide screen gives 972 px; the cast drops any fraction.
        wl.width = (int) (DisplayUtil.getScreenWidth(context) * 0.9);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.MenuDialogAnimation);
    }

    /**
     * Use this instead of show, which alone never calls startAnimation; the dialog is shown first
     * so the bar animates while visible.
     */
    public void showF() {
        show();
        progressbar_upload.startAnimation(3000, 100);
    }

    public void setOnClickProgressListener(BaseRoundCornerProgressBar.OnProgressChangedListener mOnProgressChangedListener) {
        progressbar_upload.setOnProgressChangedListener(mOnProgressChangedListener);
    }
}
