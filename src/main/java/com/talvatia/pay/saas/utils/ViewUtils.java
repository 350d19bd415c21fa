package com.talvatia.pay.saas.utils;

import android.view.View;

/**
 * View positions.
 */
public class ViewUtils {

    /** Screen point below the view's left edge, where a drop-down attaches. */
    public static int[] getAnchorLocation(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        location[1] += anchor.getHeight();
        return location;
    }
}
