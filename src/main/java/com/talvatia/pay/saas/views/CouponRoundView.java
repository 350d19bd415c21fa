/*
 * Draws with two paints scaled by the display density, so stroke and dashes keep the same size on
 * any screen. The view's width sets the notch size.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Tear line of a coupon card: a half-circle notch at the top and bottom edge joined by a dashed
 * line.
 */
public class CouponRoundView extends View {
    private final Paint notchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CouponRoundView(Context context) {
        this(context, null);
    }

    public CouponRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        notchPaint.setColor(Color.WHITE);
        linePaint.setColor(Color.LTGRAY);
        // The stroke is one dp wide, and each dash is 4dp drawn followed by a 3dp gap.
        linePaint.setStrokeWidth(d);
        linePaint.setPathEffect(new DashPathEffect(new float[]{4 * d, 3 * d}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        // The radius is half the width, so each notch spans the full width of the view.
        float r = cx;
        // The line runs from r down to height minus r, so it stops where the notches begin.
        canvas.drawLine(cx, r, cx, getHeight() - r, linePaint);
        // The circles are centred on the top and bottom edges, so the view's bounds clip them to
        // half-circles.
        canvas.drawCircle(cx, 0, r, notchPaint);
        canvas.drawCircle(cx, getHeight(), r, notchPaint);
    }
}
