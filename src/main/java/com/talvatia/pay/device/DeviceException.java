/*
 * Checked exception carrying an int result code beside its message, read back through
 * getErrorCode.
 */
package com.talvatia.pay.device;

/**
 * 设备操作异常，errorCode 即回调给界面的结果码
 */
public class DeviceException extends Exception {

    private final int errorCode;

    public DeviceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
