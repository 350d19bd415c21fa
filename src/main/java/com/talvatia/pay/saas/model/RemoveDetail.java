package com.talvatia.pay.saas.model;

/**
 * 退款时移除的商品明细
 */
public class RemoveDetail {
}
