package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 订单取餐柜格口状态
 */
public class CellStatusModel implements Serializable {
}
