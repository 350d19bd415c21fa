package com.fuioupay.deviceservice.aidl.pinpad;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): a DES operation mode. */
public class DesMode {
}
