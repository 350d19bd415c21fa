/*
 * Drives a USB serial device over a connection the caller has already opened. open scans the
 * interfaces for a communications-class control interface and for bulk in and out endpoints,
 * claims them, and keeps the connection. After that, setParameters sends the line coding, read and
 * write move bytes over the bulk endpoints, and close releases the interfaces and closes the
 * connection. Calls must follow that order: setParameters needs a successful open first, and read
 * and write throw once the connection is gone.
 */
package com.talvatia.pay.device.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;

/**
 * USB 串口（CDC ACM）：批量端点收发，SET_LINE_CODING 设置串口参数
 */
public class UsbSerialPort {

    public static final int STOPBITS_1 = 1;
    public static final int PARITY_NONE = 0;

    private final UsbDevice device;
    private UsbDeviceConnection connection;
    private UsbInterface controlInterface;
    private UsbInterface dataInterface;
    private UsbEndpoint readEndpoint;
    private UsbEndpoint writeEndpoint;

    UsbSerialPort(UsbDevice device) {
        this.device = device;
    }

    public void open(UsbDeviceConnection connection) throws IOException {
        if (connection == null) {
            throw new IOException("usb device not opened");
        }
        // When there are several bulk endpoints, the last one seen in each direction wins, and
        // dataInterface is the interface of the last bulk endpoint seen.
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface itf = device.getInterface(i);
            if (itf.getInterfaceClass() == UsbConstants.USB_CLASS_COMM) {
                controlInterface = itf;
            }
            for (int j = 0; j < itf.getEndpointCount(); j++) {
                UsbEndpoint ep = itf.getEndpoint(j);
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    dataInterface = itf;
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                        readEndpoint = ep;
                    } else {
                        writeEndpoint = ep;
                    }
                }
            }
        }
        if (readEndpoint == null || writeEndpoint == null) {
            throw new IOException("no bulk endpoints");
        }
        if (controlInterface != null) {
            // Claiming the control interface is optional here: a refused claim does not stop open,
            // unlike the data interface below.
            connection.claimInterface(controlInterface, true);
        }
        if (!connection.claimInterface(dataInterface, true)) {
            throw new IOException("could not claim data interface");
        }
        this.connection = connection;
    }

    /**
     * stopBits 取 1、2，其他按 1.5 处理
     */
    public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
        // Seven-byte line coding: the baud rate little-endian in four bytes, then the stop-bits
        // code, parity and data bits. For 9600 baud, 8 data bits, no parity and 1 stop bit this
        // gives 80 25 00 00 00 00 08.
        byte[] coding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                (byte) (stopBits == STOPBITS_1 ? 0 : stopBits == 2 ? 2 : 1), (byte) parity, (byte) dataBits};
        // The request is addressed to the control interface's number when one was found, otherwise
        // to interface 0.
        int index = controlInterface == null ? 0 : controlInterface.getId();
        // 0x21 is a host-to-interface class request and 0x20 is SET_LINE_CODING; the transfer
        // times out after 5 seconds.
        if (connection.controlTransfer(0x21, 0x20, 0, index, coding, coding.length, 5000) < 0) {
            throw new IOException("SET_LINE_CODING failed");
        }
    }

    /**
     * 超时无数据时返回 0
     */
    public int read(byte[] dest, int timeoutMillis) throws IOException {
        if (connection == null) {
            throw new IOException("port closed");
        }
        // bulkTransfer returns a negative value on timeout or error; that becomes 0, so a return
        // of 0 means no data this time.
        return Math.max(connection.bulkTransfer(readEndpoint, dest, dest.length, timeoutMillis), 0);
    }

    public void write(byte[] src, int timeoutMillis) throws IOException {
        // Sends the whole array in one bulk transfer; throws if the port is not open or the
        // transfer reports failure.
        if (connection == null || connection.bulkTransfer(writeEndpoint, src, src.length, timeoutMillis) < 0) {
            throw new IOException("usb serial write failed");
        }
    }

    public void close() throws IOException {
        if (connection != null) {
            if (controlInterface != null) {
                connection.releaseInterface(controlInterface);
            }
            connection.releaseInterface(dataInterface);
            connection.close();
            // Clearing the connection makes a second close do nothing and makes read and write
            // throw afterwards.
            connection = null;
        }
    }
}
