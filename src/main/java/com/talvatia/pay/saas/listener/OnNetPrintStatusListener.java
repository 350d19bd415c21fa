package com.talvatia.pay.saas.listener;

/** Progress of the network printer check. */
public interface OnNetPrintStatusListener {
    void onNetPrintCheckStart();

    void onNetPrintCheckProgress(float progress, String title, String msg);

    void onNetPrintCheckEnd(boolean success, String msg);
}
