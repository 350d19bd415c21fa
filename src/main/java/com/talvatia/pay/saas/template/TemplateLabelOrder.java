/*
 * Default field set of the product label print template, eight fields from shop name to creation
 * time. The first reset creates the field map and fills it; later resets keep the map and call
 * changeAll(true) instead.
 */
package com.talvatia.pay.saas.template;

import java.util.HashMap;

/**
 * Template for LABEL (product label). Field ids are the server's fieldId values.
 */
public class TemplateLabelOrder extends BaseTemplate {

    @Override
    protected void reset() {
        // A null fieldMap marks the first reset, so fields are created once and reused after that.
        if (fieldMap == null) {
            fieldMap = new HashMap<>();
            // The one-argument PrintField is shown, size "01" and centred, so every label field
            // starts visible.
            addField(new PrintField("shopName"));
            addField(new PrintField("mealCode"));
            addField(new PrintField("tableName"));
            addField(new PrintField("goodsName"));
            addField(new PrintField("attrs"));
            addField(new PrintField("goodsAmt"));
            addField(new PrintField("dishUserMemo"));
            addField(new PrintField("crtTm"));
        } else {
            changeAll(true);
        }
    }

    @Override
    public String getType() {
        // Links this field set to the LABEL print type.
        return TemplateType.LABEL;
    }
}
