/*
 * Shows text on an oval background filled with the primary theme color, built once at
 * construction.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvatia.pay.saas.theme.UiThemeManager;

public class ThemeBadgeTextView extends AppCompatTextView {

    public ThemeBadgeTextView(Context context) {
        this(context, null);
    }

    public ThemeBadgeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ThemeBadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyThemeBackground();
    }

    /**
     * Replaces any XML or earlier background with a new oval in the current primary color; call it
     * again after a theme change.
     */
    public void applyThemeBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(UiThemeManager.getPrimaryColor());
        setBackground(drawable);
    }
}
