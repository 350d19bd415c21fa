/*
 * Draws a "remove" symbol: a filled circle in the current primary theme color, centered in the
 * padded content box, with a single white horizontal bar. The color is read on every draw, so
 * theme changes show after invalidation. super.onDraw is not called.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.talvatia.pay.saas.theme.UiThemeManager;

public class ThemeRemoveImageView extends AppCompatImageView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint minusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ThemeRemoveImageView(Context context) {
        this(context, null);
    }

    public ThemeRemoveImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeRemoveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Forces onDraw to run even with no background set.
        setWillNotDraw(false);
        minusPaint.setColor(Color.WHITE);
        minusPaint.setStyle(Paint.Style.STROKE);
        minusPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Uses the smaller content side as the diameter; empty or negative space draws nothing.
        float size = Math.min(contentWidth, contentHeight);
        if (size <= 0) {
            return;
        }
        float centerX = getPaddingLeft() + contentWidth / 2f;
        float centerY = getPaddingTop() + contentHeight / 2f;
        circlePaint.setColor(UiThemeManager.getPrimaryColor());
        circlePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, size / 2f, circlePaint);

        // Example: a 50px circle at density 3 gives max(6, 4) = 6px, so the 2dp floor wins for
        // small circles.
        minusPaint.setStrokeWidth(Math.max(dp(2f), size * 0.08f));
        // The bar spans 23% of the size on each side of the center, for 46% in total.
        float minusSize = size * 0.23f;
        canvas.drawLine(centerX - minusSize, centerY, centerX + minusSize, centerY, minusPaint);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
