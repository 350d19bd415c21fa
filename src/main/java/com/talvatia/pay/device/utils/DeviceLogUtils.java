/*
 * Builds multi-line log blocks in a StringBuffer that the caller owns, then passes the finished
 * block to XLog at debug level. A block is opened with packageLogStart and filled with packageLog
 * entries, each starting on a new line with the "||" marker. packageLogEnd closes it with a banner
 * and logs the whole buffer. The shared dateFormat is only used while holding a lock on itself,
 * because SimpleDateFormat keeps state between calls.
 */
package com.talvatia.pay.device.utils;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DeviceLogUtils {
    public static final String TAG_START_END = "||";
    /**
     * Its own instance (not the loading thread's cached one, which that thread uses unlocked), so
     * the locks below cover every use.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * A non-empty head is framed by runs of '=' as a titled banner. A null or empty head gives a
     * plain rule, which is also how both packageLogEnd forms close a block. A null buffer is
     * ignored.
     */
    public static void packageLogStart(StringBuffer logBuffer,String head) {
        if (logBuffer == null) return;
        logBuffer.append(".\n");
        if (!TextUtils.isEmpty(head)) {
            logBuffer.append("================");
            logBuffer.append(head);
            logBuffer.append("======================");
        } else {
            logBuffer.append("==============================================================");

        }
    }

    public static void packageLogEnd( StringBuffer logBuffer) {
            packageLogStart(logBuffer, null);
            XLog.d(logBuffer.toString());
    }

    public static void errorLog(String TAG, String error) {
        XLog.d(TAG + " errorLog=" + error);
    }
    /**
     * A non-null head becomes the last entry of the block, before the closing rule and the log
     * call.
     */
    public static void packageLogEnd( StringBuffer logBuffer,String head) {
        if (head != null) {
            packageLog(logBuffer, head);
        }
        packageLogStart(logBuffer, null);
        XLog.d(logBuffer.toString());
    }
    public static void packageLog( StringBuffer logBuffer,String head) {
        packageLog(logBuffer,head,false);
    }
    /**
     * With importantLevel, the current time as yyyy-MM-dd HH:mm:ss follows "||" directly, ahead of
     * the space and the head.
     */
    public static void packageLog( StringBuffer logBuffer,String head,boolean importantLevel) {
        if (logBuffer!=null&&!TextUtils.isEmpty(head)) {
            if (TextUtils.isEmpty(head))return;
            logBuffer.append("\n");
            logBuffer.append(TAG_START_END);
            if (importantLevel){
                // The field is read into a local once because it is public and can be reassigned;
                // a null format just drops the timestamp.
                SimpleDateFormat format = dateFormat;
                if (format!=null){
                    synchronized (format) {
                        logBuffer.append(format.format(new Date()));
                    }
                }
            }
            logBuffer.append(" ");
            logBuffer.append(head);
            logBuffer.append(" ");
        }
    }
    /**
     * Unlike packageLog, tag and time are joined with no separator, and logHead is not checked for
     * null.
     */
    public static void packageDate(StringBuffer logHead,String tag) {
        SimpleDateFormat format = dateFormat;
        if (format != null) {
            String time;
            synchronized (format) {
                time = format.format(new Date(System.currentTimeMillis()));
            }
            logHead.append("\n");
            logHead.append(TAG_START_END);
            logHead.append(tag + time);
        }
    }
}
