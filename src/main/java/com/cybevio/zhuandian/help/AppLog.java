/*
 * Sends error and debug messages under the single tag zhuandian; String.valueOf makes a null
 * message log as the text "null".
 */
package com.cybevio.zhuandian.help;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log with one fixed tag for the whole app.
 */
public class AppLog {
    private static final String TAG = "zhuandian";

    private AppLog() {
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
