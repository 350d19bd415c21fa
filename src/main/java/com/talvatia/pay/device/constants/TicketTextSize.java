/*
 * Lists ticket text sizes, each with a float value, and converts a size into the value that each
 * printer-specific method expects.
 */
package com.talvatia.pay.device.constants;

public enum TicketTextSize {


    FONT_SIZE_BIG(32), FONT_SIZE_MAX_BIG(48),
    /** 字体加宽 **/
    FONT_SIZE_WIDTH_X1(101),
    /** 字体长高2倍 **/
    FONT_SIZE_HEIGHT_X1(102),
    FONT_SIZE_NORMAL(24), FONT_SIZE_SAMLL(14), HIDE(0);

    float  val = 24;

    TicketTextSize(float val) {
        this.val = val;
    }

    public float getVal() {
        return val;
    }

    public int getESCTextSize () {
        // Compares by value, so BIG (32) and MAX_BIG (48) both give 17, and every other size gives
        // 0, including WIDTH_X1 (101) and HEIGHT_X1 (102).
        if (val == FONT_SIZE_BIG.val || val == FONT_SIZE_MAX_BIG.val) {
            return 17;
        } else {
            return 0;
        }
    }

    public float getSunmiTextSize() {
        // WIDTH_X1 and HEIGHT_X1 are replaced by BIG's 32 here, and every other size returns its
        // own value; getLiandiTextSize applies the same rule.
        if (this == FONT_SIZE_WIDTH_X1||this == FONT_SIZE_HEIGHT_X1) {
            return FONT_SIZE_BIG.val;
        }
        return val;
    }

    public float getLiandiTextSize() {
        if (this == FONT_SIZE_WIDTH_X1||this == FONT_SIZE_HEIGHT_X1) {
            return FONT_SIZE_BIG.val;
        }
        return val;
    }
}
