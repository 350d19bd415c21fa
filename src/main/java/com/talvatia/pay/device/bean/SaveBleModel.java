/*
 * Serializable record of a saved printer's MAC address; it has no setter.
 */
package com.talvatia.pay.device.bean;

import java.io.Serializable;

/**
 * description: 已保存的蓝牙打印机
 */
public class SaveBleModel implements Serializable {

    private String macAddress;

    public String getMacAddress() {
        return macAddress;
    }
}
