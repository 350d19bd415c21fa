/*
 * A plain holder that pairs a display name with a type string. Each TYPE_ constant equals its own
 * name and gives a value for the type field.
 */
package com.talvatia.pay.dialog.models;

public class MoreItemModel {
    public String name;
    public String type;
    public static final String TYPE_ACCOUNT = "TYPE_ACCOUNT";
    public static final String TYPE_DEVICE = "TYPE_DEVICE";
    public static final String TYPE_SHOP = "TYPE_SHOP";
    public static final String TYPE_GOODS = "TYPE_GOODS";
    public static final String TYPE_DESK = "TYPE_DESK";
    public static final String TYPE_TICKET = "TYPE_TICKET";
    public static final String TYPE_ABOUT_US = "TYPE_ABOUT_US";

    public MoreItemModel(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
