package com.talvatia.pay.saas.model;

/**
 * 订单价格列表项：0 标题 1 商品 2 支付流水 3 额外价格 4 退款明细
 */
public abstract class PriceModel extends BaseModel {

    public abstract int getType();
}
