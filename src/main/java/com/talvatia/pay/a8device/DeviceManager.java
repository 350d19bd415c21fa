/*
 * Binds to the device service installed as a separate package and hands out helper wrappers around
 * its remote interfaces. init resolves the first service that package declares, binds it through
 * the application context, and reports a PBOC helper (or null) once connected. Callers arriving
 * while a bind is in flight are queued and notified in the same onServiceConnected pass. Every
 * getter reads the shared volatile deviceService once into a local before using it. unBindService
 * drops the binding and releases queued callers with null.
 */
package com.talvatia.pay.a8device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Pair;

import com.elvishew.xlog.XLog;
import com.fuioupay.deviceservice.aidl.IDeviceService;
import com.fuioupay.deviceservice.aidl.deviceinfo.TusnData;
import com.talvatia.pay.a8device.deviceinfo.DeviceInfoHelper;
import com.talvatia.pay.a8device.pboc.PBOCHelper;
import com.talvatia.pay.a8device.printer.PrinterHelper;
import com.talvatia.pay.a8device.scanner.ExternalScannerHelper;
import com.talvatia.pay.a8device.scanner.ScannerHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * POS 设备服务（com.fuioupay.deviceservice）的绑定与各设备助手的获取。
 * 服务未绑定时各 get 方法返回 null；服务不存在或绑定失败时 ConnectCallback 收到 null
 */
public class DeviceManager {

    private static final String TAG = "DeviceManager";
    public static final String SERVICE_PACKAGE = "com.fuioupay.deviceservice";

    /**
     * Lazily created singleton, guarded by the synchronized getInstance.
     */
    private static DeviceManager instance;

    /**
     * Set on the binder callback in onServiceConnected and cleared on disconnect or unbind;
     * volatile so the unsynchronized getters see the latest value.
     */
    private volatile IDeviceService deviceService;
    /**
     * Non-null from the moment a bind succeeds until unBindService runs, so it marks a bind as
     * pending or live; onServiceDisconnected leaves it set.
     */
    private ServiceConnection connection;
    /**
     * Callers of init that arrived while a bind was pending; filled and drained only under the
     * manager lock.
     */
    private final List<ConnectCallback> pendingCallbacks = new ArrayList<>();

    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    /**
     * 绑定服务包中声明的服务；已绑定时直接回调
     */
    public synchronized void init(Context context, final ConnectCallback callback) {
        // Already connected: answer at once with a freshly built PBOC helper.
        if (deviceService != null) {
            notifyConnect(callback);
            return;
        }
        // A bind is pending or the service dropped while still bound: queue the caller instead of
        // binding twice; a null callback is simply dropped.
        if (connection != null) {
            if (callback != null) {
                pendingCallbacks.add(callback);
            }
            return;
        }
        Intent intent = serviceIntent(context);
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                deviceService = IDeviceService.Stub.asInterface(service);
                XLog.i(TAG + " 设备服务已连接 " + name);
                // This connection object keeps the first caller, so that caller is notified again
                // on every onServiceConnected, including a reconnect after onServiceDisconnected.
                notifyConnect(callback);
                List<ConnectCallback> waiting;
                // Copy and clear under the manager lock so init cannot add to the list while it is
                // walked; the callbacks themselves run outside the lock.
                synchronized (DeviceManager.this) {
                    waiting = new ArrayList<>(pendingCallbacks);
                    pendingCallbacks.clear();
                }
                for (ConnectCallback c : waiting) {
                    notifyConnect(c);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                XLog.i(TAG + " 设备服务断开 " + name);
                // Only the service reference is cleared; connection stays set, so later init calls
                // queue until the service reconnects.
                deviceService = null;
            }
        };
        boolean bound = false;
        try {
            // bindService runs only when an Intent was resolved, and uses the application context
            // so unBindService can unbind on the same context.
            bound = intent != null && context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            XLog.e(TAG + " 绑定设备服务异常", e);
        }
        // Missing package, no declared service, false from bindService or an exception all end
        // here: connection is cleared so a later init can retry, and the caller gets null.
        if (!bound) {
            XLog.i(TAG + " 没有可绑定的设备服务");
            connection = null;
            if (callback != null) {
                callback.onConnect(null);
            }
        }
    }

    /**
     * Picks the first service the package declares; returns null when the package is absent or
     * declares no services.
     */
    private static Intent serviceIntent(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, PackageManager.GET_SERVICES);
            if (info.services != null && info.services.length > 0) {
                return new Intent().setComponent(new ComponentName(SERVICE_PACKAGE, info.services[0].name));
            }
        } catch (PackageManager.NameNotFoundException e) {
            XLog.i(TAG + " 未安装设备服务 " + SERVICE_PACKAGE);
        }
        return null;
    }

    /**
     * Builds a new PBOC helper on each call; it is null when the service is gone or the remote
     * call fails.
     */
    private void notifyConnect(ConnectCallback callback) {
        if (callback != null) {
            callback.onConnect(getPBOCHelper());
        }
    }

    /**
     * Unbinds if bound, resets both references, and answers every queued caller with null so none
     * is left waiting.
     */
    public synchronized void unBindService(Context context) {
        if (connection != null) {
            try {
                context.getApplicationContext().unbindService(connection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        connection = null;
        deviceService = null;
        List<ConnectCallback> waiting = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        for (ConnectCallback c : waiting) {
            c.onConnect(null);
        }
    }

    private PBOCHelper getPBOCHelper() {
        // Reading the volatile field once keeps the null check and the remote call on the same
        // reference even if a disconnect clears it in between.
        IDeviceService service = deviceService;
        try {
            return service == null ? null : new PBOCHelper(service.getPBOC());
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each call wraps a fresh remote handle; callers must handle null before the service is bound
     * or after it drops.
     */
    public PrinterHelper getPrinterHelper() {
        IDeviceService service = deviceService;
        try {
            return service == null ? null : new PrinterHelper(service.getPrinter());
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param cameraId 1 前置摄像头，2 后置摄像头，3 扫码头
     */
    public ScannerHelper getScannerHelper(int cameraId) {
        IDeviceService service = deviceService;
        try {
            return service == null ? null : new ScannerHelper(service.getScanner(cameraId));
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public ExternalScannerHelper getExternalScannerHelper() {
        IDeviceService service = deviceService;
        try {
            return service == null ? null : new ExternalScannerHelper(service.getExternalScanner());
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    private DeviceInfoHelper getDeviceInfoHelper() {
        IDeviceService service = deviceService;
        try {
            return service == null ? null : new DeviceInfoHelper(service.getDeviceInfo());
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 锁定终端：禁用 HOME 键与状态栏
     */
    public void lockDevice() {
        setDeviceLocked(true);
    }

    public void unLockDevice() {
        setDeviceLocked(false);
    }

    /**
     * true disables both the HOME key and the status bar, false enables both; nothing happens
     * while the service is unbound.
     */
    private void setDeviceLocked(boolean locked) {
        DeviceInfoHelper helper = getDeviceInfoHelper();
        if (helper != null) {
            helper.enableHomeKey(!locked);
            helper.enableStatusBar(!locked);
        }
    }

    /**
     * 由终端对扫码因子加密：first 为终端序列号（TUSN），second 为密文；无设备服务时两者为 null
     */
    public static Pair<String, String> getScan259(String encryptRandNum) {
        // Goes through the singleton; a null input or an unbound service yields a pair of nulls
        // rather than an exception.
        DeviceInfoHelper helper = getInstance().getDeviceInfoHelper();
        TusnData data = helper == null || encryptRandNum == null ? null
                : helper.getTUSN(0, encryptRandNum.getBytes(StandardCharsets.UTF_8));
        // A null TusnData from the service also yields the null pair.
        if (data == null) {
            return new Pair<>(null, null);
        }
        return new Pair<>(data.getTusn(), data.getEncryptData());
    }
}
