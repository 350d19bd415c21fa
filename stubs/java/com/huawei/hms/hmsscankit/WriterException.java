package com.huawei.hms.hmsscankit;

/** Stand-in for WriterException of Huawei Scan Kit (not served): a code could not be generated. */
public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
