/*
 * Holds receipt printing settings: copy counts per receipt type, paper width, cancel-receipt and
 * full-name flags, and custom order type labels. As a direct BaseConfig subclass, its private
 * fields can also be filled by name through setData, since the reflection there calls
 * setAccessible, while the getters and setters give typed access. The three label defaults are
 * fetched from I18nUtils when an instance is created, so they match the language in effect at that
 * moment and do not change afterward on their own.
 */
package com.talvatia.pay.saas.config.model;

import com.talvatia.pay.saas.config.R;
import com.talvatia.pay.translate.I18nUtils;

public class TicketPrintConfig extends BaseConfig {
    /**
     * The trailing comments show JSON where counts and flags appear as strings such as "1" and
     * "0"; if setData(JSONObject) received such strings, the reflective write into these int and
     * boolean fields would throw, be caught, and leave the default in place.
     */
    private int printCount = 1;  //"printCount":"1",
    private int width = 58; //                                   "width":"58",
    private boolean cancelPrintReceipt = false;  //                                 "cancelPrintReceipt":"0",
    private int miniAppPrintCount = 1; //                                  "miniAppPrintCount":"1",
    /**
     * Has no initializer, so it starts at 0 while the other counts start at 1.
     */
    private int expressReceiptPrintCount; //                             "expressReceiptPrintCount":"0",
    private int vipChargePrintCount = 1; //                               "vipChargePrintCount":"1"
    /**
     * A setData key must match this exact field name for the reflective write to find it.
     */
    private int customerPintCount = 1; //商家提取留存小票
    private int shiftPrintCount = 1; //交接班打印
    // 订单类型自定义名称配置
    private String orderTypeCustomMiniEatIn = I18nUtils.getString(R.string.mini_progrem_zq);
    private String orderTypeCustomMiniTakeOut = I18nUtils.getString(R.string.xiao_cheng_xu_wai_mai);
    private String orderTypeCustomCashierAuto = I18nUtils.getString(R.string.shou_yin_ji_tang_shi);

    /**
     * Defaults to false, so receipts use the short name unless it is turned on.
     */
    private boolean printBackOrderFullName = false;  //退单自动完结 打印收银小票显示全名

    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getMiniAppPrintCount() {
        return miniAppPrintCount;
    }

    public void setMiniAppPrintCount(int miniAppPrintCount) {
        this.miniAppPrintCount = miniAppPrintCount;
    }

    /**
     * The JSON shape noted on the field uses "0" for this flag, but here it is a plain boolean.
     */
    public boolean isCancelPrintReceipt() {
        return cancelPrintReceipt;
    }

    public void setCancelPrintReceipt(boolean cancelPrintReceipt) {
        this.cancelPrintReceipt = cancelPrintReceipt;
    }

    public int getExpressReceiptPrintCount() {
        return expressReceiptPrintCount;
    }

    public void setExpressReceiptPrintCount(int expressReceiptPrintCount) {
        this.expressReceiptPrintCount = expressReceiptPrintCount;
    }

    public int getVipChargePrintCount() {
        return vipChargePrintCount;
    }

    public void setVipChargePrintCount(int vipChargePrintCount) {
        this.vipChargePrintCount = vipChargePrintCount;
    }

    /**
     * The getter and setter keep the field's spelling, so code using them must match it exactly.
     */
    public int getCustomerPintCount() {
        return customerPintCount;
    }

    public void setCustomerPintCount(int customerPintCount) {
        this.customerPintCount = customerPintCount;
    }

    public int getShiftPrintCount() {
        return shiftPrintCount;
    }

    public void setShiftPrintCount(int shiftPrintCount) {
        this.shiftPrintCount = shiftPrintCount;
    }

    /**
     * May hold the localized default or any value a setter stored; no fallback to the default is
     * applied if null is set.
     */
    public String getOrderTypeCustomMiniEatIn() {
        return orderTypeCustomMiniEatIn;
    }

    public void setOrderTypeCustomMiniEatIn(String orderTypeCustomMiniEatIn) {
        this.orderTypeCustomMiniEatIn = orderTypeCustomMiniEatIn;
    }

    public String getOrderTypeCustomMiniTakeOut() {
        return orderTypeCustomMiniTakeOut;
    }

    public void setOrderTypeCustomMiniTakeOut(String orderTypeCustomMiniTakeOut) {
        this.orderTypeCustomMiniTakeOut = orderTypeCustomMiniTakeOut;
    }

    public String getOrderTypeCustomCashierAuto() {
        return orderTypeCustomCashierAuto;
    }

    public void setOrderTypeCustomCashierAuto(String orderTypeCustomCashierAuto) {
        this.orderTypeCustomCashierAuto = orderTypeCustomCashierAuto;
    }

    public boolean isPrintBackOrderFullName() {
        return printBackOrderFullName;
    }

    public void setPrintBackOrderFullName(boolean printBackOrderFullName) {
        this.printBackOrderFullName = printBackOrderFullName;
    }
}
