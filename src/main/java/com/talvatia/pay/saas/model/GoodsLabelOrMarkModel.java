/*
 * Describes a product label or corner mark by its text plus background, font and frame colors.
 * Each value is a string with a plain getter and setter.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 商品标签或角标
 */
public class GoodsLabelOrMarkModel implements Serializable {
    private String labelName;
    /**
     * Colors are kept as text with no format check here; any string is stored and returned
     * unchanged.
     */
    private String backColor;
    private String fontColor;
    private String frameColor;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getBackColor() {
        return backColor;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getFrameColor() {
        return frameColor;
    }

    public void setFrameColor(String frameColor) {
        this.frameColor = frameColor;
    }
}
