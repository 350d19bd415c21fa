/*
 * Holds one Bluetooth RFCOMM socket to a printer using the serial port UUID. The synchronous
 * connectDevice closes any existing connection before opening a new one, and sendDataImmediately
 * writes under the same instance lock, so sends and connects do not interleave. A failed write
 * drops the connection, and the next connectDevice call opens a fresh one.
 */
package com.talvatia.pay.device.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * 蓝牙打印机连接（串口协议 SPP），同一时间只连一台
 */
public class BleManager {

    /** DeviceSharePrefUtil 中保存的蓝牙打印机 **/
    public static final String KEY_BLE_PRINT_MAC = "KEY_BLE_PRINT_MAC";

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static BleManager instance;

    /**
     * socket and address are set together on a successful connect and cleared together on
     * disconnect.
     */
    private BluetoothSocket socket;
    private String address;

    public interface ConnectListener {
        void connect(boolean isConnected);
    }

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    /**
     * 同步连接，已连着同一地址时直接返回 true
     */
    public synchronized boolean connectDevice(String mac) {
        // Reconnecting to the same address is skipped only while the stored socket still reports
        // connected.
        if (isConnected() && TextUtils.equals(mac, address)) {
            return true;
        }
        // Any previous socket is closed first, even if the new mac turns out empty or no adapter
        // exists.
        disconnectAllDevice();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || TextUtils.isEmpty(mac)) {
            return false;
        }
        BluetoothSocket s = null;
        try {
            // Discovery is cancelled first because an ongoing scan slows RFCOMM connections.
            adapter.cancelDiscovery();
            s = adapter.getRemoteDevice(mac).createRfcommSocketToServiceRecord(SPP_UUID);
            // connect blocks until it succeeds or fails, so this overload must stay off the main
            // thread; the listener overload runs it on a new thread.
            s.connect();
            socket = s;
            address = mac;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // A socket that failed to connect is closed here and never stored.
            if (s != null) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
            return false;
        }
    }

    /**
     * 在新线程连接，结果回调在该线程
     */
    public void connectDevice(final String mac, final ConnectListener listener) {
        // Each call starts its own thread; concurrent calls wait on the lock held by the
        // synchronous connectDevice.
        new Thread(() -> {
            boolean ok = connectDevice(mac);
            if (listener != null) {
                listener.connect(ok);
            }
        }, "ble-connect").start();
    }

    public boolean isConnected() {
        BluetoothSocket s = socket;
        return s != null && s.isConnected();
    }

    public synchronized void disconnectAllDevice() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        socket = null;
        address = null;
    }

    /**
     * 文本按 GBK 发送
     */
    public void sendDataImmediately(String data) {
        // A null string throws here before anything is sent.
        sendDataImmediately(data.getBytes(Charset.forName("GBK")));
    }

    /**
     * 写入失败时断开连接并抛出异常，由打印方报告打印异常
     */
    public synchronized void sendDataImmediately(byte[] data) {
        if (socket == null) {
            throw new IllegalStateException("bluetooth printer not connected");
        }
        try {
            socket.getOutputStream().write(data);
            socket.getOutputStream().flush();
        } catch (IOException e) {
            // Closing the broken socket makes isConnected false, so the next connect opens a fresh
            // one.
            disconnectAllDevice();
            throw new IllegalStateException(e);
        }
    }
}
