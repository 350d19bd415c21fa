/*
 * Draws a rounded rectangle with an optional fill and stroke whose colors come from UiThemeManager
 * role codes on each draw, so they follow theme changes. inflate reads the roles, the stroke width
 * and either a uniform radius or per-corner radii. draw fills the bounds, then strokes a rectangle
 * inset by half the stroke width with radii reduced by the same amount. drawShape uses
 * drawRoundRect for a uniform radius and a Path otherwise.
 */
package com.talvatia.pay.saas.theme;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.talvatia.pay.saas.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 主题形状背景：用静态 XML 声明边框、圆角与填充色，并在运行时跟随主题色变化。
 */
public class ThemeShapeDrawable extends Drawable {

    /**
     * Role codes read from XML; resolveColor maps 0 and unknown values to transparent.
     */
    private static final int COLOR_TRANSPARENT_OR_NONE = 0;
    private static final int COLOR_PRIMARY = 1;
    private static final int COLOR_SECONDARY = 2;
    private static final int COLOR_BACKGROUND = 3;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF drawRect = new RectF();
    private final Path drawPath = new Path();

    private int fillColorRole = COLOR_TRANSPARENT_OR_NONE;
    private int strokeColorRole = COLOR_TRANSPARENT_OR_NONE;
    private float strokeWidthPx;
    private float cornerRadiusPx;
    private boolean hasIndividualCornerRadii;
    /**
     * Eight values as x/y pairs for top-left, top-right, bottom-right and bottom-left, the layout
     * Path.addRoundRect expects; filled only when per-corner radii are declared.
     */
    private final float[] cornerRadii = new float[8];

    private int alpha = 255;
    private ColorFilter colorFilter;

    public ThemeShapeDrawable() {
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        super.inflate(r, parser, attrs, theme);

        TypedArray array = theme == null
                ? r.obtainAttributes(attrs, R.styleable.ThemeShapeDrawable)
                : theme.obtainStyledAttributes(attrs, R.styleable.ThemeShapeDrawable, 0, 0);

        // Styleable indices: 0 bottom-left radius, 1 bottom-right radius, 2 corner radius, 3 fill color,
        // 4 stroke color, 5 stroke width, 6 top-left radius, 7 top-right radius
        fillColorRole = array.getInt(3, 0);
        strokeColorRole = array.getInt(4, 0);
        strokeWidthPx = array.getDimension(5, 0f);
        cornerRadiusPx = array.getDimension(2, 0f);
        // Any single corner attribute switches to per-corner drawing, and missing corners fall
        // back to the uniform radius. With radius 8 and only top-left 0, the array is
        // {0,0,8,8,8,8,8,8}.
        hasIndividualCornerRadii = array.hasValue(6)
                || array.hasValue(7)
                || array.hasValue(1)
                || array.hasValue(0);

        if (hasIndividualCornerRadii) {
            setCornerRadii(
                    array.getDimension(6, cornerRadiusPx),
                    array.getDimension(7, cornerRadiusPx),
                    array.getDimension(1, cornerRadiusPx),
                    array.getDimension(0, cornerRadiusPx)
            );
        }

        array.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }

        drawRect.set(bounds);
        int fillColor = resolveColor(fillColorRole);
        // A transparent or absent fill role skips the fill pass.
        if (Color.alpha(fillColor) > 0) {
            configurePaint(fillPaint, fillColor);
            drawShape(canvas, drawRect, cornerRadii, cornerRadiusPx, fillPaint);
        }

        // The stroke needs a positive width and a non-zero role.
        if (strokeWidthPx > 0f && strokeColorRole != COLOR_TRANSPARENT_OR_NONE) {
            float inset = strokeWidthPx / 2f;
            drawRect.set(
                    bounds.left + inset,
                    bounds.top + inset,
                    bounds.right - inset,
                    bounds.bottom - inset
            );
            configurePaint(strokePaint, resolveColor(strokeColorRole));
            strokePaint.setStrokeWidth(strokeWidthPx);
            if (hasIndividualCornerRadii) {
                // A new array per draw leaves cornerRadii untouched for the next fill. Each radius
                // shrinks by the inset, floored at 0.
                float[] strokeRadii = new float[8];
                for (int i = 0; i < cornerRadii.length; i++) {
                    strokeRadii[i] = Math.max(0f, cornerRadii[i] - inset);
                }
                drawShape(canvas, drawRect, strokeRadii, 0f, strokePaint);
            } else {
                float strokeRadius = Math.max(0f, cornerRadiusPx - inset);
                // In the uniform case drawShape ignores the radii array, so passing cornerRadii
                // here has no effect.
                drawShape(canvas, drawRect, cornerRadii, strokeRadius, strokePaint);
            }
        }
    }

    /**
     * Each corner value is written into both its x and y slot, giving circular corners.
     */
    private void setCornerRadii(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        cornerRadii[0] = topStart;
        cornerRadii[1] = topStart;
        cornerRadii[2] = topEnd;
        cornerRadii[3] = topEnd;
        cornerRadii[4] = bottomEnd;
        cornerRadii[5] = bottomEnd;
        cornerRadii[6] = bottomStart;
        cornerRadii[7] = bottomStart;
    }

    private void drawShape(Canvas canvas, RectF rect, float[] radii, float uniformRadius, Paint paint) {
        // Decided by the flag, not by the arguments, so both passes use the same drawing path.
        if (!hasIndividualCornerRadii) {
            canvas.drawRoundRect(rect, uniformRadius, uniformRadius, paint);
            return;
        }
        // The shared Path is reset so the fill and stroke passes do not accumulate shapes.
        drawPath.reset();
        drawPath.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(drawPath, paint);
    }

    private void configurePaint(Paint paint, int color) {
        paint.setColor(color);
        // Called after setColor, which overwrites alpha; scales the color's alpha by the drawable
        // alpha.
        paint.setAlpha(Math.round(Color.alpha(color) * (alpha / 255f)));
        paint.setColorFilter(colorFilter);
    }

    private int resolveColor(int role) {
        switch (role) {
            case COLOR_PRIMARY:
                return UiThemeManager.getPrimaryColor();
            case COLOR_SECONDARY:
                return UiThemeManager.getSecondaryColor();
            case COLOR_BACKGROUND:
                return UiThemeManager.getBackgroundColor();
            case COLOR_TRANSPARENT_OR_NONE:
            default:
                return Color.TRANSPARENT;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
