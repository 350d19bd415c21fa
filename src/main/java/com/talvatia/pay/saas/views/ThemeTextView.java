/*
 * Applies UiThemeManager text styling to a label. textRole gives size, bold and a fallback color,
 * and themeColorRole gives a color that takes precedence. Native textColor, textSize and textStyle
 * written in the XML are detected once at construction, and applyTheme leaves them alone. The
 * setters store a new role and rerun applyTheme, which reads the current theme values each time.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.theme.UiThemeManager;

/**
 * Theme 版 TextView，从 {@link UiThemeManager} 读取颜色、字号和加粗。
 * <p>
 * 建议用 {@code textRole} 指定文字自身的样式等级，用 {@code themeColorRole} 指定
 * 跟随主题变化的颜色槽。局部需要固定颜色时仍可直接设置原生 {@code textColor}。
 */
public class ThemeTextView extends AppCompatTextView {
    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";
    /**
     * Values handed to fromValue when the corresponding attribute is missing.
     */
    private static final int NO_TEXT_ROLE = 0;
    private static final int NO_THEME_COLOR = 0;

    private UiThemeManager.TextRole textRole;
    private UiThemeManager.ThemeColorRole themeColorRole;
    /**
     * Presence flags from the raw XML tag; they are never updated afterwards, so XML values
     * survive later theme applies.
     */
    private boolean hasExplicitTextColor;
    private boolean hasExplicitTextSize;
    private boolean hasExplicitTextStyle;

    public ThemeTextView(Context context) {
        this(context, null);
    }

    public ThemeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ThemeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // XML 原生属性优先级高于主题默认值，避免局部特殊控件被全局主题覆盖。
        hasExplicitTextColor = hasAndroidAttribute(attrs, "textColor");
        hasExplicitTextSize = hasAndroidAttribute(attrs, "textSize");
        hasExplicitTextStyle = hasAndroidAttribute(attrs, "textStyle");
        // A view created from code has no roles, so nothing is themed until setTextRole or
        // setThemeColorRole is called.
        if (attrs == null) {
            return;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ThemeTextView);
        int textRoleValue = array.getInt(R.styleable.ThemeTextView_textRole, NO_TEXT_ROLE);
        int themeColorRoleValue = array.getInt(R.styleable.ThemeTextView_themeColorRole, NO_THEME_COLOR);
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
        // Both roles null means there is nothing to apply and the current appearance is kept.
        if (textRole == null && themeColorRole == null) {
            return;
        }
        if (!hasExplicitTextColor) {
            // The color slot overrides the text role's own color when both are present.
            if (themeColorRole != null) {
                setTextColor(UiThemeManager.getThemeColor(themeColorRole));
            } else {
                setTextColor(UiThemeManager.getTextStyle(textRole).getTextColor());
            }
        }
        // Size and weight come only from a text role; a color slot alone changes just the color.
        if (textRole != null) {
            UiThemeManager.TextStyle style = UiThemeManager.getTextStyle(textRole);
            if (!hasExplicitTextSize) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTextSizeSp());
            }
            if (!hasExplicitTextStyle) {
                int typefaceStyle = style.isBold() ? Typeface.BOLD : Typeface.NORMAL;
                // The current family is kept and only the weight is switched, so a bold face
                // becomes normal when the role is not bold.
                setTypeface(Typeface.create(getTypeface(), typefaceStyle), typefaceStyle);
            }
        }
    }

    /**
     * XML 可用 enum 形式指定文字角色，也可以通过代码动态刷新。
     */
    public void setTextRole(UiThemeManager.TextRole textRole) {
        // Setting null while no color slot is set leaves the previous styling untouched, because
        // applyTheme returns early.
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
        // Clearing the slot with null makes the next apply use the text role's color, if a text
        // role exists.
        this.themeColorRole = themeColorRole;
        applyTheme();
    }
}
