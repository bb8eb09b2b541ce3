/*
 * Checks whether this app may post notifications and opens the system screen where the user
 * changes that. There are two fallbacks: the app details page, and if that also fails, a toast
 * telling the user where to go.
 */
package com.cybevio.zhuandian.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * The system permission to show this app's notifications.
 */
public class NotificationUtil {

    /**
     * True when the user allows this app's notifications.
     */
    public static boolean isPermissionOpen(Context context) {
        // This reflects the app-wide switch; on Android 8 and later, individual notification
        // channels can still be turned off.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the system page where the user switches this app's notifications on or off. Falls
     * back to the app's details page when the notification page cannot be opened.
     */
    public static void openPermissionSetting(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
        } else {
            // Before Android 8 the same page is reached with these two extras.
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", packageName);
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        // Starting an activity from a non-Activity context, such as the application context, needs
        // a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no activity handles the notification action, the standard app details page is
            // opened instead.
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            details.setData(Uri.fromParts("package", packageName, null));
            if (!(context instanceof Activity)) {
                details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(details);
            } catch (ActivityNotFoundException ignored) {
                // Last resort when neither page can be opened: the toast asks the user to enable
                // notifications in the system settings.
                ToastUtil.showShortToast("请在系统设置中开启通知权限");
            }
        }
    }
}
