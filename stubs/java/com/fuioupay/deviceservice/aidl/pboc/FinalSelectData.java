package com.fuioupay.deviceservice.aidl.pboc;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): the finally selected card application. */
public class FinalSelectData {
}
