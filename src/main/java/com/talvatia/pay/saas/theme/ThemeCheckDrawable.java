/*
 * Draws a themed checkbox as a rounded square centered in the bounds. When checked, the square is
 * filled with the theme's primary color and a white tick is drawn on it; when unchecked, it is
 * white with a grey outline. onStateChange reads the checked and enabled flags from the view's
 * state set and repaints only when one of them changes. All sizes are scaled by the display
 * density taken in inflate. The stored alpha and color filter are applied to every paint at draw
 * time.
 */
package com.talvatia.pay.saas.theme;

import android.content.res.Resources;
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
import android.util.StateSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ThemeCheckDrawable extends Drawable {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF drawRect = new RectF();
    private final Path checkPath = new Path();

    /**
     * Stays 1 unless inflate runs, so a drawable built in code gets raw pixel sizes from dp().
     */
    private float density = 1f;
    private boolean checked;
    private boolean enabled = true;
    private int alpha = 255;
    private ColorFilter colorFilter;

    public ThemeCheckDrawable() {
        strokePaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStrokeCap(Paint.Cap.ROUND);
        checkPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
        super.inflate(r, parser, attrs, theme);
        density = r.getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }

        // Taking the smaller side keeps the box square and centered; bounds of 40x30 give size 30
        // and left = centerX - 15.
        float size = Math.min(bounds.width(), bounds.height());
        float left = bounds.centerX() - size / 2f;
        float top = bounds.centerY() - size / 2f;
        // Half of the 1.2dp outline stroke extends outward, so a 1dp inset keeps it inside the
        // bounds.
        float inset = dp(1f);
        drawRect.set(left + inset, top + inset, left + size - inset, top + size - inset);

        // Disabled drawing fades the alpha; alpha 255 becomes round(114.75) = 115.
        int drawAlpha = enabled ? alpha : Math.round(alpha * 0.45f);
        fillPaint.setStyle(Paint.Style.FILL);
        // The primary color is read on every draw, so a theme change shows at the next invalidate.
        fillPaint.setColor(checked ? UiThemeManager.getPrimaryColor() : Color.WHITE);
        fillPaint.setAlpha(drawAlpha);
        fillPaint.setColorFilter(colorFilter);
        canvas.drawRoundRect(drawRect, dp(3f), dp(3f), fillPaint);

        if (!checked) {
            strokePaint.setColor(Color.rgb(189, 189, 189));
            strokePaint.setStrokeWidth(dp(1.2f));
            strokePaint.setAlpha(drawAlpha);
            strokePaint.setColorFilter(colorFilter);
            canvas.drawRoundRect(drawRect, dp(3f), dp(3f), strokePaint);
            return;
        }

        checkPaint.setColor(Color.WHITE);
        // At a 24dp box and density 2, size is 48, and 0.09 * 48 = 4.32 beats dp(2) = 4.
        checkPaint.setStrokeWidth(Math.max(dp(2f), size * 0.09f));
        checkPaint.setAlpha(drawAlpha);
        checkPaint.setColorFilter(colorFilter);
        checkPath.reset();
        // Tick points are fractions of the full square, not of the inset drawRect.
        checkPath.moveTo(left + size * 0.25f, top + size * 0.52f);
        checkPath.lineTo(left + size * 0.44f, top + size * 0.70f);
        checkPath.lineTo(left + size * 0.76f, top + size * 0.31f);
        canvas.drawPath(checkPath, checkPaint);
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean nextChecked = StateSet.stateSetMatches(new int[]{android.R.attr.state_checked}, state);
        boolean nextEnabled = StateSet.stateSetMatches(new int[]{android.R.attr.state_enabled}, state);
        // Returning false reports that nothing visible changed.
        if (checked == nextChecked && enabled == nextEnabled) {
            return false;
        }
        checked = nextChecked;
        enabled = nextEnabled;
        invalidateSelf();
        return true;
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.round(dp(24f));
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round(dp(24f));
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Rounded corners and partial alpha leave some pixels see-through.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        // Returning true is what makes onStateChange receive the view's state sets.
        return true;
    }

    private float dp(float value) {
        return value * density;
    }
}
