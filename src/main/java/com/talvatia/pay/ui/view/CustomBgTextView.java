/*
 * Gives the view one GradientDrawable as its background, created on first use and changed in place
 * by the colour, border and corner setters. Calls can come in any order, since each one only
 * changes that drawable.
 */
package com.talvatia.pay.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView drawing its own background: fill colour, 1dp border colour and per-corner radii.
 */
public class CustomBgTextView extends AppCompatTextView {
    private GradientDrawable bg;

    public CustomBgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The drawable is created and installed once, so all setters change the same background.
     */
    private GradientDrawable bg() {
        if (bg == null) {
            bg = new GradientDrawable();
            setBackground(bg);
        }
        return bg;
    }

    @Override
    public void setBackgroundColor(int color) {
        bg().setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        // The border is 1dp, rounded to whole pixels, so a density of 3 gives 3px.
        bg().setStroke((int) (getResources().getDisplayMetrics().density + 0.5f), color);
        invalidate();
    }

    public void setCornerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        // GradientDrawable takes x/y radius pairs clockwise from top-left, so bottom-right comes
        // before bottom-left.
        bg().setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        invalidate();
    }
}
