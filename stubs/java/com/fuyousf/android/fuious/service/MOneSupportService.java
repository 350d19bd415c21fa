package com.fuyousf.android.fuious.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Fuiou M1 card service AIDL (vendor, not public). */
public interface MOneSupportService extends IInterface {
    void readBlock(byte sector, byte block, byte[] key) throws RemoteException;

    abstract class Stub extends Binder implements MOneSupportService {
        private static final String DESCRIPTOR = "com.fuyousf.android.fuious.service.MOneSupportService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service in this process, or null: no remote M1 card service can be spoken to here. */
        public static MOneSupportService asInterface(IBinder obj) {
            IInterface local = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof MOneSupportService ? (MOneSupportService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
