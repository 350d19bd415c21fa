/*
 * Implements Callback with an empty onCallback, so sync results are ignored.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.listener.Callback

/**
 * 商品同步回调
 */
class SyncProductCallback : Callback<Any> {
    override fun onCallback(success: Boolean, msg: String?, data: Any?) {
    }

}
