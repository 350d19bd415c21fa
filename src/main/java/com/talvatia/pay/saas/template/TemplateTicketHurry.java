/*
 * Builds the print-field set for the hurried-dish kitchen ticket. The first reset creates fieldMap
 * and adds each field through addField. Later resets call changeAll(true) on the existing map. The
 * ids and their order are the same eighteen used by the make and refund templates; only getType,
 * TICKET_HURRY, differs.
 */
package com.talvatia.pay.saas.template;

import java.util.HashMap;

/**
 * Template for TICKET_HURRY (hurried dishes, kitchen). Field ids are the server's fieldId values.
 */
public class TemplateTicketHurry extends BaseTemplate {

    @Override
    protected void reset() {
        // Fields are created only while fieldMap is null, so repeated resets never add duplicates.
        if (fieldMap == null) {
            fieldMap = new HashMap<>();
            addField(new PrintField("invoiceName"));
            addField(new PrintField("tableName"));
            addField(new PrintField("guestsCount"));
            addField(new PrintField("orderNo"));
            addField(new PrintField("cashierId"));
            addField(new PrintField("orderType"));
            addField(new PrintField("crtTm"));
            addField(new PrintField("goodsName"));
            addField(new PrintField("goodsUnitPrice"));
            addField(new PrintField("goodsNumber"));
            addField(new PrintField("goodsAmt"));
            addField(new PrintField("attrs"));
            addField(new PrintField("isShowGroupName"));
            addField(new PrintField("dishUserMemo"));
            addField(new PrintField("dishCancelReason"));
            addField(new PrintField("userMemo"));
            addField(new PrintField("totalAmt"));
            addField(new PrintField("printerName"));
        } else {
            // Later resets work on the existing map rather than building a new one.
            changeAll(true);
        }
    }

    @Override
    public String getType() {
        return TemplateType.TICKET_HURRY;
    }
}
