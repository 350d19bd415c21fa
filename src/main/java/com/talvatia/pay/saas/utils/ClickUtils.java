package com.talvatia.pay.saas.utils;

import android.os.SystemClock;

/**
 * Drops repeated taps.
 */
public class ClickUtils {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(500);
    }

    /** True when the previous accepted tap was less than intervalMs ago. */
    public static synchronized boolean isFastDoubleClick(int intervalMs) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < intervalMs) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
