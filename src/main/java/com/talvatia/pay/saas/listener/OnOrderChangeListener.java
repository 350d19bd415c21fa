/*
 * Notified with the OrderModel when an order changes and when it ends.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.jarmodel.OrderModel;

public interface OnOrderChangeListener {
    void onOrderChange(OrderModel orderModel);

    void onOrderOver(OrderModel orderModel);
}
