package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 异常订单关联订单
 */
public class ErrorRelateOrderModel implements Serializable {
}
