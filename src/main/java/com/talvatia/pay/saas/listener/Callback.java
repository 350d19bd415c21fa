/*
 * Generic result callback carrying a success flag, a message and typed data.
 */
package com.talvatia.pay.saas.listener;

public interface Callback<T> {
    void onCallback(boolean success, String msg, T data);
}
