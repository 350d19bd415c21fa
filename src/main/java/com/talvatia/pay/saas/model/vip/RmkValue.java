/*
 * Carries a stored-value remark as two plain text fields.
 */
package com.talvatia.pay.saas.model.vip;

import com.talvatia.pay.saas.model.BaseModel;

/**
 * 储值 备注信息
 */
public class RmkValue extends BaseModel {

    public String rmkAddValue;
    public String rmkName;

}
