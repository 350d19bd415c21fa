package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;

/** Stand-in for HmsBuildBitmapOption of Huawei Scan Kit (not served): colours, margin and logo of a generated code. */
public class HmsBuildBitmapOption {
    public final int backgroundColor, color, margin;
    public final Bitmap logo;

    private HmsBuildBitmapOption(Creator c) {
        backgroundColor = c.backgroundColor;
        color = c.color;
        margin = c.margin;
        logo = c.logo;
    }

    public static class Creator {
        int backgroundColor = 0xffffffff, color = 0xff000000, margin = 1;
        Bitmap logo;

        public Creator setBitmapBackgroundColor(int c) { backgroundColor = c; return this; }

        public Creator setBitmapColor(int c) { color = c; return this; }

        public Creator setBitmapMargin(int m) { margin = m; return this; }

        public Creator setQRLogoBitmap(Bitmap b) { logo = b; return this; }

        public HmsBuildBitmapOption create() { return new HmsBuildBitmapOption(this); }
    }
}
