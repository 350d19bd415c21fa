/*
 * Generic device contract: open and close lifecycle, a readiness check, connection type, and a
 * typed config and result callback.
 */
package com.talvatia.pay.device.action;

import com.talvatia.pay.device.constants.DeviceConnectType;

/**
 * 设备动作：打开、关闭、是否可用
 *
 * @param <Config>   设备配置
 * @param <Callback> 结果回调
 */
public interface BaseAction<Config, Callback> {

    void open();

    void close();

    boolean isCanTask();

    DeviceConnectType getDeviceConnectType();

    void setConfig(Config config);

    Config getConfig();

    void setActionCallback(Callback callback);
}
