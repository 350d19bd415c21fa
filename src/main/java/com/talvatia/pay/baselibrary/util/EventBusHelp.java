/*
 * Thin wrapper over the default EventBus; the isRegistered checks make repeated register and
 * unregister calls harmless.
 */
package com.talvatia.pay.baselibrary.util;

import com.elvishew.xlog.XLog;

import org.greenrobot.eventbus.EventBus;

/**
 * 默认 EventBus 的注册与发送，重复注册、未注册时注销都会被忽略
 */
public class EventBusHelp {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 先记录发送来源再发送
     */
    public static void post(String from, Object event) {
        // Logs the origin at debug level, then delivers exactly as post(event) does.
        XLog.d("EventBus post from " + from);
        post(event);
    }
}
