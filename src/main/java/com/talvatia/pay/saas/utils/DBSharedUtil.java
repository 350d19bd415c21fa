/*
 * Wraps a SharedPreferences store opened by init under SharedPreferencesUtil.NAME. Typed getters
 * read it directly, and put delegates writes to SharedPreferencesUtil.put. init must run before
 * any put or get, because sp stays null until then.
 */
package com.talvatia.pay.saas.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value store of the local database module (versions, meal-code counters, filters); the
 * same file as SharedPreferencesUtil.
 */
public class DBSharedUtil {
    private static SharedPreferences sp;

    public static void init(Context context) {
        // Opening through the application context keeps the static field from holding on to an
        // activity.
        sp = context.getApplicationContext().getSharedPreferences(SharedPreferencesUtil.NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        // The value is handed with this store to SharedPreferencesUtil.put, which does the actual
        // write.
        SharedPreferencesUtil.put(sp, key, value);
    }

    public static String get(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public static boolean get(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public static int get(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public static long get(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }
}
