package com.talvatia.pay.saas.utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Colors configured as text ("#RRGGBB", "#AARRGGBB", with or without "#").
 */
public class ColorUtil {

    /** The color, or transparent when the text is not a color. */
    public static int getShowColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.TRANSPARENT;
        }
        String text = color.trim();
        try {
            return Color.parseColor(text.startsWith("#") ? text : "#" + text);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }
}
