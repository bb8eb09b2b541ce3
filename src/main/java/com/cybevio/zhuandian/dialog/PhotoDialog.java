/*
 * Bottom sheet with camera, save-image and cancel buttons, built through
 * BottomDialog.getBottomDialog and stretched to the screen width. The camera and save buttons only
 * forward to the OnPhotoListener, so setOnPhotoListener must be called before either is tapped;
 * cancel just dismisses.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.util.DisplayUtil;

public class PhotoDialog {
    private Dialog dialog;
    private TextView tv_camera, tv_img_save, tv_cancel;
    private OnPhotoListener mOnPhotoListener;
    public PhotoDialog(Context context) {
        init(context);
    }

    /**
     * context is cast to Activity, so this class must be built with one; the button ids are looked
     * up in the inflated view that is handed to the dialog.
     */
    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_photo, null);
        dialog = BottomDialog.getBottomDialog((Activity) context, view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = DisplayUtil.getScreenWidth(context);
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.MenuDialogAnimation);
        tv_camera = view.findViewById(R.id.tv_camera);
        tv_img_save = view.findViewById(R.id.tv_img_save);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(view1 -> {
            mOnPhotoListener.camera();
        });
        tv_img_save.setOnClickListener(view1 -> mOnPhotoListener.imgSave());
        tv_cancel.setOnClickListener(view1 -> dialog.dismiss());
    }

    public interface OnPhotoListener {
        void camera();
        void imgSave();
    }

    public void setOnPhotoListener(OnPhotoListener mOnPhotoListener) {
        this.mOnPhotoListener = mOnPhotoListener;
    }

    public void show() {
        dialog.show();
    }
    public void dismiss(){
        dialog.dismiss();
    }
    /**
     * Returns false instead of failing when no dialog exists.
     */
    public boolean isShow(){
        if (dialog!=null) {
            return dialog.isShowing();
        }else {
            return false;
        }
    }
}
