/*
 * Converts dp to pixels, rounded to the nearest pixel, and reads the screen height in pixels; the
 * one-argument dp2px uses the system resources' density.
 */
package com.talvatia.pay.ui.utils;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtil {
    public static int dp2px(float dp) {
        return dp2px(dp, Resources.getSystem());
    }

    public static int dp2px(float dp, Resources resources) {
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
