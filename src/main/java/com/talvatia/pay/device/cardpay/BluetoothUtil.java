package com.talvatia.pay.device.cardpay;

/**
 * 蓝牙打印连接的占位类型，数据统一经 BleManager 发送
 */
public class BluetoothUtil {
}
