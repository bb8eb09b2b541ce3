/*
 * Holds one static helper that sizes, places and animates a dialog window. Every caller applies it
 * right after setContentView.
 */
package com.cybevio.zhuandian.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.util.DisplayUtil;

/**
 * The window set-up that ExchangeWarningDialog, the SMS code dialogs, MainTaskDialog and
 * XiaoLvlDialog share.
 */
final class DialogWindows {
    private DialogWindows() {
    }

    /**
     * 80% of the screen width, centred, with the menu dialog animation.
     */
    static void center(Window window, Context context) {
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a 1080 px wide screen gives 864 px; the cast drops any fraction.
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
        // The edited attributes take effect only once written back through setAttributes.
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.MenuDialogAnimation);
    }
}
