/*
 * Pairs the IP address and serial of an offline server found on the local network.
 */
package com.talvatia.pay.saas.model;

/**
 * 局域网内找到的离线服务器
 */
public class Device {
    public String ip;
    public String serial;

    public Device(String ip, String serial) {
        this.ip = ip;
        this.serial = serial;
    }
}
