/*
 * Holds one stair coupon tier: a discount amount and a threshold, both in cents, plus a
 * fixed-or-variable type flag. Its ordering sorts tiers by threshold from highest to lowest.
 */
package com.talvatia.pay.saas.jarmodel.member;

import com.talvatia.pay.saas.model.BaseModel;

/**
 * @describe：阶梯优惠券配置
 */

public class StairCouponInfo extends BaseModel implements Comparable<StairCouponInfo> {

    //优惠额度，单位分
    public long stairCouponFee;

    //优惠门槛	单位分
    public long stairCreatePer;

    //0-固定金额，1-变动金额
    public String stairFavbType;

    /**
     * A higher threshold sorts first, so thresholds 1000, 5000 and 2000 sort to 5000, 2000, 1000.
     * Tiers with equal thresholds compare as 0 whatever their fee.
     */
    @Override
    public int compareTo(StairCouponInfo info) {
        //优惠门槛从高到低
        if (stairCreatePer > info.stairCreatePer) {
            return -1;
        } else if (stairCreatePer < info.stairCreatePer) {
            return 1;
        } else {
            return 0;
        }
    }
}
