/*
 * Announces an order status change. It wraps the OrderModel and sets the type code to NEW_ORDER
 * after the untyped ModelMessage constructor runs.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.jarmodel.OrderModel;

/**
 * 订单状态改变通知
 */
public class OrderStatusMessage extends ModelMessage<OrderModel> {

    public OrderStatusMessage(OrderModel orderModel) {
        super(orderModel);
        what = MessageType.NEW_ORDER;
    }
}
