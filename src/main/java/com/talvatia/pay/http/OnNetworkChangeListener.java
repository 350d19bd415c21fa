/*
 * Callbacks for connectivity, Ethernet and Wi-Fi state changes, HTTP responses and offline-mode
 * errors.
 */
package com.talvatia.pay.http;

public interface OnNetworkChangeListener {

    void onNetworkChange(boolean connect, boolean isAmount);

    void onNetworkEthChange(boolean connect);

    void onNetworkHttpWifi(boolean httpWifi);

    void httpResponse(HttpStatus httpStatus);

    void onOfflineError(boolean isOffline/*是否是离线模式*/, boolean retry);
}
