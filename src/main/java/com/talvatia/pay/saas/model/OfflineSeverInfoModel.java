/*
 * Exposes a LAN offline server read-only: its app serial, model and whether offline mode is
 * enabled, which defaults to false.
 */
package com.talvatia.pay.saas.model;

/**
 * 局域网离线服务器信息
 */
public class OfflineSeverInfoModel {
    private String appSn;
    private String model;
    private boolean enableOffline;

    public String getAppSn() {
        return appSn;
    }

    public String getModel() {
        return model;
    }

    public boolean isEnableOffline() {
        return enableOffline;
    }
}
