package com.fuioupay.deviceservice.aidl.deviceinfo;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): the terminal unique serial number and the data it encrypted. */
public class TusnData {
    private String tusn, encryptData;

    public String getTusn() {
        return tusn;
    }

    public String getEncryptData() {
        return encryptData;
    }
}
