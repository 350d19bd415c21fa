/*
 * Carries ping settings in and the outcome out. The constructor fixes the target, count, interval,
 * timeout and output buffer. pingTime and the connect flag are set afterwards through setters.
 */
package com.talvatia.pay.saas.model;

/**
 * ping 命令参数及结果
 */
public class PingNetEntity {
    private String ip;
    private int pingCount;
    // 间隔秒数
    private double pingInterval;
    // 超时秒数
    private int pingWtime;
    /**
     * The constructor stores the caller's buffer itself, not a copy, so the caller sees appended
     * output; StringBuffer is synchronized for appends from another thread.
     */
    private StringBuffer resultBuffer;
    private String pingTime;
    private boolean isConnect;

    public PingNetEntity(String ip, int pingCount, double pingInterval, int pingWtime, StringBuffer resultBuffer) {
        this.ip = ip;
        this.pingCount = pingCount;
        this.pingInterval = pingInterval;
        this.pingWtime = pingWtime;
        this.resultBuffer = resultBuffer;
    }

    public String getIp() {
        return ip;
    }

    public int getPingCount() {
        return pingCount;
    }

    public double getPingInterval() {
        return pingInterval;
    }

    public int getPingWtime() {
        return pingWtime;
    }

    public StringBuffer getResultBuffer() {
        return resultBuffer;
    }

    public void setPingTime(String pingTime) {
        this.pingTime = pingTime;
    }

    public boolean isConnect() {
        return isConnect;
    }

    public void setIsConnect(boolean isConnect) {
        this.isConnect = isConnect;
    }
}
