package com.talvatia.pay.saas.mqtt;

/**
 * MQTT connection and subscription results.
 */
public interface OnConnectListener {
    void onMqttConnect(boolean connect, String message);

    void onMqttSubscribe(boolean subscribed, String message);
}
