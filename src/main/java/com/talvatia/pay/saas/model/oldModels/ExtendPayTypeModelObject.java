/*
 * The check is true only for a group-coupon pay type with no discount list; every other pay type
 * gives false.
 */
package com.talvatia.pay.saas.model.oldModels;

import com.talvatia.pay.saas.jarmodel.PayTypeModel;

/**
 * PayTypeModel 的扩展判断
 */
public class ExtendPayTypeModelObject {
    public static final ExtendPayTypeModelObject INSTANCE = new ExtendPayTypeModelObject();

    /**
     * 通道券支付方式没有可用的券时不展示
     */
    public boolean isNotSupportPayGroupCoupon(PayTypeModel payTypeModel) {
        return payTypeModel.isPayGroupCoupon() && !payTypeModel.hasDiscountList();
    }
}
