/*
 * Maps each printer connection kind to a fixed integer code; toString renders that code as text
 * rather than the constant's name.
 */
package com.talvatia.pay.device.constants;

/**
 * 设备连接方式
 */
public enum  DeviceConnectType {

    IN_DEVICE(0), USB(1), NETWORK(2), BLE_DEVICE(3);

    DeviceConnectType(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value + "";
    }

    public int getValue() {
        return value;
    }

    int value = 0;


}
