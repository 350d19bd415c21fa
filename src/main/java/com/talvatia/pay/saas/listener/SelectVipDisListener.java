/*
 * Receives the chosen member discounts: coupon parameters keyed by long id with a goods-id map, or
 * one times-card model.
 */
package com.talvatia.pay.saas.listener;

import android.util.LongSparseArray;

import com.talvatia.pay.saas.model.vip.TMCardModel;
import com.talvatia.pay.saas.params.VipPayParams;

import java.util.LinkedHashMap;

public interface SelectVipDisListener {
    void setSelectCouponDis(LinkedHashMap<Long, VipPayParams.CouponParam> coupons, LongSparseArray<Long> goodsIdMap);

    void setSelectTimesCard(TMCardModel tmModel);
}
