package com.fuioupay.deviceservice.aidl.data;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): a byte array filled in by the service. */
public class BytesValue {
}
