/*
 * Renders a themed, clickable text button whose text color, size, weight, background shape and
 * optional compound icon all come from the UiThemeManager button style for its role. The
 * constructors read XML attributes once in init, then applyTheme fetches the style and rebuilds
 * the text appearance, a three-state background and the icon. setButtonRole reruns that whole
 * pass, while setActionIcon refreshes only the icon. Corner shape combines the style's rounded
 * flag with the per-view cornerType and cornerRadius values. Accessibility services are told the
 * view is a Button.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.theme.UiThemeManager;

/**
 * Theme 按钮控件。
 * <p>
 * 它不是普通业务类型按钮，业务类型由 XML 的 {@code btnType} 指定；
 * 这个类只负责把业务类型映射到 {@link UiThemeManager#getButtonStyle(UiThemeManager.ButtonRole)}
 * 给出的主题样式上，包括颜色、字号、圆角和可选 icon。
 * <p>
 * 布局中基础属性优先直接使用 Android 原生属性：
 * {@code text}、{@code textAllCaps}、{@code background}、{@code padding}、
 * {@code minWidth}、{@code minHeight}、{@code enabled}、
 * {@code contentDescription}、{@code textAlignment}、{@code gravity}、
 * {@code maxLines}、{@code singleLine}、{@code ellipsize}、{@code textColor}、
 * {@code textSize}、{@code textStyle} 和 drawable 相关属性。
 * <p>
 * 圆角默认使用全局主题配置，也可以通过 {@code cornerRadius} 或
 * {@code cornerType} 覆盖。
 */
public class ThemeActionView extends AppCompatTextView {

    /**
     * Compared against the value read from iconPosition; any value outside these four leaves the
     * icon out of every compound slot.
     */
    private static final int ICON_START = 0;
    private static final int ICON_TOP = 1;
    private static final int ICON_END = 2;
    private static final int ICON_BOTTOM = 3;

    /**
     * Tint modes for the icon; NONE, or any unmatched value, keeps the drawable's own colors.
     */
    private static final int ICON_TINT_NONE = 0;
    private static final int ICON_TINT_PRIMARY = 1;
    private static final int ICON_TINT_SECONDARY = 2;
    private static final int ICON_TINT_TEXT = 3;

    /**
     * Corner modes; any value other than LEFT, RIGHT or NONE falls through to rounding all four
     * corners.
     */
    private static final int CORNER_ALL = 0;
    private static final int CORNER_LEFT = 1;
    private static final int CORNER_RIGHT = 2;
    private static final int CORNER_NONE = 3;

    /**
     * Stays PRIMARY when the view is built from code or btnType is absent.
     */
    private UiThemeManager.ButtonRole buttonRole = UiThemeManager.ButtonRole.PRIMARY;
    private Drawable actionIcon;
    private int iconPosition = ICON_START;
    /**
     * Zero means the icon keeps its intrinsic size.
     */
    private int iconSizePx;
    private int iconTint = ICON_TINT_NONE;
    private int cornerMode = CORNER_ALL;
    /**
     * Negative means "no override", so createShape uses the style's dp radius; an explicit 0 gives
     * square corners even in a rounded mode.
     */
    private float cornerRadiusOverridePx = -1f;

    public ThemeActionView(Context context) {
        this(context, null);
    }

    public ThemeActionView(Context context, AttributeSet attrs) {
        // Uses the platform text view style as the default style attribute, so ordinary TextView
        // defaults apply before the theme overrides them.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ThemeActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * 读取按钮业务类型、icon、圆角与 icon 位置等参数，并应用主题样式。
     */
    private void init(AttributeSet attrs) {
        // With null attrs every field keeps its declared default.
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ThemeActionView);
            // Unknown btnType values resolve to PRIMARY through the default branch of
            // resolveButtonRole.
            buttonRole = resolveButtonRole(array.getInt(R.styleable.ThemeActionView_btnType, 0));
            actionIcon = array.getDrawable(R.styleable.ThemeActionView_actionIcon);
            iconPosition = array.getInt(R.styleable.ThemeActionView_iconPosition, ICON_START);
            iconSizePx = array.getDimensionPixelSize(R.styleable.ThemeActionView_iconSize, 0);
            // The padding goes straight into the TextView and is not stored, so applyTheme never
            // resets it.
            setCompoundDrawablePadding(array.getDimensionPixelSize(R.styleable.ThemeActionView_iconPadding, 0));
            // getDimension already returns pixels, so this value is compared and used without dp
            // conversion.
            cornerRadiusOverridePx = array.getDimension(R.styleable.ThemeActionView_cornerRadius, -1f);
            iconTint = array.getInt(R.styleable.ThemeActionView_iconTint, ICON_TINT_NONE);
            cornerMode = array.getInt(R.styleable.ThemeActionView_cornerType, CORNER_ALL);
            array.recycle();
        }
        // Only an android:gravity written on the tag itself counts; otherwise the label is
        // centered, including for views created from code.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        setFocusable(true);
        // Runs last so the style sees every field read above.
        applyTheme();
    }

    /**
     * 应用当前业务类型对应的主题样式；可在主题、文案或业务类型变化后手动调用刷新。
     */
    public void applyTheme() {
        // The style is looked up again on every call, so theme changes made since the last call
        // are picked up.
        UiThemeManager.ButtonStyle style = UiThemeManager.getButtonStyle(buttonRole);
        setTextColor(style.getTextColor());
        setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTextSizeSp());
        int typefaceStyle = style.isBold() ? Typeface.BOLD : Typeface.NORMAL;
        // Deriving from the current typeface keeps its family while switching between bold and
        // normal.
        setTypeface(Typeface.create(getTypeface(), typefaceStyle), typefaceStyle);
        // A new background is built each time, so corner overrides and the current role's colors
        // are always reflected.
        setBackground(createStateBackground(style));
        applyActionIcon(style);
    }

    /**
     * 动态切换按钮业务类型，并刷新圆角、字号、颜色等样式。
     */
    public void setButtonRole(UiThemeManager.ButtonRole buttonRole) {
        this.buttonRole = buttonRole;
        applyTheme();
    }

    /**
     * 动态设置可选 icon；传 0 时会清除图标。可通过 {@code iconTint} 选择主题色或文字色。
     */
    public void setActionIcon(int drawableRes) {
        // Unlike setButtonRole, this refreshes only the compound icon; colors and background stay
        // as they are.
        actionIcon = drawableRes == 0 ? null : AppCompatResources.getDrawable(getContext(), drawableRes);
        applyActionIcon(UiThemeManager.getButtonStyle(buttonRole));
    }

    /**
     * 创建可点击按钮需要的 pressed/enabled 背景态。
     */
    private StateListDrawable createStateBackground(UiThemeManager.ButtonStyle style) {
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first matching entry, so disabled is checked first and a
        // disabled button that is pressed still shows the disabled color; the wildcard entry last
        // catches every other state.
        drawable.addState(new int[]{-android.R.attr.state_enabled}, createShape(style.getDisabledBackgroundColor(), style));
        drawable.addState(new int[]{android.R.attr.state_pressed}, createShape(style.getPressedBackgroundColor(), style));
        drawable.addState(StateSet.WILD_CARD, createShape(style.getNormalBackgroundColor(), style));
        return drawable;
    }

    /**
     * 创建带圆角的按钮背景，支持全局默认圆角、像素覆盖值以及全部/左侧/右侧/无圆角几种模式。
     */
    private GradientDrawable createShape(int color, UiThemeManager.ButtonStyle style) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // A non-rounded style or cornerType NONE wins over any cornerRadius value.
        if (!style.isRounded() || cornerMode == CORNER_NONE) {
            drawable.setCornerRadius(0f);
            return drawable;
        }
        // Example: no override (-1) and a style radius of 8dp on a density-2 screen gives 16px.
        float radiusPx = cornerRadiusOverridePx >= 0 ? cornerRadiusOverridePx : dpToPx(style.getCornerRadiusDp());
        if (cornerMode == CORNER_LEFT) {
            // The eight values are x/y pairs for top-left, top-right, bottom-right and
            // bottom-left, so LEFT rounds the two physical left corners and RIGHT the two right
            // ones.
            drawable.setCornerRadii(new float[]{radiusPx, radiusPx, 0, 0, 0, 0, radiusPx, radiusPx});
        } else if (cornerMode == CORNER_RIGHT) {
            drawable.setCornerRadii(new float[]{0, 0, radiusPx, radiusPx, radiusPx, radiusPx, 0, 0});
        } else {
            drawable.setCornerRadius(radiusPx);
        }
        return drawable;
    }

    /**
     * 将可选 icon 应用到 TextView compoundDrawables，icon 为空或样式不显示 icon 时不显示。
     */
    private void applyActionIcon(UiThemeManager.ButtonStyle style) {
        Drawable icon = null;
        // No icon is shown unless the style allows icons and one has been set.
        if (style.isShowIcon() && actionIcon != null) {
            // With a constant state the stored icon is cloned, so tinting never touches
            // actionIcon; without one the stored drawable itself is mutated and tinted.
            if (actionIcon.getConstantState() == null) {
                icon = actionIcon.mutate();
            } else {
                icon = actionIcon.getConstantState().newDrawable(getResources()).mutate();
            }
        }
        if (icon != null) {
            if (iconTint == ICON_TINT_PRIMARY) {
                DrawableCompat.setTint(icon, UiThemeManager.getPrimaryColor());
            } else if (iconTint == ICON_TINT_SECONDARY) {
                DrawableCompat.setTint(icon, UiThemeManager.getSecondaryColor());
            } else if (iconTint == ICON_TINT_TEXT) {
                DrawableCompat.setTint(icon, style.getTextColor());
            }
            // Bounds must be set because setCompoundDrawablesRelative draws with the drawable's
            // existing bounds; an intrinsic size of -1 is clamped to 0.
            if (iconSizePx > 0) {
                icon.setBounds(0, 0, iconSizePx, iconSizePx);
            } else {
                icon.setBounds(0, 0, Math.max(0, icon.getIntrinsicWidth()), Math.max(0, icon.getIntrinsicHeight()));
            }
        }
        // All four slots are set on every call, so a previous icon is cleared and a null icon
        // removes it everywhere.
        setCompoundDrawablesRelative(
                iconPosition == ICON_START ? icon : null,
                iconPosition == ICON_TOP ? icon : null,
                iconPosition == ICON_END ? icon : null,
                iconPosition == ICON_BOTTOM ? icon : null
        );
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Maps btnType values 1, 2 and 3 to NORMAL, DANGER and DISABLED; 0 and anything else give
     * PRIMARY.
     */
    private UiThemeManager.ButtonRole resolveButtonRole(int roleValue) {
        switch (roleValue) {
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

    /**
     * Reports Button so accessibility services announce this TextView as a button.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        return Button.class.getName();
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(Button.class.getName());
    }
}
