/*
 * Background thread that blocks on an input stream and hands each chunk it reads to a
 * ReadThreadCallBack, copied to its exact length. It runs until close clears the running flag and
 * interrupts it, the stream reports end of data, or a read throws.
 */
package com.talvatia.pay.device.serialPort;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * 读取串口数据，每次读到的字节交给回调
 */
public class SerialReadThread extends Thread {

    public interface ReadThreadCallBack {
        void callBack(byte[] data);
    }

    private final InputStream inputStream;
    /**
     * Volatile so that a close called from another thread is seen by the loop.
     */
    private volatile boolean running = true;
    private ReadThreadCallBack callBack;

    public SerialReadThread(InputStream inputStream) {
        super("SerialReadThread");
        this.inputStream = inputStream;
    }

    public void setCallBack(ReadThreadCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[1024];
        while (running && !isInterrupted()) {
            try {
                int size = inputStream.read(buffer);
                if (size < 0) {
                    break;
                }
                if (size > 0 && callBack != null) {
                    // The buffer is reused on the next read, so each chunk is copied: a 5-byte
                    // read yields a 5-byte array.
                    callBack.callBack(Arrays.copyOf(buffer, size));
                }
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
        }
    }

    public void close() {
        running = false;
        interrupt();
    }
}
