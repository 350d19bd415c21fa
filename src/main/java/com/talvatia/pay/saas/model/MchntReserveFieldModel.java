/*
 * Describes one merchant-defined member profile field: key, label and the value the user entered.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 商户自定义会员资料字段
 */
public class MchntReserveFieldModel implements Serializable {
    // 字段键 reserve1..reserve5
    public String rmkKey;
    public String rmkName;
    public String userSetRmkValue;

    /**
     * 备注字段可输入长文本
     */
    public boolean isRemarkField() {
        // Only the key "reserve5" matches; a null or other key returns false without throwing.
        return "reserve5".equals(rmkKey);
    }
}
