package com.talvatia.pay.a8device;

import com.talvatia.pay.a8device.pboc.PBOCHelper;

/**
 * 设备服务绑定结果；服务不存在或绑定失败时 pbocHelper 为 null
 */
public interface ConnectCallback {

    void onConnect(PBOCHelper pbocHelper);
}
