package com.talvatia.pay.saas.data;

import com.talvatia.pay.http.HttpStatus;

/**
 * Result of a server or data call.
 */
public interface OnDataListener<T> {
    void callBack(HttpStatus<T> httpStatus);
}
