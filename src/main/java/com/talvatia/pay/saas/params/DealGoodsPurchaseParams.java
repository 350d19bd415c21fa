package com.talvatia.pay.saas.params;

/**
 * 商品进货处理
 */
public class DealGoodsPurchaseParams extends BaseParams {
}
