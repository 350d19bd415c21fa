/*
 * Holds the state of a member coupon selection: the order's discount data, member-price and
 * multi-coupon flags, counts, display strings and a map of the selected coupons keyed by Long.
 */
package com.talvatia.pay.saas.fragment.member

import android.text.SpannableStringBuilder

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.model.vip.MemberDisItemModel
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.data.OrderMemberDisData

import java.util.HashMap

class CouponSelectDelegate {

    var orderMemberDisData: OrderMemberDisData? = null
    var isMemberPricePoint = false
    var isCouponMulti = false
    var selectCouponCount = 0
    var vaildCouponCount = 0
    var couponItemModel = MemberDisItemModel("02", I18nUtils.getString(R.string.you_hui_quan_you_hui), "")

    //优惠券总面额
    var disAmtStr = SpannableStringBuilder()
    var couponStr = SpannableStringBuilder()
    /**
     * Starts with a capacity of 5 and grows as coupons are added.
     */
    var couponSelectMap: HashMap<Long, Long> = HashMap(5)
}
