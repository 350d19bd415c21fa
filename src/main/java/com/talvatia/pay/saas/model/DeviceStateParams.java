/*
 * Collects one device status report: cashier account, network links and addresses, ticket
 * printers, connection hosts, and app and system versions, plus storage and memory figures in
 * deviceInfo. The constructor fills the system version and device model from the running device;
 * everything else is set by callers through the setters. Network printer checks are held as
 * NetTicketStateParams entries in a list. The four String fields initialized to empty read as ""
 * until set, while the other Strings read as null.
 */
package com.talvatia.pay.saas.model;

import android.os.Build;

import com.talvatia.pay.baselibrary.bean.StorageMemoryUseInfoBean;
import com.talvatia.pay.saas.utils.AppInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报的信息
 */
public class DeviceStateParams {

    /**
     * scSn
     */
    private String appSn;
    /**
     * account
     */
    private String cashierId;
    /**
     * 系统时间
     */
    private long deviceTime;

    /**
     * ticketInternet
     */
    private boolean isTicketInternet;
    /**
     * ticketType
     */
    private int ticketType;
    /**
     * ethConnect是否连接
     */
    private boolean isEthConnect;

    /**
     * ethIp
     */
    private String ethIp;

    /**
     * wifiConnect是否连接
     */
    private boolean isWifiConnect;

    /**
     * wifiIp
     */
    private String wifiIp;

    /**
     * Created in the constructor with room for 12 entries; that is only a starting capacity, and
     * the list grows past it.
     */
    private List<NetTicketStateParams> netTicketStateParams;

    /**
     * hasUsbTicket是否有USB小票机
     */
    private boolean hasUsbTicket;

    /**
     * hasUsbLabel是否有USB标签机
     */
    private boolean hasUsbLabel;

    /**
     * Defaults to false like the other flags; nothing in this class sets it apart from its setter.
     */
    private boolean hasInTicket;

    /**
     * appVersion
     */
    private String appVersion;

    /**
     * centerConnect
     */
    private boolean isCenterConnect;

    /**
     * centerHost
     */
    private String centerHost;

    /**
     * deviceModel
     */
    private String deviceModel;

    /**
     * appCode
     */
    private String appCode;

    /**
     * systemVersion
     */
    private String systemVersion;

    /**
     * 请求类型
     */
    private String httpType = "";
    /**
     * mqtt是否可以使用
     */
    private String mqttConnect = "";
    /**
     * 离线原因类型
     */
    private String offlineType = "";
    /**
     * 离线状态
     */
    private boolean offlineConnect = false;
    /**
     * controllerHost
     */
    private String controllerHost = "";

    /**
     * Only systemVersion, deviceModel and the printer list are filled here; the boolean fields
     * start false, and ticketType and deviceTime start at 0.
     */
    public DeviceStateParams(){
        systemVersion = Build.VERSION.RELEASE;
        // Joins the two AppInfoUtils values and the API level with single spaces, so on API level
        // 29 the text ends in " 29".
        deviceModel = AppInfoUtils.DEVICE_COMPANY + " " + AppInfoUtils.DEVICE_MODEL + " " + Build.VERSION.SDK_INT;
        netTicketStateParams = new ArrayList<>(12);
    }

    public String getAppSn() {
        return appSn;
    }

    public void setAppSn(String appSn) {
        this.appSn = appSn;
    }

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public long getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(long deviceTime) {
        this.deviceTime = deviceTime;
    }

    public boolean isTicketInternet() {
        return isTicketInternet;
    }

    public void setTicketInternet(boolean ticketInternet) {
        isTicketInternet = ticketInternet;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public boolean isEthConnect() {
        return isEthConnect;
    }

    public void setEthConnect(boolean ethConnect) {
        isEthConnect = ethConnect;
    }

    public String getEthIp() {
        return ethIp;
    }

    public void setEthIp(String ethIp) {
        this.ethIp = ethIp;
    }

    public boolean isWifiConnect() {
        return isWifiConnect;
    }

    public void setWifiConnect(boolean wifiConnect) {
        isWifiConnect = wifiConnect;
    }

    public String getWifiIp() {
        return wifiIp;
    }

    public void setWifiIp(String wifiIp) {
        this.wifiIp = wifiIp;
    }

    public boolean isHasUsbTicket() {
        return hasUsbTicket;
    }

    public void setHasUsbTicket(boolean hasUsbTicket) {
        this.hasUsbTicket = hasUsbTicket;
    }

    public boolean isHasUsbLabel() {
        return hasUsbLabel;
    }

    public void setHasUsbLabel(boolean hasUsbLabel) {
        this.hasUsbLabel = hasUsbLabel;
    }

    public boolean isHasInTicket() {
        return hasInTicket;
    }

    public void setHasInTicket(boolean hasInTicket) {
        this.hasInTicket = hasInTicket;
    }

    public List<NetTicketStateParams> getNetTicketStateParams() {
        return netTicketStateParams;
    }

    /**
     * Replaces the list created by the constructor; passing null makes getNetTicketStateParams
     * return null.
     */
    public void setNetTicketStateParams(List<NetTicketStateParams> netTicketStateParams) {
        this.netTicketStateParams = netTicketStateParams;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public boolean isCenterConnect() {
        return isCenterConnect;
    }

    public void setCenterConnect(boolean centerConnect) {
        isCenterConnect = centerConnect;
    }

    public String getCenterHost() {
        return centerHost;
    }

    public void setCenterHost(String centerHost) {
        this.centerHost = centerHost;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getHttpType() {
        return httpType;
    }

    public void setHttpType(String httpType) {
        this.httpType = httpType;
    }

    /**
     * Returns the String value despite the is prefix; it reads as "" until setMqttConnect is
     * called.
     */
    public String isMqttConnect() {
        return mqttConnect;
    }

    public void setMqttConnect(String mqttConnect) {
        this.mqttConnect = mqttConnect;
    }

    public String getOfflineType() {
        return offlineType;
    }

    public void setOfflineType(String offlineType) {
        this.offlineType = offlineType;
    }

    public boolean isOfflineConnect() {
        return offlineConnect;
    }

    public void setOfflineConnect(boolean offlineConnect) {
        this.offlineConnect = offlineConnect;
    }

    public String getControllerHost() {
        return controllerHost;
    }

    public void setControllerHost(String controllerHost) {
        this.controllerHost = controllerHost;
    }

    /**
     * Storage and memory figures. The sizes are longs, with the memory ones in bytes, and the
     * rates are kept as Strings exactly as the source bean gives them.
     */
    public static class DeviceInfo{
        public long pSdTSize,//内置sd卡总容量大小
            pSdVsize,//内置sd卡剩余容量大小
            eSdTSize,//外置sd卡总容量大小
            eSdVSize,//外置sd卡剩余容量大小
            aMem,//当前可用内存 单位byte
            tMem;//总内存 单位byte
        public String pSdRate,//内置sd卡占用占比
            eSdRate,//外置sd卡占用占比
            memRate;//内存已用占比

        /**
         * Fields stay 0 and null until setData is called.
         */
        public DeviceInfo(){

        }

        /**
         * Copies nine values from the bean: the data partition into the pSd fields, the external
         * card into the eSd fields, and RAM into aMem, tMem and memRate. A null bean throws
         * NullPointerException on the first read.
         */
        public void setData(StorageMemoryUseInfoBean bean){
            this.pSdTSize = bean.dataTotalSize;
            this.pSdVsize = bean.dataAvailableSize;
            this.pSdRate = bean.dataUseRate;
            this.eSdTSize = bean.externalSDTotalSize;
            this.eSdVSize = bean.externalSDAvailableSize;
            this.eSdRate = bean.sdUseRate;
            this.aMem = bean.availMem;
            this.tMem = bean.totalMem;
            this.memRate = bean.ramUseRate;
        }
    }

    /**
     * Result of one network printer check: its MAC, host, ping time and whether the ping
     * succeeded.
     */
    public static class NetTicketStateParams{
        private String mac;

        private String host;

        private long pingTime;

        private boolean pingOk;

        /**
         * All four values are set together here; the class has no no-argument constructor.
         */
        public NetTicketStateParams(String mac, String host, long pingTime, boolean pingOk){
            this.mac = mac;
            this.host = host;
            this.pingTime = pingTime;
            this.pingOk = pingOk;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public long getPingTime() {
            return pingTime;
        }

        public void setPingTime(long pingTime) {
            this.pingTime = pingTime;
        }

        public boolean isPingOk() {
            return pingOk;
        }

        public void setPingOk(boolean pingOk) {
            this.pingOk = pingOk;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }
    }

    /**
     * Created with the report; its fields stay zero or null until setData is called.
     */
    public DeviceInfo deviceInfo = new DeviceInfo();
}
