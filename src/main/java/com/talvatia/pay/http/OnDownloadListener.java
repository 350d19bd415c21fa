package com.talvatia.pay.http;

public interface OnDownloadListener {

    void onDownloadStart();

    /**
     * @param progress 百分比
     */
    void onDownloadProgress(int progress);

    void onDownloadCallback(boolean success, String msg);
}
