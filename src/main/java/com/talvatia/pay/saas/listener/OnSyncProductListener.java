/*
 * Start, then fractional progress with a title and message, then end with a success flag and
 * message.
 */
package com.talvatia.pay.saas.listener;

/** Progress of the product sync. */
public interface OnSyncProductListener {
    void onSyncProductStart();

    void onSyncProductProgress(float progress, String title, String msg);

    void onSyncProductEnd(boolean success, String msg);
}
