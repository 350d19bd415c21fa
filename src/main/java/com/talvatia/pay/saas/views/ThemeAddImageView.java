/*
 * Draws an "add" symbol: a filled circle in the current primary theme color, centered in the
 * padded content box, with a white plus sign on top. The color is read on every draw, so a theme
 * change appears after the next invalidate. super.onDraw is not called, so only these shapes are
 * painted.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.talvatia.pay.saas.theme.UiThemeManager;

public class ThemeAddImageView extends AppCompatImageView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint plusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ThemeAddImageView(Context context) {
        this(context, null);
    }

    public ThemeAddImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeAddImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Keeps onDraw running even when the view has no background.
        setWillNotDraw(false);
        plusPaint.setColor(Color.WHITE);
        plusPaint.setStyle(Paint.Style.STROKE);
        plusPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The circle fits the smaller side of the content box; a zero or negative size skips
        // drawing.
        float size = Math.min(contentWidth, contentHeight);
        if (size <= 0) {
            return;
        }
        float centerX = getPaddingLeft() + contentWidth / 2f;
        float centerY = getPaddingTop() + contentHeight / 2f;
        circlePaint.setColor(UiThemeManager.getPrimaryColor());
        circlePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, size / 2f, circlePaint);

        // The stroke is 8% of the circle size, but never thinner than 2dp; for a 100px circle at
        // density 2 that is max(4, 8) = 8px.
        plusPaint.setStrokeWidth(Math.max(dp(2f), size * 0.08f));
        // Each arm reaches 23% of the size from the center, so a 100px circle gets a 46px plus.
        float plusSize = size * 0.23f;
        canvas.drawLine(centerX - plusSize, centerY, centerX + plusSize, centerY, plusPaint);
        canvas.drawLine(centerX, centerY - plusSize, centerX, centerY + plusSize, plusPaint);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
