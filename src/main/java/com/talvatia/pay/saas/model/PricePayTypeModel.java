/*
 * A price entry tied to a payment record, marked by getType returning 2.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderPayModel;

/**
 * 支付流水价格
 */
public class PricePayTypeModel extends OfferPriceModel {
    /**
     * Set only by the four-argument constructor; the other constructors leave it null.
     */
    OrderPayModel orderPayModel;

    public PricePayTypeModel() {
    }

    public PricePayTypeModel(String key, String name, long price, OrderPayModel orderPayModel) {
        super(key, name, price);
        this.orderPayModel = orderPayModel;
    }

    public PricePayTypeModel(String name, long price) {
        super(name, price);
    }

    public OrderPayModel getOrderPayModel() {
        return orderPayModel;
    }

    @Override
    public int getType() {
        return 2;
    }
}
