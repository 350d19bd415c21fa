package com.talvatia.pay.saas.views.vip;

import android.util.LongSparseArray;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.params.VipPayParams;

import java.util.LinkedHashMap;

/**
 * Member coupon choice for an order: the selected coupons with their discounts, and the goods ids
 * they are bound to.
 */
public interface HandleCouponAction {
    void initData(MemberInfoModel vipModel, OrderModel orderModel);

    void handleOrderData(String disCountType);

    LinkedHashMap<Long, VipPayParams.CouponParam> getSelectedCoupons();

    void clearSelectedCoupon();

    void removeTheCoupon(long couponId);

    LongSparseArray<Long> getGoodsIdMap();

    void resetData(boolean isResetSelectCouponCount);

    void addSelectedCoupons(MemberCouponInfo couponModel, long disAmt);

    void checkCoupon(MemberCouponInfo couponModel, long count);

    boolean isHasTheCoupon(long couponId);

    void exit();
}
