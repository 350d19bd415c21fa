/*
 * Exposes device identity, version and system-control queries by forwarding each call to one
 * remote device-info service held in a field. Every method catches RemoteException, prints its
 * stack trace and returns a fallback instead of throwing, so callers must check the result. The
 * string getters and the Boolean and TusnData methods fall back to null. The manufacturer getter
 * is the exception and falls back to an empty string.
 */
package com.talvatia.pay.a8device.deviceinfo;

import android.os.RemoteException;

import com.fuioupay.deviceservice.aidl.deviceinfo.IDeviceInfo;
import com.fuioupay.deviceservice.aidl.deviceinfo.TusnData;

/**
 * 获取设备信息
 */
public class DeviceInfoHelper {

    /**
     * Must be non-null: each catch covers only RemoteException, so a null handle makes every
     * method throw NullPointerException.
     */
    IDeviceInfo deviceInfo;

    public DeviceInfoHelper(IDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * 获取硬件序列号
     */
    public String getSerialNo() {
        // A null result covers both a failed remote call and a null returned by the service, and
        // the two can't be told apart here.
        try {
            return deviceInfo.getSerialNo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取IMSI信息
     */
    public String getIMSI() {
        try {
            return deviceInfo.getIMSI();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取IMEI信息
     */
    public String getIMEI() {
        try {
            return deviceInfo.getIMEI();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取ICCID
     */
    public String getICCID() {
        try {
            return deviceInfo.getICCID();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取设备厂商信息
     */
    public String getManufacture() {
        // Unlike the other string getters, a failure here yields an empty string, so a null check
        // alone does not detect it.
        try {
            return deviceInfo.getManufacture();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取设备型号
     */
    public String getModel() {
        try {
            return deviceInfo.getModel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取系统版本
     */
    public String getAndroidOSVersion() {
        try {
            return deviceInfo.getAndroidOSVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取内核版本
     */
    public String getAndroidKernelVersion() {
        try {
            return deviceInfo.getAndroidKernelVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取系统程序版本
     */
    public String getROMVersion() {
        try {
            return deviceInfo.getROMVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取固件版本
     */
    public String getFirmwareVersion() {
        try {
            return deviceInfo.getFirmwareVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取终端硬件版本信息
     */
    public String getHardwareVersion() {
        try {
            return deviceInfo.getHardwareVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 更新系统时间
     *
     * @param data 系统日期
     * @param time 系统时间
     */
    public Boolean updateSystemTime(String data, String time) {
        // The result is a boxed Boolean so that failure can be null. Assigning it to a primitive
        // boolean throws NullPointerException when the call failed.
        try {
            return deviceInfo.updateSystemTime(data, time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取TUSN
     *
     * @param inputType 输入类型
     * @param appName   应用名称
     * @return TusnData
     */
    public TusnData getTUSN(int inputType, byte[] appName) {
        // Both arguments go to the service unchanged; this wrapper does no validation of inputType
        // or appName and returns null on failure.
        try {
            return deviceInfo.getTUSN(inputType, appName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取硬件信息
     *
     * @param deviceName 硬件名称
     */
    public String getHardWareSn(String deviceName) {
        try {
            return deviceInfo.getHardWareSn(deviceName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 状态栏功能开启和禁用
     *
     * @param enable true:开启  false:禁用
     */
    public Boolean enableStatusBar(boolean enable) {
        // Here the null fallback sits inside the catch, with the same effect as in the getters:
        // true or false from the service, or null if the call failed.
        try {
            return deviceInfo.enableStatusBar(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * HOME键功能开启和禁用
     *
     * @param enable false:禁用  true:开启
     */
    public Boolean enableHomeKey(boolean enable) {
        // Same pattern as enableStatusBar: the service result on success, null on RemoteException.
        try {
            return deviceInfo.enableHomeKey(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }
}
