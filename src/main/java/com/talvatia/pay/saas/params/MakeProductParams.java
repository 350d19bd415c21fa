package com.talvatia.pay.saas.params;

/**
 * 商品加工（按配方生产）
 */
public class MakeProductParams extends BaseParams {
}
