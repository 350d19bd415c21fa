package com.talvatia.pay.saas.listener;

/** End of a timed network printer check, with the number of failing printers. */
public interface OnNetPrintStatusTimerListener {
    void onNetPrintCheckEnd(int errorCount);
}
