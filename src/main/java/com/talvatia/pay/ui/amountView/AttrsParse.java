/*
 * Turns the AmountView attributes from xml or a default style into one plain Attrs object. Sizes
 * come back in pixels, except the button text size, which is in sp. Missing values fall back to
 * fixed defaults, with dp defaults scaled by the screen density.
 */
package com.talvatia.pay.ui.amountView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.talvatia.pay.ui.R;

/**
 * Reads AmountView's xml attributes (R.styleable.AmountView) into Attrs, with defaults for the
 * ones not set.
 */
public class AttrsParse {

    public static class Attrs {
        public double amountValue;
        public double amountMinValue;
        public double amountMaxValue;
        public int amountTextColor;
        public int amountBackgound;
        public int amountSize;
        public int margin;
        public int btnSize;
        public float btnTextSize;
        public int btnTextColor;
        public int btnBackground;
        public Drawable increaseBackgound;
        public Drawable decreaseBackgound;
    }

    public static Attrs parseAmountViewAtts(Context context, AttributeSet attrs, int defStyleAttr) {
        // density turns dp defaults into pixels, and scaledDensity turns the button text size from
        // pixels back to sp.
        float density = context.getResources().getDisplayMetrics().density;
        float sp = context.getResources().getDisplayMetrics().scaledDensity;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AmountView, defStyleAttr, 0);
        Attrs r = new Attrs();
        r.amountValue = a.getFloat(R.styleable.AmountView_amountValue, 1f);
        r.amountMinValue = a.getFloat(R.styleable.AmountView_amountMinValue, 0f);
        // Float.MAX_VALUE as the default leaves the amount with no real upper bound unless one is
        // set.
        r.amountMaxValue = a.getFloat(R.styleable.AmountView_amountMaxValue, Float.MAX_VALUE);
        r.amountTextColor = a.getColor(R.styleable.AmountView_amountTextColor, Color.BLACK);
        r.amountBackgound = a.getColor(R.styleable.AmountView_amountBackgound, Color.TRANSPARENT);
        // The default is 40dp in pixels, so a density of 2 gives 80.
        r.amountSize = a.getDimensionPixelSize(R.styleable.AmountView_amountSize, (int) (40 * density));
        r.margin = a.getDimensionPixelSize(R.styleable.AmountView_amountMargin, (int) (4 * density));
        r.btnSize = a.getDimensionPixelSize(R.styleable.AmountView_btnSize, (int) (32 * density));
        // The dimension is read in pixels and then divided by sp, which stores it in sp units.
        // With scaledDensity 2, a 36px value becomes 18, and the default gives 18 whatever the
        // density.
        r.btnTextSize = a.getDimension(R.styleable.AmountView_btnTextSize, 18 * sp) / sp;
        r.btnTextColor = a.getColor(R.styleable.AmountView_btnTextColor, Color.BLACK);
        r.btnBackground = a.getColor(R.styleable.AmountView_btnBackgound, Color.TRANSPARENT);
        // getDrawable returns null when the attribute is absent, so both button backgrounds may be
        // null.
        r.increaseBackgound = a.getDrawable(R.styleable.AmountView_increaseBackgound);
        r.decreaseBackgound = a.getDrawable(R.styleable.AmountView_decreaseBackgound);
        // recycle returns the TypedArray to the system, so every read must come before it.
        a.recycle();
        return r;
    }
}
