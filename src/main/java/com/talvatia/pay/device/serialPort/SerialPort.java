/*
 * Opens a serial device file as two plain file streams, one for reading and one for writing, after
 * checking that the process can both read and write it. Callers read and write through the two
 * getters and call close once to release both.
 */
package com.talvatia.pay.device.serialPort;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 串口设备文件的读写流；波特率由设备驱动的当前设置决定
 */
public class SerialPort {

    private final FileInputStream inputStream;
    private final FileOutputStream outputStream;

    public SerialPort(File device, int baudrate, int flags) throws IOException {
        // Fails early with IOException when either permission is missing, so no stream is opened
        // for a device that cannot be used both ways.
        if (!device.canRead() || !device.canWrite()) {
            throw new IOException("serial port not accessible: " + device);
        }
        inputStream = new FileInputStream(device);
        outputStream = new FileOutputStream(device);
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    /**
     * Each stream closes in its own try, so a failure on the input side still lets the output
     * stream close.
     */
    public void close() {
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
