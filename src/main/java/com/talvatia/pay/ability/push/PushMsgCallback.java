/*
 * Receives arriving push payloads, split into pass-through messages and notifications.
 */
package com.talvatia.pay.ability.push;

/**
 * 推送到达：透传消息与通知
 */
public interface PushMsgCallback {

    void handleMsg(String msg);

    void handleNotification(String msg);
}
