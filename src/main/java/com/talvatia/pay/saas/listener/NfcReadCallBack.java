package com.talvatia.pay.saas.listener;

/** Card number read from an NFC card. */
public interface NfcReadCallBack {
    void readNFCCardNo(String cardNo);
}
