/*
 * Receives a list of order numbers, queues them on the given OrderManager when the request
 * succeeds, and re-arms the one-minute no-order timer whether or not it succeeded.
 */
package com.talvatia.pay.saas.manager;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.data.OnDataListener;

import java.util.List;

class SyncNoOrderListener implements OnDataListener<List<String>> {

    final OrderManager orderManager;

    SyncNoOrderListener(OrderManager manager) {
        this.orderManager = manager;
    }

    @Override
    public void callBack(HttpStatus<List<String>> status) {
        if (status.success) {
            // 同步未支付订单
            orderManager.insertOrderNos(status.obj);
        }
        // 1分钟重新查询
        orderManager.sendNoOrderMsg();
    }
}
