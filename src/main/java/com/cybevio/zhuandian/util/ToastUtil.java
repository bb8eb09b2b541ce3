/*
 * Every public entry point goes through show, which drops empty text and moves to the main thread
 * through the shared handler. showNow then cancels the previous toast and builds the new one from
 * the application context. showMsg maps a request failure code to a message. For an expired login
 * it also posts toLogin, which is throttled by lastReloginTime. currentToast and lastReloginTime
 * are only read and written on the main thread.
 */
package com.cybevio.zhuandian.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.ui.login.LoginActivity;

/**
 * Toasts that may be requested from any thread; they are always shown on the main thread. Only
 * one toast is kept: a new one replaces the one still on screen instead of queueing behind it.
 */
public class ToastUtil {

    /**
     * Code the request layer reports when the login has expired and the tokens were cleared.
     */
    private static final int CODE_RELOGIN = 415;
    /**
     * Code the request layer reports when no response came back.
     */
    private static final int CODE_NETWORK_ERROR = -1;
    /**
     * Several requests usually fail together when the login expires; only the first within this
     * window opens the login screen.
     */
    private static final long RELOGIN_INTERVAL = 2000;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Last toast built; kept so the next showNow can cancel it.
     */
    private static Toast currentToast;
    /**
     * Wall-clock time the login screen was last started; 0 at first, so the first request always
     * passes.
     */
    private static long lastReloginTime;

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT, false);
    }

    public static void showShortToast(int resId) {
        // The string is looked up on the calling thread, before any move to the main thread.
        show(AppCtxUtils.getContext().getString(resId), Toast.LENGTH_SHORT, false);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG, false);
    }

    /**
     * Short toast placed in the middle of the screen.
     */
    public static void showShortToastCenter(String msg) {
        show(msg, Toast.LENGTH_SHORT, true);
    }

    /**
     * Shows the message of a failed request, taking its code into account: a network failure
     * gets a fixed hint, and an expired login (code 415) also opens the login screen when
     * toLogin is true. Empty messages are not shown.
     *
     * @param context the screen the request belonged to
     * @param code    the code passed to the request's fail callback
     * @param msg     the message passed to the request's fail callback
     * @param toLogin whether an expired login sends the user to the login screen
     */
    public static void showMsg(final Context context, int code, String msg, boolean toLogin) {
        AppLog.e("showMsg code=" + code + ", msg=" + msg);
        if (code == CODE_NETWORK_ERROR) {
            // The passed text is kept when present; the fixed hint is used only when it is empty.
            showShortToast(TextUtils.isEmpty(msg) ? "网络连接失败！" : msg);
            return;
        }
        if (code == CODE_RELOGIN) {
            showShortToast(TextUtils.isEmpty(msg) ? "登录已失效，请重新登录" : msg);
            if (toLogin) {
                // Posted, not called directly, so the login screen starts on the main thread even
                // when the fail callback runs on another one.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        toLogin(context);
                    }
                });
            }
            return;
        }
        // Any other code just shows msg, so an empty msg shows nothing.
        showShortToast(msg);
    }

    private static void toLogin(Context context) {
        long now = System.currentTimeMillis();
        // Example: failures at 10000 and 11500 ms open the login screen once. lastReloginTime
        // stays 10000, so one at 12100 ms opens it again.
        if (now - lastReloginTime < RELOGIN_INTERVAL) {
            return;
        }
        lastReloginTime = now;
        Context start = context;
        // A finished screen cannot start another, so the application context is used then.
        if (start == null || (start instanceof Activity && ((Activity) start).isFinishing())) {
            start = AppCtxUtils.getContext();
        }
        Intent intent = new Intent(start, LoginActivity.class);
        // The application context has no task of its own, so starting from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(start instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        start.startActivity(intent);
    }

    private static void show(final String msg, final int duration, final boolean center) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // On the main thread the toast is shown at once, so calls made there keep their order with
        // no posting delay.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(msg, duration, center);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showNow(msg, duration, center);
                }
            });
        }
    }

    private static void showNow(String msg, int duration, boolean center) {
        if (currentToast != null) {
            currentToast.cancel();
        }
        // Built from the application context, so the toast holds no screen and none has to be
        // passed in.
        currentToast = Toast.makeText(AppCtxUtils.getContext(), msg, duration);
        if (center) {
            // CENTER with zero offsets places the toast in the middle of the screen.
            currentToast.setGravity(Gravity.CENTER, 0, 0);
        }
        currentToast.show();
    }
}
