package com.talvatia.pay.saas.listener;

/** Result of a local database call. */
public interface OnDBDataListener<T> {
    void onDbResult(boolean success, T data);
}
