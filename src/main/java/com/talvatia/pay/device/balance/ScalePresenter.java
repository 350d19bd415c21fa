/*
 * Drives a serial scale: the constructor picks the port from the device name and opens it at 9600
 * baud, and each complete reply line is parsed and followed by another weight request, so polling
 * continues for as long as replies arrive. setCallback reports availability and sends the first
 * request. Partial input is buffered in reply until a line end arrives.
 */
package com.talvatia.pay.device.balance;

import android.content.Context;
import android.os.Build;

import com.talvatia.pay.device.listener.OnWeightCallback;
import com.talvatia.pay.device.serialPort.SerialPortManager;
import com.talvatia.pay.device.serialPort.SerialReadThread;
import com.talvatia.pay.device.utils.CommandUtil;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 一体机内置秤：串口 9600，发 'P' 取重、'Z' 置零、'T' 去皮，
 * 每行回复如 " 1.250 kg"（与大华秤相同），收到一行后继续取重
 */
public class ScalePresenter implements SerialReadThread.ReadThreadCallBack {

    /**
     * Takes the first signed decimal and the letters after it: " 1.250 kg" yields 1.250 and "kg",
     * while "-0.5" yields -0.5 and an empty unit.
     */
    private static final Pattern WEIGHT = Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s*([a-zA-Z]*)");

    private final boolean canUse;
    private final StringBuilder reply = new StringBuilder();
    private OnWeightCallback callback;

    public ScalePresenter(Context context) {
        // A device name missing from serialMap leaves canUse false, and every later send is
        // skipped.
        String port = CommandUtil.serialMap.get(Build.DEVICE.toLowerCase(Locale.ROOT));
        canUse = port != null && SerialPortManager.getInstance().openSerialPort(port, 9600, this);
    }

    public void setCallback(OnWeightCallback callback) {
        this.callback = callback;
        if (callback != null) {
            callback.isBlanceCanUse(canUse);
        }
        send('P');
    }

    public void zero() {
        send('Z');
    }

    public void tare() {
        send('T');
    }

    private void send(char cmd) {
        if (canUse) {
            SerialPortManager.getInstance().sendDataToSerialPort(new byte[]{(byte) cmd});
        }
    }

    @Override
    public synchronized void callBack(byte[] data) {
        // Bytes decode with the platform charset and are appended, because one read may hold part
        // of a line or several lines.
        reply.append(new String(data));
        int end;
        while ((end = indexOfLineEnd()) >= 0) {
            String line = reply.substring(0, end).trim();
            // Removes the line and its terminator; a CRLF leaves the LF, which then forms an empty
            // line and is skipped without a new request.
            reply.delete(0, end + 1);
            if (line.isEmpty()) {
                continue;
            }
            Matcher m = WEIGHT.matcher(line);
            if (m.find() && callback != null) {
                callback.onWeightNotify(true, line, Double.parseDouble(m.group(1)), m.group(2), true);
            }
            // A non-empty line that does not match still triggers the next weight request.
            send('P');
        }
    }

    private int indexOfLineEnd() {
        for (int i = 0; i < reply.length(); i++) {
            char c = reply.charAt(i);
            if (c == '\n' || c == '\r') {
                return i;
            }
        }
        return -1;
    }
}
