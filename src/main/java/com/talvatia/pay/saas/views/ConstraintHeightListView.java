/*
 * Caps its height by rewriting the height measure spec in onMeasure before ListView measures its
 * rows.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that wraps its rows up to a maximum height (half the screen height), then scrolls.
 */
public class ConstraintHeightListView extends ListView {
    public ConstraintHeightListView(Context context) {
        super(context);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // heightPixels is read on every measure pass, so the cap follows the current display size.
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // An UNSPECIFIED spec carries no usable size, so only the screen cap applies.
            // Otherwise the smaller limit wins: a 1920px screen and a 700px parent limit give 700.
            maxHeight = Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec));
        }
        // AT_MOST lets the list wrap a few rows below the cap instead of always filling it.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
