// Part of the stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk: the plain views
// its ads show and the main-thread posting its callbacks go through. No networking.
package com.bytedance.sdk.openadsdk;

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

final class StandInViews {
    static final int AD_BACKGROUND = Color.parseColor("#FFE3C9");
    static final int AD_TEXT = Color.parseColor("#FE4E53");

    private StandInViews() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /**
     * A solid box with "广告" in its middle.
     */
    static FrameLayout adBox(Context context) {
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
    static TextView addCorner(FrameLayout box, String text, View.OnClickListener onClick) {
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
    static Dialog fullScreen(Activity activity, View content) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(false);
        return dialog;
    }
}
