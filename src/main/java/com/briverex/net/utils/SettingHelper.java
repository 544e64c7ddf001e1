/*
 * Reads and writes long and string values, and removes keys, in the private preferences file named
 * "setting", which is fetched from the LApplication instance on every call. Writes use apply(), so
 * a read that follows on the same process sees the new value at once, while saving to disk happens
 * in the background.
 */
package com.briverex.net.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.base.lhr.base.LApplication;

/**
 * Key/value settings kept across starts, in the application's shared preferences.
 */
public class SettingHelper {

    private static SharedPreferences preferences() {
        return LApplication.getInstance().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long defValue) {
        return preferences().getLong(key, defValue);
    }

    public static void setLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
