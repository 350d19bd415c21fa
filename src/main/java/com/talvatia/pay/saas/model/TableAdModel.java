/*
 * Plain holder for one table-side advertisement, with string codes for ad type and order type.
 * Every field is public except orderType, which goes through its getter and setter.
 */
package com.talvatia.pay.saas.model;

public class TableAdModel {
    public static final String TYPE_IDLE = "1";
    public static final String TYPE_LOGIN = "2";
    public static final String TYPE_HOME = "3";
    public static final String TYPE_ORDER_SUCCESS = "4";

    public static final String ORDER_TYPE_STANDARD = "1";
    public static final String ORDER_TYPE_BUFFET = "2";

    public int id;
    public String advertType;
    public String mchntCd;
    public int shopId;
    public String advertPicture;
    public String advertDesc;
    public int sort;
    private String orderType;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
