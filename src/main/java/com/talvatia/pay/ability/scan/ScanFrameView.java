/*
 * Draws a white square finder centered in the view, 80% of the shorter side, with a one-dp outline
 * and thick filled marks at each corner. Its height defaults to three quarters of the width unless
 * the parent fixes it.
 */
package com.talvatia.pay.ability.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码取景框：居中的正方形，画细边框与四个角
 */
public class ScanFrameView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScanFrameView(Context context) {
        this(context, null);
    }

    public ScanFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // resolveSize keeps an exact height and caps an at-most height, so 3:4 is only a
        // preference; 400 px wide asks for 300 px tall.
        setMeasuredDimension(width, resolveSize(width * 3 / 4, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        // For a 400 by 300 view the side is 240, giving l 80, t 30, r 320 and b 270.
        float side = Math.min(getWidth(), getHeight()) * 0.8f;
        float l = (getWidth() - side) / 2;
        float t = (getHeight() - side) / 2;
        float r = l + side;
        float b = t + side;
        // Outline stroke is one dp wide, then the paint switches to fill for the corner marks.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        canvas.drawRect(l, t, r, b, paint);
        // Corner arms are an eighth of the side, 30 px at side 240, and 4 dp thick; each corner is
        // a horizontal and a vertical bar sharing the corner point.
        float len = side / 8;
        float w = 4 * density;
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(l, t, l + len, t + w, paint);
        canvas.drawRect(l, t, l + w, t + len, paint);
        canvas.drawRect(r - len, t, r, t + w, paint);
        canvas.drawRect(r - w, t, r, t + len, paint);
        canvas.drawRect(l, b - w, l + len, b, paint);
        canvas.drawRect(l, b - len, l + w, b, paint);
        canvas.drawRect(r - len, b - w, r, b, paint);
        canvas.drawRect(r - w, b - len, r, b, paint);
    }
}
