/*
 * Applies UiThemeManager text styling to an edit field. A text role supplies size, weight and
 * default color, and a theme color role supplies a color that overrides the text role's color. At
 * construction it records which of android:textColor, textSize and textStyle the XML sets;
 * applyTheme never overwrites those. The role setters change a role and reapply the theme, while
 * the explicit flags stay fixed for the view's lifetime.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.theme.UiThemeManager;

/**
 * Theme 版 EditText。
 * <p>
 * 基础样式和圆角由 layout 通过原生属性控制，例如 {@code background}、
 * {@code textColor}、{@code textSize}、{@code textStyle}、{@code hint}、
 * {@code paddingHorizontal}、{@code paddingVertical} 等；
 * textRole 用来声明文字字号、粗细和默认颜色等级，themeColorRole 用来声明需要跟随
 * {@link UiThemeManager} 颜色槽的主题颜色。
 */
public class ThemeEditText extends AppCompatEditText {
    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";
    /**
     * Defaults passed to fromValue when a role attribute is absent.
     */
    private static final int NO_TEXT_ROLE = 0;
    private static final int NO_THEME_COLOR = 0;

    private UiThemeManager.TextRole textRole;
    private UiThemeManager.ThemeColorRole themeColorRole;
    /**
     * Set once in init, so an XML value keeps priority even after later role changes.
     */
    private boolean hasExplicitTextColor;
    private boolean hasExplicitTextSize;
    private boolean hasExplicitTextStyle;

    public ThemeEditText(Context context) {
        this(context, null);
    }

    public ThemeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ThemeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // XML 原生属性优先级高于主题默认值，避免局部特殊控件被全局主题覆盖。
        hasExplicitTextColor = hasAndroidAttribute(attrs, "textColor");
        hasExplicitTextSize = hasAndroidAttribute(attrs, "textSize");
        hasExplicitTextStyle = hasAndroidAttribute(attrs, "textStyle");
        // Without attrs both roles stay null and no theme is applied until a role setter is
        // called.
        if (attrs == null) {
            return;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ThemeEditText);
        int textRoleValue = array.getInt(R.styleable.ThemeEditText_textRole, NO_TEXT_ROLE);
        int themeColorRoleValue = array.getInt(R.styleable.ThemeEditText_themeColorRole, NO_THEME_COLOR);
        array.recycle();
        // textRole 声明文字自身的大小/粗细，themeColorRole 声明跟随主题的颜色槽。
        textRole = UiThemeManager.TextRole.fromValue(textRoleValue);
        themeColorRole = UiThemeManager.ThemeColorRole.fromValue(themeColorRoleValue);
        applyTheme();
    }

    private boolean hasAndroidAttribute(AttributeSet attrs, String attributeName) {
        return attrs != null && attrs.getAttributeValue(ANDROID_NAMESPACE, attributeName) != null;
    }

    /**
     * 应用主题默认值；如果 XML 中原生 textColor/textSize/textStyle 已显式声明，则保留 XML 设置。
     */
    public void applyTheme() {
        // With no role at all the view keeps whatever XML or platform styling it already has.
        if (textRole == null && themeColorRole == null) {
            return;
        }
        if (!hasExplicitTextColor) {
            // When both roles are set, the theme color slot wins over the text role's default
            // color.
            if (themeColorRole != null) {
                setTextColor(UiThemeManager.getThemeColor(themeColorRole));
            } else {
                setTextColor(UiThemeManager.getTextStyle(textRole).getTextColor());
            }
        }
        if (textRole != null) {
            UiThemeManager.TextStyle style = UiThemeManager.getTextStyle(textRole);
            if (!hasExplicitTextSize) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTextSizeSp());
            }
            if (!hasExplicitTextStyle) {
                // The base face is created as NORMAL and the role's weight goes through the style
                // argument, so switching to a non-bold role also clears a previous bold.
                setTypeface(Typeface.create(getTypeface(), Typeface.NORMAL),
                        style.isBold() ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }

    /**
     * XML 可用 enum 形式指定文字角色，也可以通过代码动态刷新。
     */
    public void setTextRole(UiThemeManager.TextRole textRole) {
        // Passing null with no color role makes applyTheme return early, leaving the last applied
        // styling in place.
        this.textRole = textRole;
        applyTheme();
    }

    public UiThemeManager.TextRole getTextRole() {
        return textRole;
    }

    /**
     * 动态切换主题颜色槽。
     */
    public void setThemeColorRole(UiThemeManager.ThemeColorRole themeColorRole) {
        // A null color slot falls back to the text role's color on the next apply, if a text role
        // is set.
        this.themeColorRole = themeColorRole;
        applyTheme();
    }
}
