/*
 * Reads and writes one private preferences file through the application instance, which each call
 * looks up again. put stores a value under the type it has at run time and saves it in the
 * background with apply. The get overloads read it back under the type of their default, so a
 * value must be read with the type it was stored as; otherwise SharedPreferences throws
 * ClassCastException.
 */
package com.talvatia.pay.saas.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvatia.pay.saas.CustomApplicaiton;

/**
 * App-wide key/value store; the getter's type follows the default value.
 */
public class SharedPreferencesUtil {
    /**
     * Every call uses this file name; changing it makes reads miss the values already stored under
     * the old name.
     */
    static final String NAME = "saas_pref";

    private static SharedPreferences sp() {
        return CustomApplicaiton.applicaiton.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        put(sp(), key, value);
    }

    static void put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // A null value deletes the key rather than storing anything.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, Double or Short included, is stored as its toString text and must be
            // read back with the String getter.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static String get(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public static boolean get(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public static int get(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public static long get(String key, long defaultValue) {
        return sp().getLong(key, defaultValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
