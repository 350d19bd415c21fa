package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.constants.DataConstants;

import java.util.List;

/**
 * 订单操作（整单操作弹窗）
 */
public interface CartAction {
    /**
     * Gathers the whole-order action codes as interface constants, each taken from
     * DataConstants.CartAction, so callers can match an action string against these names.
     */
    String ORDER_CANCEL = DataConstants.CartAction.ORDER_CANCEL_ORDER;
    String ORDER_LOCK = DataConstants.CartAction.ORDER_LOCK;
    String ORDER_PRINT = DataConstants.CartAction.ORDER_PRINT;
    String PRODUCT_EXPEDTED = DataConstants.CartAction.PRODUCT_EXPEDTED;
    // 批量催菜 / 批量转菜 对应单品催菜、转菜操作
    String PRODUCT_BATCH_EXPEDTED = DataConstants.CartAction.PRODUCT_EXPEDTED;
    /**
     * Batch table transfer reuses the order product change-table code rather than having a value
     * of its own.
     */
    String BATCH_TRANGER_DISH = DataConstants.CartAction.ORDER_PRODUCT_CHANGE_TABLE;

    /**
     * Interface fields are implicitly static and final, so every reader shares the same list
     * instances held by DataConstants.
     */
    List<String> lockAction = DataConstants.CartAction.lockAction;
    List<String> clearDeskAction = DataConstants.CartAction.clearDeskAction;
}
