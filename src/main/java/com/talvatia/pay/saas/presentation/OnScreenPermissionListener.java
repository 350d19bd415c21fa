package com.talvatia.pay.saas.presentation;

/**
 * Result of the overlay permission request for the second screen.
 */
public interface OnScreenPermissionListener {
    void onScreenPermission(boolean granted, String msg);
}
