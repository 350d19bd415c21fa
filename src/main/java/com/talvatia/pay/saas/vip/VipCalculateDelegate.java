package com.talvatia.pay.saas.vip;

import android.util.LongSparseArray;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.vip.OrderProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Member payment without coupons: the order's fixed-price total (no member discount or points
 * on it) and, per order line, the amount already discounted, as sent with the payment.
 */
public class VipCalculateDelegate {
    private final List<OrderProduct> orderProducts = new ArrayList<>();
    private long fixProductTotalAmt;

    public void setOrderModel(OrderModel orderModel) {
        orderProducts.clear();
        fixProductTotalAmt = 0;
        if (orderModel == null || orderModel.getDetailList() == null) {
            return;
        }
        for (OrderProductModel product : orderModel.getDetailList()) {
            if (product.isDelete()) {
                continue;
            }
            boolean fixed = product.isFixedPriceGoods();
            if (fixed) {
                fixProductTotalAmt += product.getGoodsPayAmt();
            }
            orderProducts.add(OrderProduct.getOrderProductModel(product, orderModel, 1, false, !fixed));
        }
    }

    public long getFixProductTotalAmt() {
        return fixProductTotalAmt;
    }

    /** Order line number to its discounted amount. */
    public LongSparseArray<Long> getDetailMap() {
        LongSparseArray<Long> map = new LongSparseArray<>();
        for (OrderProduct product : orderProducts) {
            map.put(product.detialNo, product.getOverDisAmt());
        }
        return map;
    }
}
