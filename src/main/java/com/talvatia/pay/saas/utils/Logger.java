/*
 * Logs to logcat under a "saas:" tag prefix. The tag-plus-message methods write only when the
 * static debug flag is set. The varargs methods always write under the bare prefix, joining their
 * arguments' strings and skipping nulls.
 */
package com.talvatia.pay.saas.utils;

import android.util.Log;

public class Logger {
    public static final String TAG = "saas:";
    public static boolean debug;

    public static void d(String tag, String msg) {
        if (debug)
            Log.d(TAG + tag, msg);
    }

    public static void i(String tag, String msg) {
        if (debug)
            Log.i(TAG + tag, msg);
    }

    public static void e(String tag, String msg) {
        if (debug)
            Log.e(TAG + tag, msg);
    }

    public static void w(String tag, String msg) {
        if (debug)
            Log.w(TAG + tag, msg);
    }

    public static void v(String tag, String msg) {
        if (debug)
            Log.v(TAG + tag, msg);
    }

    private static String getString(Object... args) {
        StringBuilder sb = new StringBuilder();
        for (Object obj : args) {
            if (obj != null)
                sb.append(obj.toString());
        }
        String msg = sb.toString();
        return msg;
    }

    public static void error(Object... args) {

        Log.e(TAG, getString(args));

    }

    public static void e(String msg, Throwable throwable) {

        Log.e(TAG, getString(msg), throwable);

    }

    /**
     * Two String arguments resolve to i(String, String), which is gated by debug; the varargs form
     * is picked only for other argument lists.
     */
    public static void i(Object... args) {

        Log.i(TAG, getString(args));

    }

    public static void d(Object... args) {

        Log.d(TAG, getString(args));

    }

}
