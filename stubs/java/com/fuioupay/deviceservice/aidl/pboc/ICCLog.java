package com.fuioupay.deviceservice.aidl.pboc;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): an IC card transaction log entry. */
public class ICCLog {
}
