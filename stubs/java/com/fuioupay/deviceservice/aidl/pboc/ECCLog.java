package com.fuioupay.deviceservice.aidl.pboc;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): an electronic cash log entry. */
public class ECCLog {
}
