/*
 * Single-method callback that receives the new connected state as a boolean.
 */
package com.talvatia.pay.ability.push;

public interface PushConnectionStateListener {
    void onConnectionStateChanged(boolean connected);
}
