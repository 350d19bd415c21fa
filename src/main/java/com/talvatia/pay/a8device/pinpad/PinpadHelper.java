/*
 * Wraps a remote pinpad service so callers get plain return values instead of a checked
 * RemoteException. Each method passes its arguments unchanged to the IPinpad given at
 * construction. If the remote call throws, it prints the stack trace and returns a fallback. The
 * fallback depends on the method: false for the key check and the main and work key loads, null
 * for the other results, and nothing for the void calls. PIN entry is asynchronous, and its events
 * are relayed from a listener stub to the caller's PinpadInputCallback.
 */
package com.talvatia.pay.a8device.pinpad;

import android.os.Bundle;
import android.os.RemoteException;

import com.fuioupay.deviceservice.aidl.pinpad.DesMode;
import com.fuioupay.deviceservice.aidl.pinpad.IPinpad;
import com.fuioupay.deviceservice.aidl.pinpad.MacMode;
import com.fuioupay.deviceservice.aidl.pinpad.OnInputPinListener;

public class PinpadHelper {
    /**
     * Every method uses this remote service, and it is set only in the constructor. A null here
     * makes each call throw NullPointerException, which the RemoteException handlers do not catch,
     * so there is no fallback.
     */
    IPinpad iPinpad;

    public PinpadHelper(IPinpad iPinpad) {
        this.iPinpad = iPinpad;
    }

    public Boolean isKeyExist(int keyType, int mkid) {
        try {
            return iPinpad.isKeyExist(keyType, mkid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public Boolean loadTEK(int keyId, char keyAlgo, byte[] inData, byte[] checkValue) {
        try {
            return iPinpad.loadTEK(keyId, keyAlgo, inData, checkValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed remote call yields null rather than false, so unboxing the result straight into
        // a boolean throws; loadEncryptMainKey behaves the same way.
        return null;
    }

    public Boolean loadEncryptMainKey(int encryptKeyId, int keyId, char keyAlgo, byte[] inData, byte[] checkValue) {
        try {
            return iPinpad.loadEncryptMainKey(encryptKeyId, keyId, keyAlgo, inData, checkValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Boolean loadMainKey(int keyId, char keyAlgo, byte[] inData, byte[] checkValue) {

        try {
            return iPinpad.loadMainKey(keyId, keyAlgo, inData, checkValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public Boolean loadWorkKey(int keyType, int keyid, int inner, char keyAlgo, byte[] inData, byte[] checkValue) {
        try {
            return iPinpad.loadWorkKey(keyType, keyid, inner, keyAlgo, inData, checkValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public byte[] calcMAC(int mode, int deriveId, byte[] data, byte[] ksn) {
        // The service takes the MAC mode as a MacMode object, so the plain int is wrapped first;
        // deriveId, data and ksn pass through unchanged.
        MacMode macMode = new MacMode();
        macMode.setMacMode(mode);
        try {
            return iPinpad.calcMAC(macMode, deriveId, data, ksn);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] encryptTrackData(int deriveId, int keyId, byte[] data) {
        try {
            return iPinpad.encryptTrackData(deriveId, keyId, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    public byte[] calculateDes(DesMode desMode, int desModeKeyId, byte[] mKsn) {
        try {
            return iPinpad.calculateDes(desMode, desModeKeyId, mKsn);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void startPinInput(Bundle bundle, final PinpadInputCallback callback) {
        try {
            // Each listener event is relayed to the caller's callback with the same arguments. If
            // this registration itself throws, no callback method is ever invoked, and the caller
            // gets no signal of the failure beyond the printed trace.
            iPinpad.startPinInput(bundle, new OnInputPinListener.Stub() {
                @Override
                public void onInput(int i, int i1) throws RemoteException {
                    callback.onInput(i, i1);
                }

                @Override
                public void onConfirm(byte[] bytes, boolean b) throws RemoteException {
                    callback.onConfirm(bytes, b);
                }

                @Override
                public void onCancel() throws RemoteException {
                    callback.onCancel();
                }

                @Override
                public void onError(int errorCode) throws RemoteException {
                    callback.onError(errorCode);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void stopPinInput() {
        try {
            iPinpad.stopPinInput();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public Character getKeyAlgorithm(int keyType,int keyId) {
        try {
            return iPinpad.getKeyAlgorithm(keyType,keyId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null means the remote call failed; otherwise the boxed character comes straight from the
        // service.
        return null;
    }

    public String getLastError() {
        try {
           return iPinpad.getLastError();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null means the remote call itself failed; otherwise the string is whatever the service
        // returned.
        return null;
    }
}
