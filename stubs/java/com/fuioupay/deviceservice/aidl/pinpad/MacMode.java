package com.fuioupay.deviceservice.aidl.pinpad;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): the MAC algorithm of a MAC calculation. */
public class MacMode {
    private int macMode;

    public void setMacMode(int macMode) {
        this.macMode = macMode;
    }
}
