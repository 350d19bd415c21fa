/*
 * Describes one selectable display style: a name, two int image references for the normal and
 * selected states, and a selected flag. Every value comes from the constructor, and the setters
 * let it change later. Nothing here keeps only one style selected at a time; that is left to
 * whoever holds the styles.
 */
package com.talvatia.pay.saas.model;

public class ProductShowStyleConfig {

    private String styleName;
    private int imgNormal;
    private int imgSelect;
    private boolean isSelect = false;


    public ProductShowStyleConfig(String styleName, int imgNormal, int imgSelect ,boolean isSelect) {
        this.styleName = styleName;
        this.imgNormal = imgNormal;
        this.imgSelect = imgSelect;
        this.isSelect = isSelect;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public int getImgNormal() {
        return imgNormal;
    }

    public void setImgNormal(int imgNormal) {
        this.imgNormal = imgNormal;
    }

    public int getImgSelect() {
        return imgSelect;
    }

    public void setImgSelect(int imgSelect) {
        this.imgSelect = imgSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
