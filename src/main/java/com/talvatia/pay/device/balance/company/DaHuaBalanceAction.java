/*
 * Reads a weight from a scale over one of two links: a USB serial device, if one was set with
 * setUsbDevice, or otherwise a built-in serial port. open() gets USB permission and builds
 * usbSerialPrinter, while connectSerilPort() opens the serial port; each then starts a handler
 * thread on success. startWeight sends a one-byte request (0x50). Both data listeners append the
 * reply to readStr and restart a 350 ms delayed message. Once the line stays quiet that long, the
 * handler reports the collected text through notifyWeight and sends the request again, so polling
 * repeats until stopWeight clears isScanRead.
 */
package com.talvatia.pay.device.balance.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.talvatia.pay.device.R;
import com.talvatia.pay.device.balance.AbstractBlanceAction;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.listener.OnUsbPermissionCallback;
import com.talvatia.pay.device.serialPort.SerialPortManager;
import com.talvatia.pay.device.serialPort.SerialReadThread;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.usb.UsbSerialPrinter;
import com.talvatia.pay.device.usbserial.util.SerialInputOutputManager;
import com.talvatia.pay.device.utils.CommandUtil;
import com.talvatia.pay.translate.I18nUtils;

/**
 * description:大华通用电子称称
 * 打开方式：1:usb,2:串口
 */

public class DaHuaBalanceAction extends AbstractBlanceAction {

    /**
     * usb设备
     */
    UsbDevice usbDevice;

    /**
     * The USB link, set only after openWithPermission succeeds and cleared by close; isCanTask
     * returns true only while it is set.
     */
    UsbSerialPrinter usbSerialPrinter;

    public DaHuaBalanceAction(Context context) {
        super(context);
    }

    /**
     * 开始重量读取
     */
    @Override
    public void startWeight() throws Exception {
        // The flag must be set first, because writeData returns without sending anything while
        // isScanRead is false.
        isScanRead = true;
        writeData();
    }

    @Override
    public void stopWeight() throws Exception {
        // Clearing the flag ends the polling loop: the handler's next writeData call returns
        // without sending a request.
        isScanRead = false;
        if (usbDevice == null) {//串口连接关闭
            SerialPortManager.getInstance().interruptThread();
        }
        if (handler != null) {
            // Drops any pending end-of-reply message, so no late weight report or follow-up
            // request fires after stopping.
            handler.removeMessages(MSG_END_READ_DATA);
        }
    }

    public void setUsbDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    /**
     * Sends one request byte. A null usbDevice selects the serial port. Before each write it sets
     * waitRead and starts an empty readStr, so the listeners collect only this reply.
     */
    public void writeData() {
        if (!isScanRead) {
            return;
        }
        byte[] bytes = new byte[]{(byte) 0x50};
        if (usbDevice != null) {
            if (usbSerialPrinter == null) {
                Log.d(TAG, "usbSerialPrinter is null");
                return;
            }
            waitRead = true;
            readStr = new StringBuffer();
            usbSerialPrinter.write(bytes);
        } else {
            waitRead = true;
            readStr = new StringBuffer();
            SerialPortManager.getInstance().sendDataToSerialPort(bytes);
        }
    }

    @Override
    public boolean isCanTask() {
        return usbSerialPrinter != null;
    }

    /**
     * 触发打开调用
     */
    @Override
    public void open() {
        // Without a USB device, open reports failure at once; the serial link is opened through
        // connectSerilPort instead.
        if (usbDevice == null) {
            notifyOpen(false, I18nUtils.getString(R.string.usbbu_cun_zai));
            return;
        }
        // The return value gives the permission held now, and the callback delivers a later
        // result. Whichever path arrives first goes through openWithPermission, once.
        final boolean[] handled = new boolean[1];
        boolean isHasPermission = USBController.getInstance().requestPermission(usbDevice, new OnUsbPermissionCallback() {
            @Override
            public void onUsbPermissionEvent(UsbDevice dev, boolean isPermission) {
                if (!handled[0]) {
                    handled[0] = true;
                    openWithPermission(isPermission);
                }
            }
        });
        // The callback may already have run before requestPermission returned; the handled flag
        // keeps openWithPermission from running a second time.
        if (isHasPermission && !handled[0]) {
            handled[0] = true;
            openWithPermission(true);
        }
    }

    public void closeSerilPort() {
        SerialPortManager.getInstance().closeSerialPort();
    }

    /**
     * Looks up the port for the lower-cased Build.DEVICE in CommandUtil.serialMap and opens it at
     * 9600 baud with callBack as the reader. It reports the result through notifyOpen and starts
     * the handler thread only when the port opened.
     */
    public boolean connectSerilPort() {
        String deviceName = Build.DEVICE.toLowerCase();
        if (!CommandUtil.serialMap.containsKey(deviceName)) {
            notifyOpen(false, I18nUtils.getString(R.string.she_bei_bu_cun_zai));
            return false;
        }
        boolean isOpen = SerialPortManager.getInstance().openSerialPort(CommandUtil.serialMap.get(deviceName), 9600, callBack);
        if (isOpen) {
            notifyOpen(true, I18nUtils.getString(R.string.da_kai_cheng_gong));
            startHandlerThread();
        } else {
            notifyOpen(false, I18nUtils.getString(R.string.she_bei_bu_cun_zai));
        }
        return isOpen;

    }

    /**
     * usb数据监听类
     */
    private SerialInputOutputManager.Listener readListener = new SerialInputOutputManager.Listener() {
        @Override
        public void onNewData(byte[] data) {
            // Data is ignored until a request has set waitRead and the handler thread exists.
            if (waitRead && handler != null) {
                if (handler.hasMessages(MSG_END_READ_DATA)) {
                    handler.removeMessages(MSG_END_READ_DATA);
                }
                readStr.append(new String(data));
                // Each chunk pushes the end-of-reply message back by 350 ms. Chunks arriving at 0,
                // 100 and 200 ms give a single report at about 550 ms, holding all three.
                handler.sendEmptyMessageDelayed(MSG_END_READ_DATA, 350);
            }
        }

        @Override
        public void onRunError(Exception e) {
            // A failure in the USB reader is passed on as a failed weight result carrying the
            // exception's message.
            notifyWeight(false, e.getLocalizedMessage(), null);
        }
    };
    /**
     * 串口数据监听
     */
    SerialReadThread.ReadThreadCallBack callBack = new SerialReadThread.ReadThreadCallBack() {
        @Override
        public void callBack(byte[] data) {
            // Same 350 ms debounce as the USB listener, applied to serial-port data.
            if (waitRead && handler != null) {
                if (handler.hasMessages(MSG_END_READ_DATA)) {
                    handler.removeMessages(MSG_END_READ_DATA);
                }
                readStr.append(new String(data));
                handler.sendEmptyMessageDelayed(MSG_END_READ_DATA, 350);
            }
        }
    };

    /**
     * Each open creates a new looper thread and replaces handler. If startWeight was called before
     * the link opened, the first request is sent here.
     */
    private void startHandlerThread() {
        HandlerThread handlerThread = new HandlerThread("readWeight");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_END_READ_DATA) {
                    // Reports whatever text was gathered, then sends the next request, which keeps
                    // polling going.
                    notifyWeight(true, I18nUtils.getString(R.string.success), readStr.toString());
                    writeData();
                }

                return true;
            }
        });
        if (isScanRead) {
            writeData();
        }
    }
    /**
     * 打开分支使用
     */
    private void openWithPermission(boolean hasPermission) {
        if (hasPermission) {
            try {
                // If any step throws, the catch reports the error and nulls usbSerialPrinter, so
                // the handler thread is not started.
                usbSerialPrinter = new UsbSerialPrinter(context, usbDevice);
                usbSerialPrinter.setDefaultParameters();
                usbSerialPrinter.startReadListener(readListener);
                notifyOpen(true, I18nUtils.getString(R.string.da_kai_cheng_gong));
            } catch (Exception e) {
                e.printStackTrace();
                notifyOpen(false, e.getLocalizedMessage());
                usbSerialPrinter = null;
            }

            if (usbSerialPrinter != null) {
                startHandlerThread();
            }
        } else {
            notifyOpen(false, I18nUtils.getString(R.string.mei_you_usbquan_xian));
        }
    }

    @Override
    public void close() {
        // Both links are closed whichever one was in use, and the fields are reset so a later open
        // starts from scratch.
        if (SerialPortManager.getInstance().isConnected) {
            SerialPortManager.getInstance().closeSerialPort();
        }

        if (usbSerialPrinter != null) {
            usbSerialPrinter.close();
        }
        usbSerialPrinter = null;
        usbDevice = null;
        try {
            // Stops the handler thread. The catch also covers a close when no handler was ever
            // created.
            handler.getLooper().quit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler = null;
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.USB;
    }

    private Handler handler;//指令监听停止读取指令的延迟

    private static final int MSG_END_READ_DATA = 0x02;//停止读取指令

    /**
     * Shared between the listener threads that append and the handler thread that reads it;
     * StringBuffer's methods are synchronized.
     */
    StringBuffer readStr = new StringBuffer();

    private boolean isScanRead;//是否读取称重返回
    /**
     * Set by writeData; the listeners drop incoming bytes until it is true.
     */
    private boolean waitRead;//等待称重数据

}
