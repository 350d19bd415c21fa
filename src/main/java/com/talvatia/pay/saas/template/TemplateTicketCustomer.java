/*
 * Builds the print-field set for the customer order ticket. The first reset creates the shared
 * fieldMap and registers each PrintField by server fieldId through addField. Later resets keep
 * that map and pass true to changeAll instead of rebuilding it. getType ties the template to
 * TemplateType.TICKET_CUSTOMER.
 */
package com.talvatia.pay.saas.template;

import java.util.HashMap;

/**
 * Template for TICKET_CUSTOMER (the table's order for the guests). Field ids are the server's fieldId values.
 */
public class TemplateTicketCustomer extends BaseTemplate {

    @Override
    protected void reset() {
        // A null fieldMap marks the first reset, so the PrintField objects are created once and
        // reused by every later reset.
        if (fieldMap == null) {
            fieldMap = new HashMap<>();
            addField(new PrintField("mchntLogo"));
            addField(new PrintField("shopName"));
            addField(new PrintField("invoiceName"));
            addField(new PrintField("tableName"));
            addField(new PrintField("mealCode"));
            addField(new PrintField("orderNo"));
            addField(new PrintField("guestsCount"));
            addField(new PrintField("otherOrderNO"));
            // orderBarCode is the only field here built with a second argument, false; every other
            // field uses the one-argument constructor.
            addField(new PrintField("orderBarCode", false));
            addField(new PrintField("expectDeliverTime"));
            addField(new PrintField("cashierId"));
            addField(new PrintField("crtTm"));
            addField(new PrintField("openTableTm"));
            addField(new PrintField("goodsName"));
            addField(new PrintField("goodsUnitPrice"));
            addField(new PrintField("goodsNumber"));
            addField(new PrintField("goodsAmt"));
            addField(new PrintField("attrs"));
            addField(new PrintField("dishUserMemo"));
            addField(new PrintField("dishCancelReason"));
            addField(new PrintField("goodsClose"));
            addField(new PrintField("totalAmt"));
            addField(new PrintField("userMemo"));
        } else {
            // The map already exists, so the fields keep their identity and only receive
            // changeAll(true).
            changeAll(true);
        }
    }

    @Override
    public String getType() {
        return TemplateType.TICKET_CUSTOMER;
    }
}
