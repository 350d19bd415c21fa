/*
 * Groups reader constants by reader type; both nested groups declare no members.
 */
package com.talvatia.pay.a8device;

/**
 * 各读卡器的常量分组
 */
public interface DeviceConstant {

    interface MAGReaderConstant {
    }

    interface RFReaderConstant {
    }
}
