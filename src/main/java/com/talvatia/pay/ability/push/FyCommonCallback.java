/*
 * Success with a result string, or failure with an error code and message.
 */
package com.talvatia.pay.ability.push;

public interface FyCommonCallback {

    void onSuccess(String result);

    void onFailed(String errorCode, String errorMsg);
}
