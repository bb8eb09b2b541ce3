/*
 * A subclass constructs it, inflates its layout and calls setUp once. Callers then show it through
 * showUnlessFinishing, which checks the context stored at construction.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.cybevio.zhuandian.R;

/**
 * What MainTaskDialog and XiaoLvlDialog share: a centred popup on a clear window background whose
 * close icon only dismisses it, shown only while the hosting activity is not finishing.
 */
abstract class CloseIconDialog extends Dialog {
    /**
     * Used to size the window and to check whether the hosting Activity is finishing.
     */
    private final Context context;

    CloseIconDialog(Context context) {
        super(context, R.style.MenuDialogStyle);
        this.context = context;
    }

    /**
     * Shows root in the window and makes ivClose dismiss; called once by the subclass after
     * inflating its layout.
     */
    void setUp(View root, View ivClose, boolean canceledOnTouchOutside) {
        setContentView(root);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        // A transparent colour (0) replaces the window background, so only the layout's own
        // background shows around the content.
        window.setBackgroundDrawable(new ColorDrawable(0));
        DialogWindows.center(window, context);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shows the dialog unless the hosting activity is going away.
     */
    void showUnlessFinishing() {
        // A context that is not an Activity is never treated as finishing, so for it the dialog is
        // always shown.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        show();
    }
}
