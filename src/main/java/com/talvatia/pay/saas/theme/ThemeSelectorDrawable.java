/*
 * Draws a state-dependent rounded-rectangle background whose theme colors are looked up from
 * UiThemeManager on each draw, so they follow theme changes after the next invalidate. inflate
 * first applies a preset, then lets each XML attribute that is present override the preset's
 * value. draw branches on the mode. Button mode asks UiThemeManager for a whole button style and
 * picks its disabled, pressed or normal color. Toggle mode picks normal or active fill and stroke
 * from role codes or fixed override colors, according to the checked/selected, enabled and pressed
 * states. The stored alpha and color filter are applied to both paints on every draw.
 */
package com.talvatia.pay.saas.theme;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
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
 * 主题选择背景：按状态绘制按钮或可选项的背景。
 */
public class ThemeSelectorDrawable extends Drawable {

    /**
     * Mode codes as read from styleable index 4; any preset other than none switches to
     * MODE_TOGGLE.
     */
    private static final int MODE_BUTTON = 0;
    private static final int MODE_TOGGLE = 1;

    /**
     * Color role codes as read from XML integers; resolveThemeColor maps them, and 0 or any
     * unknown value yields transparent.
     */
    private static final int COLOR_NONE_OR_TRANSPARENT = 0;
    private static final int COLOR_PRIMARY = 1;
    private static final int COLOR_SECONDARY = 2;
    private static final int COLOR_BACKGROUND = 3;

    /**
     * Preset codes read from styleable index 8; unknown values fall into the same branch as
     * PRESET_NONE.
     */
    private static final int PRESET_NONE = 0;
    private static final int PRESET_SELECT_ITEM = 1;
    private static final int PRESET_OUTLINE_SELECT = 2;
    private static final int PRESET_PRIMARY_SELECT = 3;
    private static final int PRESET_PRIMARY_OUTLINE_SELECT = 4;
    private static final int PRESET_CHECKBOX_OUTLINE = 5;
    private static final int PRESET_PRODUCT_SPEC = 6;
    private static final int PRESET_PRIMARY_GRAY_OUTLINE_SELECT = 7;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF drawRect = new RectF();

    private int selectorMode = MODE_BUTTON;
    private UiThemeManager.ButtonRole buttonRole = UiThemeManager.ButtonRole.PRIMARY;
    private float cornerRadiusPx;
    private int normalFillColorRole = COLOR_SECONDARY;
    private int activeFillColorRole = COLOR_PRIMARY;
    private int normalStrokeColorRole = COLOR_NONE_OR_TRANSPARENT;
    private int activeStrokeColorRole = COLOR_NONE_OR_TRANSPARENT;
    private float normalStrokeWidthPx;
    private float activeStrokeWidthPx;
    /**
     * When set, a disabled toggle skips the whole disabled branch and keeps its enabled colors.
     */
    private boolean preserveToggleStyleWhenDisabled;
    /**
     * Only takes effect together with a normal fill override; then a disabled toggle draws its
     * normal fill and normal stroke regardless of checked state.
     */
    private boolean useNormalStyleWhenDisabled;
    /**
     * Each has*Override flag makes the matching fixed color win over its role code; setting that
     * role from XML clears the flag again.
     */
    private boolean hasNormalFillColorOverride;
    private boolean hasActiveFillColorOverride;
    private boolean hasNormalStrokeColorOverride;
    private boolean hasActiveStrokeColorOverride;
    private boolean hasDisabledFillColorOverride;
    private boolean hasDisabledStrokeColorOverride;
    private int normalFillColorOverride;
    private int activeFillColorOverride;
    private int normalStrokeColorOverride;
    private int activeStrokeColorOverride;
    private int disabledFillColorOverride;
    private int disabledStrokeColorOverride;

    /**
     * Drawable-level alpha, clamped to 0..255 in setAlpha and multiplied into each color's own
     * alpha in configurePaint.
     */
    private int alpha = 255;
    private ColorFilter colorFilter;

    public ThemeSelectorDrawable() {
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        super.inflate(r, parser, attrs, theme);

        // Without a theme, attributes are read with the plain resources, so theme attribute
        // references cannot be resolved.
        TypedArray array = theme == null
                ? r.obtainAttributes(attrs, R.styleable.ThemeSelectorDrawable)
                : theme.obtainStyledAttributes(attrs, R.styleable.ThemeSelectorDrawable, 0, 0);

        // Styleable indices: 0 active fill, 1 active stroke color, 2 active stroke width, 3 corner radius,
        // 4 mode, 5 normal fill, 6 normal stroke color, 7 normal stroke width, 8 preset, 9 button style
        applyPreset(r, array.getInt(8, PRESET_NONE));

        // Each hasValue check leaves the preset's value in place when the attribute is absent.
        if (array.hasValue(4)) {
            selectorMode = array.getInt(4, selectorMode);
        }
        if (array.hasValue(9)) {
            buttonRole = resolveButtonRole(array.getInt(9, 0));
        }
        if (array.hasValue(3)) {
            cornerRadiusPx = array.getDimension(3, cornerRadiusPx);
        }
        // Clearing the override lets the XML role take effect. For example, PRESET_PRIMARY_SELECT
        // fixes the normal fill to white, but a normal fill role of 1 here makes it the primary
        // color.
        if (array.hasValue(5)) {
            normalFillColorRole = array.getInt(5, normalFillColorRole);
            hasNormalFillColorOverride = false;
        }
        if (array.hasValue(0)) {
            activeFillColorRole = array.getInt(0, activeFillColorRole);
            hasActiveFillColorOverride = false;
        }
        if (array.hasValue(6)) {
            normalStrokeColorRole = array.getInt(6, normalStrokeColorRole);
            hasNormalStrokeColorOverride = false;
        }
        if (array.hasValue(1)) {
            activeStrokeColorRole = array.getInt(1, activeStrokeColorRole);
            hasActiveStrokeColorOverride = false;
        }
        if (array.hasValue(7)) {
            normalStrokeWidthPx = array.getDimension(7, normalStrokeWidthPx);
        }
        if (array.hasValue(2)) {
            activeStrokeWidthPx = array.getDimension(2, activeStrokeWidthPx);
        }

        // Returns the TypedArray to the framework's pool; it must not be read after this.
        array.recycle();
    }

    /**
     * Stroke width is one density-independent pixel in pixels, e.g. density 3 gives 3px, and
     * PRESET_PRODUCT_SPEC's half width gives 1.5px.
     */
    private void applyPreset(Resources resources, int preset) {
        float strokeWidth = resources.getDisplayMetrics().density;
        selectorMode = MODE_TOGGLE;

        switch (preset) {
            case PRESET_SELECT_ITEM:
                setNormalFillColor(Color.rgb(245, 245, 245));
                activeFillColorRole = COLOR_SECONDARY;
                activeStrokeColorRole = COLOR_PRIMARY;
                activeStrokeWidthPx = strokeWidth;
                preserveToggleStyleWhenDisabled = true;
                break;
            case PRESET_OUTLINE_SELECT:
                setNormalFillColor(Color.rgb(229, 234, 241));
                setActiveFillColor(Color.rgb(229, 234, 241));
                activeStrokeColorRole = COLOR_PRIMARY;
                activeStrokeWidthPx = strokeWidth;
                preserveToggleStyleWhenDisabled = true;
                break;
            case PRESET_PRIMARY_SELECT:
                setNormalFillColor(Color.WHITE);
                activeFillColorRole = COLOR_PRIMARY;
                useNormalStyleWhenDisabled = true;
                break;
            case PRESET_PRIMARY_OUTLINE_SELECT:
                setNormalFillColor(Color.WHITE);
                activeFillColorRole = COLOR_PRIMARY;
                normalStrokeColorRole = COLOR_PRIMARY;
                activeStrokeColorRole = COLOR_PRIMARY;
                normalStrokeWidthPx = strokeWidth;
                activeStrokeWidthPx = strokeWidth;
                preserveToggleStyleWhenDisabled = true;
                break;
            case PRESET_CHECKBOX_OUTLINE:
                setNormalFillColor(Color.rgb(230, 230, 230));
                setActiveFillColor(Color.TRANSPARENT);
                activeStrokeColorRole = COLOR_PRIMARY;
                activeStrokeWidthPx = strokeWidth;
                preserveToggleStyleWhenDisabled = true;
                break;
            case PRESET_PRODUCT_SPEC:
                setNormalFillColor(Color.WHITE);
                activeFillColorRole = COLOR_SECONDARY;
                setNormalStrokeColor(Color.rgb(190, 190, 204));
                activeStrokeColorRole = COLOR_PRIMARY;
                activeStrokeWidthPx = strokeWidth / 2f;
                normalStrokeWidthPx = strokeWidth / 2f;
                hasDisabledFillColorOverride = true;
                // These disabled colors are copied from the theme at inflate time and do not
                // follow later theme changes, unlike role-based colors.
                disabledFillColorOverride = UiThemeManager.getPrimaryColor();
                hasDisabledStrokeColorOverride = true;
                disabledStrokeColorOverride = UiThemeManager.getPrimaryColor();
                break;
            case PRESET_PRIMARY_GRAY_OUTLINE_SELECT:
                setNormalFillColor(Color.WHITE);
                activeFillColorRole = COLOR_PRIMARY;
                setNormalStrokeColor(Color.rgb(238, 238, 238));
                normalStrokeWidthPx = strokeWidth;
                useNormalStyleWhenDisabled = true;
                break;
            case PRESET_NONE:
            default:
                // Restores button mode, undoing the toggle mode set above.
                selectorMode = MODE_BUTTON;
                break;
        }
    }

    private void setNormalFillColor(int color) {
        hasNormalFillColorOverride = true;
        normalFillColorOverride = color;
    }

    private void setActiveFillColor(int color) {
        hasActiveFillColorOverride = true;
        activeFillColorOverride = color;
    }

    private void setNormalStrokeColor(int color) {
        hasNormalStrokeColorOverride = true;
        normalStrokeColorOverride = color;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        if (selectorMode == MODE_TOGGLE) {
            drawToggle(canvas, bounds);
            return;
        }
        drawButton(canvas, bounds);
    }

    private void drawButton(Canvas canvas, Rect bounds) {
        // The style is fetched on every draw so theme changes show up. Button mode draws fill
        // only; the stroke fields are not used.
        UiThemeManager.ButtonStyle style = UiThemeManager.getButtonStyle(buttonRole);
        int fillColor = resolveButtonStateColor(style);
        configurePaint(fillPaint, fillColor);
        drawRect.set(bounds);
        canvas.drawRoundRect(drawRect, cornerRadiusPx, cornerRadiusPx, fillPaint);
    }

    private void drawToggle(Canvas canvas, Rect bounds) {
        // Checked and selected both count as active, so the drawable works for checkable views and
        // for selected items.
        boolean checked = hasState(android.R.attr.state_checked) || hasState(android.R.attr.state_selected);
        int fillRole = checked ? activeFillColorRole : normalFillColorRole;
        int strokeRole = checked ? activeStrokeColorRole : normalStrokeColorRole;
        float strokeWidth = checked ? activeStrokeWidthPx : normalStrokeWidthPx;
        // A fixed override for the current state wins; otherwise the fill comes from the role.
        int fillColor = checked && hasActiveFillColorOverride
                ? activeFillColorOverride
                : !checked && hasNormalFillColorOverride
                ? normalFillColorOverride
                : resolveThemeColor(fillRole);
        // Disabled means state_enabled is absent, so an empty state set also counts as disabled.
        boolean disabled = !hasState(android.R.attr.state_enabled);
        // Whether the stroke color is picked from the active style
        boolean strokeActive = checked;

        // Disabled fill is chosen in order. A disabled fill override comes first. Next comes the
        // normal style, when requested and a normal fill override exists. Last is the DISABLED
        // button role's normal background. Pressed darkening applies only when this branch is
        // skipped.
        if (disabled && !preserveToggleStyleWhenDisabled) {
            if (hasDisabledFillColorOverride) {
                fillColor = disabledFillColorOverride;
            } else if (useNormalStyleWhenDisabled && hasNormalFillColorOverride) {
                fillColor = normalFillColorOverride;
                strokeRole = normalStrokeColorRole;
                strokeWidth = normalStrokeWidthPx;
                strokeActive = false;
            } else {
                fillColor = UiThemeManager.getButtonStyle(UiThemeManager.ButtonRole.DISABLED).getNormalBackgroundColor();
            }
        } else if (hasState(android.R.attr.state_pressed)) {
            // Scales each RGB channel to 88%, e.g. red 200 becomes 176.
            fillColor = darkenColor(fillColor, 0.88f);
        }

        // A fully transparent fill is skipped, so PRESET_CHECKBOX_OUTLINE's checked state draws
        // only its stroke.
        if (Color.alpha(fillColor) > 0) {
            configurePaint(fillPaint, fillColor);
            drawRect.set(bounds);
            canvas.drawRoundRect(drawRect, cornerRadiusPx, cornerRadiusPx, fillPaint);
        }

        // With a disabled stroke override, the active width is used even for an unchecked toggle.
        if (disabled && hasDisabledStrokeColorOverride) {
            strokeWidth = activeStrokeWidthPx;
        }

        // The stroke is drawn only when its role is not none, a stroke color override for the
        // current style applies or a disabled stroke override applies, and its width is positive.
        boolean hasStrokeColorOverride = strokeActive ? hasActiveStrokeColorOverride : hasNormalStrokeColorOverride;
        // Either none of the three color sources applies or the width is not positive, so no
        // stroke is drawn.
        if (!(strokeRole != COLOR_NONE_OR_TRANSPARENT || hasStrokeColorOverride || (disabled && hasDisabledStrokeColorOverride)) || strokeWidth <= 0f) {
            return;
        }

        // The stroke straddles its path, so insetting by half the width keeps it inside the
        // bounds. Reducing the radius by the same amount keeps the outer edge on the fill's
        // corner. For example, width 2 and radius 8 give a rectangle inset by 1 with radius 7.
        float inset = strokeWidth / 2f;
        int strokeColor;
        // Stroke color is chosen in order: disabled override, then the override for the chosen
        // style, then the role.
        if (disabled && hasDisabledStrokeColorOverride) {
            strokeColor = disabledStrokeColorOverride;
        } else if (strokeActive && hasActiveStrokeColorOverride) {
            strokeColor = activeStrokeColorOverride;
        } else if (!strokeActive && hasNormalStrokeColorOverride) {
            strokeColor = normalStrokeColorOverride;
        } else {
            strokeColor = resolveThemeColor(strokeRole);
        }
        configurePaint(strokePaint, strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        drawRect.set(
                bounds.left + inset,
                bounds.top + inset,
                bounds.right - inset,
                bounds.bottom - inset
        );
        float drawRadius = Math.max(0f, cornerRadiusPx - inset);
        canvas.drawRoundRect(drawRect, drawRadius, drawRadius, strokePaint);
    }

    /**
     * setAlpha must follow setColor, which overwrites the alpha. For example, a color alpha of 255
     * with drawable alpha 128 gives 128.
     */
    private void configurePaint(Paint paint, int color) {
        paint.setColor(color);
        paint.setAlpha(Math.round(Color.alpha(color) * (alpha / 255f)));
        paint.setColorFilter(colorFilter);
    }

    private int resolveButtonStateColor(UiThemeManager.ButtonStyle style) {
        if (!hasState(android.R.attr.state_enabled)) {
            return style.getDisabledBackgroundColor();
        }
        if (hasState(android.R.attr.state_pressed)) {
            return style.getPressedBackgroundColor();
        }
        return style.getNormalBackgroundColor();
    }

    private int resolveThemeColor(int role) {
        switch (role) {
            case COLOR_PRIMARY:
                return UiThemeManager.getPrimaryColor();
            case COLOR_SECONDARY:
                return UiThemeManager.getSecondaryColor();
            case COLOR_BACKGROUND:
                return UiThemeManager.getBackgroundColor();
            case COLOR_NONE_OR_TRANSPARENT:
            default:
                return Color.TRANSPARENT;
        }
    }

    /**
     * Keeps alpha and scales RGB; a factor at or below 1 cannot push a channel past 255.
     */
    private int darkenColor(int color, float factor) {
        return Color.argb(
                Color.alpha(color),
                Math.round(Color.red(color) * factor),
                Math.round(Color.green(color) * factor),
                Math.round(Color.blue(color) * factor)
        );
    }

    /**
     * Linear scan of the current state array.
     */
    private boolean hasState(int targetState) {
        for (int state : getState()) {
            if (state == targetState) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0 and any unknown value map to PRIMARY.
     */
    private UiThemeManager.ButtonRole resolveButtonRole(int styleValue) {
        switch (styleValue) {
            case 1:
                return UiThemeManager.ButtonRole.NORMAL;
            case 2:
                return UiThemeManager.ButtonRole.DANGER;
            case 3:
                return UiThemeManager.ButtonRole.DISABLED;
            case 0:
            default:
                return UiThemeManager.ButtonRole.PRIMARY;
        }
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Always redraws and reports a change, even when the new state would look the same.
        invalidateSelf();
        return true;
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

    /**
     * Colors may carry alpha and corners leave pixels uncovered, so the result is reported as
     * translucent.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}
