/*
 * Runnable that owns the loop for one UsbSerialPort. Each pass first flushes everything queued by
 * writeAsync, then waits up to 200 ms for incoming bytes and hands them to the listener.
 * writeAsync may be called from any thread; the pending buffer is the only shared state and is
 * locked on both sides. The loop ends when its thread is interrupted, or on any exception, which
 * is reported through onRunError.
 */
package com.talvatia.pay.device.usbserial.util;

import com.talvatia.pay.device.usbserial.driver.UsbSerialPort;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * 在所在线程循环读取串口，写入排队后在读取间隙发送；出错时回调 onRunError 并结束
 */
public class SerialInputOutputManager implements Runnable {

    public interface Listener {
        void onNewData(byte[] data);

        void onRunError(Exception e);
    }

    private static final int READ_TIMEOUT = 200;

    private final UsbSerialPort port;
    private final Listener listener;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    public SerialInputOutputManager(UsbSerialPort port, Listener listener) {
        this.port = port;
        this.listener = listener;
    }

    public void writeAsync(byte[] data) {
        synchronized (pending) {
            pending.write(data, 0, data.length);
        }
    }

    @Override
    public void run() {
        byte[] buffer = new byte[4096];
        try {
            while (!Thread.currentThread().isInterrupted()) {
                byte[] out;
                synchronized (pending) {
                    // Takes a snapshot and clears it under the lock, so bytes queued while the
                    // port write runs go out on the next pass.
                    out = pending.toByteArray();
                    pending.reset();
                }
                if (out.length > 0) {
                    // Write timeout is five read timeouts, 1000 ms.
                    port.write(out, READ_TIMEOUT * 5);
                }
                // A quiet port makes read return 0 after 200 ms, which also limits how long a
                // queued write waits to be sent.
                int len = port.read(buffer, READ_TIMEOUT);
                if (len > 0 && listener != null) {
                    listener.onNewData(Arrays.copyOf(buffer, len));
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onRunError(e);
            }
        }
    }
}
