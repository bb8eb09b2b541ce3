/*
 * Shows one short toast at a time. A static reference holds the last toast, and each call cancels
 * it before showing a new one.
 */
package com.cybevio.zhuandian.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cybevio.zhuandian.R;

/**
 * Toast统一管理类
 */
public class ToastUtils {

    private static Toast toast;

    public static void showToast(Context context, String msg) {
        // The context is cast to Activity, so a non-Activity context fails here; null, a finishing
        // activity or empty text show nothing.
        if (context == null||((Activity) context).isFinishing())
            return;
        if (TextUtils.isEmpty(msg))
            return;
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(context);
        View v = View.inflate(context, R.layout.dialog_toast, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_dialog_content);
        tv.setText(msg);
        toast.setView(v);
        toast.setDuration(Toast.LENGTH_SHORT);
        // A custom layout is used, centred on the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToast(Context context, int msgId) {

        if (toast != null) {
            toast.cancel();
        }
        // The resource id version uses the stock toast with no context or emptiness check.
        toast = Toast.makeText(context, msgId, Toast.LENGTH_SHORT);
        toast.setText(msgId);
        toast.show();
    }
}
