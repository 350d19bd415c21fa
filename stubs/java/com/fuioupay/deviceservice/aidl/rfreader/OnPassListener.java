package com.fuioupay.deviceservice.aidl.rfreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): contactless card search events. */
public interface OnPassListener extends IInterface {
    abstract class Stub extends Binder implements OnPassListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
