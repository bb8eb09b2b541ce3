/*
 * Keeps one process-wide Context and reads package data and device identifiers through it. init
 * must run before any other method, because every lookup goes through getContext, which throws
 * IllegalStateException while the field is null. Package lookups catch NameNotFoundException and
 * fall back to null, 0 or an empty string, so callers get a value rather than an exception.
 */
package com.cybevio.zhuandian.help;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Holds the application context, set once by MyApplication.onCreate, and answers questions about
 * the installed package and the device.
 */
public class AppCtxUtils {
    /**
     * Operating system code sent to the server: 1 is Android.
     */
    private static final int OS_ANDROID = 1;

    /**
     * Static and never cleared; init prefers the application context so this reference does not
     * keep an Activity alive after it closes.
     */
    private static Context context;

    private AppCtxUtils() {
    }

    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        // Falls back to ctx itself when it has no application context.
        context = app != null ? app : ctx;
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("AppCtxUtils.init(Context) has not been called");
        }
        return context;
    }

    /**
     * The value of an application meta-data entry from the manifest, or null when it is missing.
     */
    public static String getAppMetaData(String key) {
        try {
            PackageManager pm = getContext().getPackageManager();
            // GET_META_DATA is needed for info.metaData to be filled; without the flag it stays
            // null and every key would read as missing.
            ApplicationInfo info = pm.getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return null;
            }
            Object value = metaData.get(key);
            // String.valueOf turns entries that are not strings, such as numbers or booleans
            // declared in the manifest, into their text; for example an int 5 gives "5".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * versionCode of the installed package, or 0 if the package cannot be read.
     */
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * versionName of the installed package, or "" if the package cannot be read.
     */
    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getOS() {
        return OS_ANDROID;
    }

    public static String getAndroid_ID() {
        // Settings.Secure can return null, so an empty string is returned instead and callers
        // never need a null check.
        String id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * True when the device has a SIM card in the ready state, which one-tap number login needs.
     */
    public static boolean isMobile() {
        TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Any state other than ready, such as absent or PIN-locked, counts as no usable SIM; a
        // missing telephony service also gives false.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    private static PackageInfo getPackageInfo() {
        try {
            // Flags 0 asks only for the basic PackageInfo, which is enough for versionCode and
            // versionName.
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
