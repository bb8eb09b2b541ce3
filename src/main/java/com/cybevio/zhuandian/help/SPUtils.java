/*
 * Singleton facade over one private SharedPreferences file. It keeps no state of its own and
 * fetches the preferences on every call through AppCtxUtils, so AppCtxUtils.init must have run
 * first. Each put opens its own editor and applies it, so several puts are separate writes rather
 * than one transaction.
 */
package com.cybevio.zhuandian.help;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide key/value store over one SharedPreferences file. Writes are applied
 * asynchronously; reads see them at once. Missing keys read as "", 0, 0L or false unless a
 * default is given.
 */
public class SPUtils {
    private static final String SP_NAME = "zhuandian_sp";

    /**
     * Created eagerly with the class, so getInstance needs no locking.
     */
    private static final SPUtils INSTANCE = new SPUtils();

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    /** The file of the current application context (the framework keeps one object per file). */
    private static SharedPreferences sp() {
        // Looked up on each call instead of cached, so this object can exist before the context is
        // set.
        return AppCtxUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background without reporting a
        // failure.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        // Reading a key that was stored with another type makes SharedPreferences throw
        // ClassCastException; the same holds for the other getters.
        return sp().getString(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    /**
     * Unlike the other types there is no one-argument form, so every caller names its own
     * fallback.
     */
    public long getLong(String key, long defaultValue) {
        return sp().getLong(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }
}
