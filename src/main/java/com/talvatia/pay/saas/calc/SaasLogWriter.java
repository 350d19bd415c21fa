/*
 * Routes the order client's LogWriter calls to XLog. Two flags gate output: debug calls check
 * debugLog, while info and error calls check showLog. setShowLog sets both flags to the same
 * value, and both start off. Messages that carry data add the data as JSON on a new line, with
 * failures while serializing caught and turned into text.
 */
package com.talvatia.pay.saas.calc;

import com.alibaba.fastjson.JSON;
import com.elvishew.xlog.XLog;
import com.talvatia.saas.order.client.util.LogWriter;

public class SaasLogWriter implements LogWriter {
    /**
     * Both flags default to false, so nothing is logged until setShowLog(true) is called.
     */
    private boolean showLog = false;
    private boolean debugLog = false;

    /**
     * The single switch drives both flags, so debug output cannot be enabled apart from info and
     * error output.
     */
    public void setShowLog(boolean showLog) {
        this.debugLog = showLog;
        this.showLog = showLog;
    }

    public boolean isShowLog() {
        return showLog;
    }

    @Override
    public void debug(String msg, Object data) {
        if (!debugLog) {
            return;
        }
        XLog.d(buildLogMsg(msg, data));
    }

    @Override
    public void debug(String msg) {
        if (!debugLog) {
            return;
        }
        XLog.d(msg);
    }

    @Override
    public void info(String msg, Object data) {
        if (!showLog){
            return;
        }
        XLog.i(buildLogMsg(msg, data));
    }

    @Override
    public void info(String msg) {
        if (!showLog){
            return;
        }
        XLog.i(msg);
    }

    @Override
    public void error(String msg) {
        if (!showLog){
            return;
        }
        XLog.e(msg);
    }

    @Override
    public void error(String msg, Object data) {
        if (!showLog){
            return;
        }
        XLog.e(buildLogMsg(msg, data));
    }

    @Override
    public void error(Exception error) {
        if (!showLog){
            return;
        }
        XLog.e("异常错误", error);
    }

    /**
     * Example: msg "calc" with a null data object produces "calc", a newline, and "null".
     */
    private String buildLogMsg(String msg, Object data) {
        return msg + "\n" + safeToJson(data);
    }

    /**
     * Errors thrown by fastjson are caught here so that logging the data does not throw to the
     * caller.
     */
    private String safeToJson(Object data) {
        if (data == null) {
            return "null";
        }
        try {
            return JSON.toJSONString(data);
        } catch (Throwable e) {
            return buildJsonErrorMsg(data, e);
        }
    }

    /**
     * Falls back to the object's toString, which is also guarded, and adds the error brief and
     * class name.
     */
    private String buildJsonErrorMsg(Object data, Throwable e) {
        String objectText;
        try {
            objectText = String.valueOf(data);
        } catch (Throwable t) {
            objectText = "<toString failed: " + getErrorBrief(t) + ">";
        }
        return "<json serialize failed: "
                + getErrorBrief(e)
                + ", objectClass=" + data.getClass().getName()
                + ", object=" + objectText
                + ">";
    }

    /**
     * Returns the simple class name followed by the message, or the class name alone when the
     * message is null or empty.
     */
    private String getErrorBrief(Throwable error) {
        if (error == null) {
            return "unknown";
        }
        String message = error.getMessage();
        if (message == null || message.length() == 0) {
            return error.getClass().getSimpleName();
        }
        return error.getClass().getSimpleName() + ": " + message;
    }
}
