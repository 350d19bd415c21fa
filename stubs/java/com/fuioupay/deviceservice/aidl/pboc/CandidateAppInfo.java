package com.fuioupay.deviceservice.aidl.pboc;

/** Stand-in for the Fuiou POS device service AIDL (vendor, not public): a candidate card application. */
public class CandidateAppInfo {
}
