package com.talvatia.pay.saas.mqtt;

/**
 * Handles a message received on an MQTT topic.
 */
public interface MessageHandlerCallBack {
    void messageSuccess(String topic, String message);
}
