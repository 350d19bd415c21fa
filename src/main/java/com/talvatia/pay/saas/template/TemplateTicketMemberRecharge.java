/*
 * Builds the print-field set for the member top-up ticket: shop, member, recharge and bonus
 * amounts, balance, payment type, time and promoter. The first reset fills a new fieldMap through
 * addField. Later resets call changeAll(true) on it. Unlike the order tickets, it has no table or
 * goods fields.
 */
package com.talvatia.pay.saas.template;

import java.util.HashMap;

/**
 * Template for TICKET_MEMBER_RECHARGE (member top-up). Field ids are the server's fieldId values.
 */
public class TemplateTicketMemberRecharge extends BaseTemplate {

    @Override
    protected void reset() {
        // Fields are added only on the first reset, while fieldMap is still null.
        if (fieldMap == null) {
            fieldMap = new HashMap<>();
            addField(new PrintField("shopName"));
            addField(new PrintField("invoiceName"));
            addField(new PrintField("memberName"));
            addField(new PrintField("memberCard"));
            addField(new PrintField("phone"));
            addField(new PrintField("rechargeAmt"));
            addField(new PrintField("donationAmt"));
            addField(new PrintField("donationPoint"));
            addField(new PrintField("currBalance"));
            addField(new PrintField("payType"));
            addField(new PrintField("rechargeTime"));
            addField(new PrintField("promoter"));
        } else {
            // Later resets keep the twelve fields already built.
            changeAll(true);
        }
    }

    @Override
    public String getType() {
        return TemplateType.TICKET_MEMBER_RECHARGE;
    }
}
