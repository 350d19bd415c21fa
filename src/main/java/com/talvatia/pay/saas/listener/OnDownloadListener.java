/*
 * Follows one DownloadManager.DownloadBean through start, progress with total and downloaded
 * sizes, and end with a result and tip.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.manager.DownloadManager;

public interface OnDownloadListener {
    void onDownloadStart(DownloadManager.DownloadBean bean);

    void onDownloadProgress(DownloadManager.DownloadBean bean, long totalSize, long progressSize);

    void onDownloadEnd(DownloadManager.DownloadBean bean, boolean success, String tip);
}
