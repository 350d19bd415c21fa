package com.fuioupay.deviceservice.aidl.deviceinfo;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): terminal information and settings. */
public interface IDeviceInfo extends IInterface {
    String getSerialNo() throws RemoteException;
    String getIMSI() throws RemoteException;
    String getIMEI() throws RemoteException;
    String getICCID() throws RemoteException;
    String getManufacture() throws RemoteException;
    String getModel() throws RemoteException;
    String getAndroidOSVersion() throws RemoteException;
    String getAndroidKernelVersion() throws RemoteException;
    String getROMVersion() throws RemoteException;
    String getFirmwareVersion() throws RemoteException;
    String getHardwareVersion() throws RemoteException;
    boolean updateSystemTime(String date, String time) throws RemoteException;
    TusnData getTUSN(int inputType, byte[] appName) throws RemoteException;
    String getHardWareSn(String deviceName) throws RemoteException;
    boolean enableStatusBar(boolean enable) throws RemoteException;
    boolean enableHomeKey(boolean enable) throws RemoteException;
}
