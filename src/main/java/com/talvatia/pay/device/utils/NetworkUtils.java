/*
 * Passes straight through to FUNetworkUtils for the wired, wireless and preferred IP addresses,
 * returning whatever that helper returns.
 */
package com.talvatia.pay.device.utils;

import com.talvatia.pay.baselibrary.FUNetworkUtils;

/**
 * 本机 IP，无地址时为 null
 */
public class NetworkUtils {

    public static String getEthIP() {
        return FUNetworkUtils.getEthIP();
    }

    public static String getWifiIP() {
        return FUNetworkUtils.getWifiIP();
    }

    /**
     * 打印机所在网段用的地址：有线优先，其次无线
     */
    public static String getPrintIP() {
        return FUNetworkUtils.getBestIp();
    }
}
