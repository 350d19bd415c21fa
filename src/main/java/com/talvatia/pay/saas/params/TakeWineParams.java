package com.talvatia.pay.saas.params;

/**
 * 取酒
 */
public class TakeWineParams extends BaseParams {
}
