/*
 * Pixel conversion and screen size lookups.
 */
package com.talvatia.pay.baselibrary.util;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtil {

    public static int dp2px(float dp) {
        // Uses the system density rather than a context's, and adds 0.5 before truncating: 10 dp
        // at density 2.625 gives 26.75, so 26 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
