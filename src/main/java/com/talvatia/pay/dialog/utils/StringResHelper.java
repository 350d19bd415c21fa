/*
 * Holds one Resources object in a static field so string, color and array lookups can run without
 * a Context; init must run first, and until then three of the four getters return "", 0 or an
 * empty array.
 */
package com.talvatia.pay.dialog.utils;

import android.content.res.Resources;

public class StringResHelper {

    static Resources resources;

    public static void init(Resources resources) {
        StringResHelper.resources = resources;
        resources.updateConfiguration(resources.getConfiguration(),
                resources.getDisplayMetrics());
    }

    public static String getString(int resId) {
        if (resources == null){
            return "";
        }
        return resources.getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        // This formatted lookup has no fallback, so it needs init to have run.
        return resources.getString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        if (resources == null){
            return 0;
        }
        return resources.getColor(resId);
    }

    public static String[] getStringArray(int resId) {
        if (resources == null){
            return new String[]{};
        }
        return resources.getStringArray(resId);
    }
}
