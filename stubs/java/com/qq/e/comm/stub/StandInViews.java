// Part of the stand-ins for the GDT (Tencent Youlianghui) ad SDK, com.qq.e, and the Pangle (CSJ)
// ad SDK, com.bytedance.sdk.openadsdk, which both use it: the plain views their ads show and the
// main-thread posting their callbacks go through. No networking.
package com.qq.e.comm.stub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class StandInViews {
    public static final int AD_BACKGROUND = Color.parseColor("#FFE3C9");
    public static final int AD_TEXT = Color.parseColor("#FE4E53");

    private StandInViews() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /**
     * A solid box with "广告" in its middle.
     */
    public static FrameLayout adBox(Context context) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(AD_BACKGROUND);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(AD_TEXT);
        label.setTextSize(18);
        box.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return box;
    }

    /**
     * Adds a small clickable text to the top right corner of the box.
     */
    public static TextView addCorner(FrameLayout box, String text, View.OnClickListener onClick) {
        Context context = box.getContext();
        TextView corner = new TextView(context);
        corner.setText(text);
        corner.setTextColor(Color.WHITE);
        corner.setBackgroundColor(Color.parseColor("#80000000"));
        int pad = Math.round(6 * context.getResources().getDisplayMetrics().density);
        corner.setPadding(pad * 2, pad, pad * 2, pad);
        corner.setOnClickListener(onClick);
        box.addView(corner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return corner;
    }

    /**
     * A full-screen dialog over the activity, as the SDK's own full-screen ad page.
     */
    public static Dialog fullScreen(Activity activity, View content) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(false);
        return dialog;
    }
}
