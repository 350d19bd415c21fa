/*
 * Holds one store cashier terminal's serial number, readable through its getter only.
 */
package com.talvatia.pay.saas.model;

/**
 * 门店收银机
 */
public class CasherDeviceModel {
    private String tmSerialNo;

    public String getTmSerialNo() {
        return tmSerialNo;
    }
}
