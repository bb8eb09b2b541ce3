/*
 * Looks up the launch intent of the WeChat package through the PackageManager and starts it,
 * turning a missing package or a failed start into a short toast through ToastUtil rather than an
 * exception.
 */
package com.cybevio.zhuandian.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Opens other apps installed on the device.
 */
public class OpenAppsUtil {

    private static final String PACKAGE_WEIXIN = "com.tencent.mm";

    /**
     * Brings WeChat to the front at its main screen. Shows a hint instead when WeChat is not
     * installed or cannot be opened.
     */
    public static void openWeixin(Context context) {
        if (context == null) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(PACKAGE_WEIXIN);
        if (intent == null) {
            ToastUtil.showShortToast("请先安装微信");
            return;
        }
        // Starting an activity from a non-Activity context, such as the application context, needs
        // a new task, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            ToastUtil.showShortToast("无法打开微信");
        }
    }
}
