/*
 * Default field set of the table-change ticket: twelve fields, naming both orgTableName and
 * tableName, along with order, guests, cashier, time and goods details. Built once while fieldMap
 * is null; later resets reuse the map through changeAll(true).
 */
package com.talvatia.pay.saas.template;

import java.util.HashMap;

/**
 * Template for TICKET_CHANGE_DESK (table change). Field ids are the server's fieldId values.
 */
public class TemplateTicketChangeDesk extends BaseTemplate {

    @Override
    protected void reset() {
        if (fieldMap == null) {
            fieldMap = new HashMap<>();
            // Every field starts shown, at size "01" and centred.
            addField(new PrintField("invoiceName"));
            addField(new PrintField("orgTableName"));
            addField(new PrintField("tableName"));
            addField(new PrintField("orderNo"));
            addField(new PrintField("guestsCount"));
            addField(new PrintField("cashierId"));
            addField(new PrintField("crtTm"));
            addField(new PrintField("goodsName"));
            addField(new PrintField("goodsUnitPrice"));
            addField(new PrintField("goodsNumber"));
            addField(new PrintField("dishUserMemo"));
            addField(new PrintField("userMemo"));
        } else {
            changeAll(true);
        }
    }

    @Override
    public String getType() {
        // Links this field set to the TICKET_CHANGE_DESK print type.
        return TemplateType.TICKET_CHANGE_DESK;
    }
}
