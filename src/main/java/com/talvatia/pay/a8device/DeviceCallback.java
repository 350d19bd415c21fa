/*
 * Delivers either a typed result or an integer error code with a message.
 */
package com.talvatia.pay.a8device;

public interface DeviceCallback<T> {

    void onResult(T result);

    void onError(int code, String msg);
}
