package com.fuioupay.deviceservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.fuioupay.deviceservice.aidl.deviceinfo.IDeviceInfo;
import com.fuioupay.deviceservice.aidl.pboc.IPBOC;
import com.fuioupay.deviceservice.aidl.printer.IPrinter;
import com.fuioupay.deviceservice.aidl.scanner.IExternalScanner;
import com.fuioupay.deviceservice.aidl.scanner.IScanner;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): the service that hands out the devices. */
public interface IDeviceService extends IInterface {
    IPBOC getPBOC() throws RemoteException;

    IPrinter getPrinter() throws RemoteException;

    IScanner getScanner(int cameraId) throws RemoteException;

    IExternalScanner getExternalScanner() throws RemoteException;

    IDeviceInfo getDeviceInfo() throws RemoteException;

    abstract class Stub extends Binder implements IDeviceService {
        private static final String DESCRIPTOR = "com.fuioupay.deviceservice.aidl.IDeviceService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service in this process, or null: no remote device service can be spoken to here. */
        public static IDeviceService asInterface(IBinder obj) {
            IInterface local = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDeviceService ? (IDeviceService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
