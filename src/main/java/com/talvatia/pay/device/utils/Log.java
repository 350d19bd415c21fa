/*
 * Forwards messages to a single XLog logger tagged "Device", adding the caller's tag and a space
 * in front of each message. init must be called before any other method, because the logger field
 * stays null until then.
 */
package com.talvatia.pay.device.utils;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;

public class Log {


    private static Logger log;
    public static void init(){
        log= XLog.tag("Device").build();
    }
    public static void d(String tag, String content) {
        log.d(tag+" "+content);
    }
    public static void i(String tag, String content) {
        log.i(tag+" "+content);
    }

    public static void i(String tag, String content, Throwable throwable) {
        log.i(tag+" "+content,throwable);
    }

    public static void e(String tag, String content) {
        log.e(tag+" "+content);
    }

    public static void e(String tag, String content, Throwable throwable) {
        log.e(tag+" "+content,throwable);
    }
}
