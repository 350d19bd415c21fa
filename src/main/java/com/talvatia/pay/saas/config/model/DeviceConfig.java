/*
 * Stores device identifiers per device type in SPUtil preferences under the key "device_" plus the
 * type, so the values live in preferences and not in this object's fields.
 */
package com.talvatia.pay.saas.config.model;

import com.talvatia.pay.baselibrary.util.SPUtil;

public class DeviceConfig extends BaseConfig {
    public static final String DEVICE_PREFIX = "device_";

    public String getDevice(String devicetType) {
        // Returns null when nothing has been saved for that type.
        String device = SPUtil.INSTANCE.getString(DEVICE_PREFIX + devicetType, null);
        return device;
    }

    public void setDevice(String devicetType, String device) {
        SPUtil.INSTANCE.put(DEVICE_PREFIX + devicetType, device);
    }

    public void deleteDevice(String devicetType) {
        SPUtil.INSTANCE.delete(DEVICE_PREFIX + devicetType);
    }

}
