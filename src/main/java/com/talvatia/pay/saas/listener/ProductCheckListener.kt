/*
 * Callback for a product check at a list position, flagging scroll.
 */
package com.talvatia.pay.saas.listener

interface ProductCheckListener {
    fun check(position: Int, isScroll: Boolean)
}
