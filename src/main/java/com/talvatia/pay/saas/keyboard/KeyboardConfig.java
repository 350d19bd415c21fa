/*
 * Holds mutable keyboard input options, each set through a chainable setter: input type, a
 * one-shot clear-on-first-input flag, confirm visibility, min and max bounds kept as strings, and
 * a maximum length. The view reads the first-input flag and clears it after the first key; the
 * other values are exposed through getters.
 */
package com.talvatia.pay.saas.keyboard;

import com.talvatia.pay.saas.utils.StringHelp;

public class KeyboardConfig {
    private TextInputType inputType = TextInputType.TEXT;
    private boolean firstInputClear;//初始输入时，清空
    private boolean showConfirm = true;//显示确认按钮
    private String minValue = "";
    private String maxValue = "";
    private int maxLength = 30;

    /**
     * Unlike the field defaults, this turns firstInputClear on. It leaves maxLength at whatever
     * value it had.
     */
    public KeyboardConfig reset() {
        inputType = TextInputType.TEXT;
        firstInputClear = true;
        showConfirm = true;
        maxValue = "";
        minValue = "";
        return this;
    }

    public KeyboardConfig setInputType(TextInputType inputType) {
        this.inputType = inputType;
        return this;
    }

    public KeyboardConfig setFirstInputClear(boolean firstInputClear) {
        this.firstInputClear = firstInputClear;
        return this;
    }

    public KeyboardConfig setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
        return this;
    }

    public KeyboardConfig setMinValue(String minValue) {
        // Both bounds pass through StringHelp.yuanString before being stored, so the getters
        // return the converted form.
        this.minValue = StringHelp.yuanString(minValue);
        return this;
    }

    public KeyboardConfig setMaxValue(String maxValue) {
        this.maxValue = StringHelp.yuanString(maxValue);
        return this;
    }

    /**
     * Sets the 0 to 100 bounds directly, without the conversion that the setters apply.
     */
    public KeyboardConfig useDiscount() {
        inputType = TextInputType.COUNT;
        maxValue = "100";
        minValue = "0";
        return this;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public KeyboardConfig setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public enum TextInputType {
        /***
         * 金额 0.00
         */
        AMT,
        /**
         * 优惠
         */
        COUNT,
        /***
         * 收银台金额，0°,0，00
         */
        INT,
        /**
         * 会员数字 0,00,000,0000
         */
        LONG,
        /**
         * 字母
         */
        TEXT,
        /**
         * 手机号码
         */
        PHONE,
        /**
         * 批发金额-阶梯批发价
         */
        WHOLESALE_AMT,
    }

    public TextInputType getInputType() {
        return inputType;
    }

    public boolean isFirstInputClear() {
        return firstInputClear;
    }

    public boolean isShowConfirm() {
        return showConfirm;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }
}
