/*
 * Process-wide singleton bound to the application context from AppGlobals. It lists attached USB
 * devices that expose a printer-class interface and asks the system for permission to use one.
 * requestPermission registers a broadcast receiver for a private action, then passes a
 * PendingIntent for that action to UsbManager, so the user's answer arrives in the receiver and is
 * forwarded to the given callback. Only one receiver is held at a time: a new request unregisters
 * the previous one first, and unbindUSBReceiver drops it.
 */
package com.talvatia.pay.device.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.device.listener.OnUsbPermissionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * USB 打印机查找与权限申请
 */
public class USBController {

    private static final String ACTION_USB_PERMISSION = "com.talvatia.pay.device.USB_PERMISSION";

    private static USBController instance;

    /**
     * Read once at construction; when it is null, getUsbManager returns null, findAllUsbPrinter
     * returns an empty list and requestPermission returns false.
     */
    private final Context context = AppGlobals.INSTANCE.get();
    private BroadcastReceiver permissionReceiver;

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized USBController getInstance() {
        if (instance == null) {
            instance = new USBController();
        }
        return instance;
    }

    private UsbManager getUsbManager() {
        return context == null ? null : (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    /**
     * 带打印机接口（USB 类 7）的设备；usbClassName 非空时只保留产品名或设备名包含它的设备
     */
    public List<UsbDevice> findAllUsbPrinter(String usbClassName) {
        List<UsbDevice> printers = new ArrayList<>();
        UsbManager manager = getUsbManager();
        if (manager == null) {
            return printers;
        }
        for (UsbDevice device : manager.getDeviceList().values()) {
            boolean isPrinter = false;
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                // A device counts as a printer when any of its interfaces has the printer class;
                // the OR keeps a true found on an earlier interface.
                isPrinter |= device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER;
            }
            // A null product name concatenates as the text "null"; the filter is a plain
            // case-sensitive substring match on this combined name.
            String name = device.getProductName() + " " + device.getDeviceName();
            if (isPrinter && (TextUtils.isEmpty(usbClassName) || name.contains(usbClassName))) {
                printers.add(device);
            }
        }
        return printers;
    }

    /**
     * 已有权限返回 true；否则弹出系统授权，结果通过 callback 回调，本次返回 false
     */
    public boolean requestPermission(UsbDevice device, final OnUsbPermissionCallback callback) {
        UsbManager manager = getUsbManager();
        if (manager == null) {
            return false;
        }
        if (manager.hasPermission(device)) {
            return true;
        }
        // Unregisters any earlier receiver so that repeated requests do not stack receivers, and
        // only the latest callback gets answers.
        unbindUSBReceiver();
        permissionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                UsbDevice dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (callback != null) {
                    callback.onUsbPermissionEvent(dev, intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false));
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        // From Android 13 a runtime receiver must declare whether it is exported; NOT_EXPORTED
        // limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(permissionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(permissionReceiver, filter);
        }
        // setPackage keeps the permission broadcast inside this app.
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
        // From Android 12 a PendingIntent must declare mutability; it must be mutable so
        // UsbManager can add the device and grant extras.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        manager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, flags));
        return false;
    }

    public void unbindUSBReceiver() {
        if (permissionReceiver != null) {
            try {
                // Unregistering a receiver that is no longer registered throws, so the error is
                // caught and the field is still cleared.
                context.unregisterReceiver(permissionReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            permissionReceiver = null;
        }
    }
}
