package com.talvatia.pay.ui.tab.top;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * One top tab: its name, colours (a colour int or "#RRGGBB" string), backgrounds, optional
 * bitmaps and text style, and obj, the caller's value behind the tab. Unset text size and bold
 * follow FyTabTopLayout.
 */
public class FyTabTopInfo<T> {
    public enum TabType {
        DEFAUL, TXT
    }

    public String name;
    public Class<?> fragment;
    public Bitmap defaultBitmap;
    public Bitmap selectedBitmap;
    public Drawable defaultBackground;
    public Drawable selectBackground;
    public Object defaultColor;
    public Object tintColor;
    public Float textSizeSp;
    public Boolean textBold;
    public TabType tabType = TabType.TXT;
    public T obj;

    /** A default-styled tab: dark grey text, accent when selected. */
    public static FyTabTopInfo<Long> getDefaulInstance(String name) {
        FyTabTopInfo<Long> info = new FyTabTopInfo<>();
        info.name = name;
        info.tabType = TabType.DEFAUL;
        info.defaultColor = "#333333";
        info.tintColor = "#FB1B4E";
        return info;
    }
}
