/*
 * String codes for each printer template and ticket kind. Templates return one from getType(),
 * server data names one in invoiceType, and BaseTemplate.getTextSize() treats 01 as the label
 * layout.
 */
package com.talvatia.pay.saas.template;

/**
 * 小票和其他类型的枚举
 */
public interface TemplateType {
    String NONE = "";
    String LABEL = "01";
    String TICKET_CUSTOMER = "02";
    String TICKET_MAKE = "03";
    String TICKET_REFUND = "04";
    String TICKET_ADD_MAKE = "05";
    String TICKET_HURRY = "06";
    String TICKET_ORDER = "07";
    String TICKET_CHANGE_DESK = "08";
    String TICKET_SHIFT_CHANGE = "09";//交接班
    String TICKET_MEMBER_RECHARGE = "10";
    String TICKET_MERGE_ORDER = "11";
    String TICKET_TRANFER_DISH = "12";
    String TICKET_DCB_QUICK_PAY = "99";
    String TICKET_KEEP_WINE = "101";
    String TICKET_CALL_DISH = "102";
    String TICKET_ORDER_BACK_NOTIFY = "17";
}
