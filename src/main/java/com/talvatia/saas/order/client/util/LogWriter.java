package com.talvatia.saas.order.client.util;

/**
 * Where the calculation writes its log lines; the app installs one through LogUtil.
 */
public interface LogWriter {
    void debug(String msg, Object data);

    void debug(String msg);

    void info(String msg, Object data);

    void info(String msg);

    void error(String msg);

    void error(String msg, Object data);

    void error(Exception error);
}
