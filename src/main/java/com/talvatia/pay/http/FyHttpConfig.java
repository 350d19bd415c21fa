package com.talvatia.pay.http;

/**
 * 网络配置：checkUrl 为检测网络是否可用的心跳地址
 */
public class FyHttpConfig {

    private String checkUrl;

    public String getCheckUrl() {
        return checkUrl;
    }

    public void setCheckUrl(String checkUrl) {
        this.checkUrl = checkUrl;
    }
}
