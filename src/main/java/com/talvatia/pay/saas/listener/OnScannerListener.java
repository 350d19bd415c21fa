package com.talvatia.pay.saas.listener;

/** A code read by the scanner. */
public interface OnScannerListener {
    void onScannerResult(String barCode);
}
