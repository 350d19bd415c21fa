package com.talvatia.saas.order.client.util;

/**
 * Holds the writer the services log through. Nothing is written until one is set.
 */
public class LogUtil {
    private static LogWriter logWriter;

    public static void setLogWriter(LogWriter writer) {
        logWriter = writer;
    }

    public static void info(String msg, Object data) {
        if (logWriter != null) {
            logWriter.info(msg, data);
        }
    }
}
