/*
 * Carries the order's member as a plain bean: usable and disabled coupon lists, times cards,
 * flags, balances and points. Most scalar fields can only be written here, and the one derived
 * read is getUsablePoint, which chooses between two point totals. The list fields start null, so
 * readers must handle a missing list.
 */
package com.talvatia.saas.order.client.data;

import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;

import java.util.List;

/**
 * The member of the order: the coupons and times cards they hold and their points.
 */
public class MemberInfo {
    /**
     * Null until set. The setter keeps the caller's list reference rather than building a new
     * list, so later changes to that list show through here.
     */
    private List<UserCouponInfo> userCouponList;
    private List<UserCouponInfo> disableCouponList;
    private List<TimesCardInfo> userTimesCardList;
    private String memberFlag;
    private String balanceCouponFlag;
    private String userBirth;
    private long balance;
    private long trdBalance;
    private long totalPoint;
    private long userTotalPoint;
    private int memberLevel;

    public List<UserCouponInfo> getUserCouponList() { return userCouponList; }
    public void setUserCouponList(List<UserCouponInfo> userCouponList) { this.userCouponList = userCouponList; }
    public List<UserCouponInfo> getDisableCouponList() { return disableCouponList; }
    public void setDisableCouponList(List<UserCouponInfo> disableCouponList) { this.disableCouponList = disableCouponList; }
    public List<TimesCardInfo> getUserTimesCardList() { return userTimesCardList; }
    public void setUserTimesCardList(List<TimesCardInfo> userTimesCardList) { this.userTimesCardList = userTimesCardList; }
    public void setMemberFlag(String memberFlag) { this.memberFlag = memberFlag; }
    public void setBalanceCouponFlag(String balanceCouponFlag) { this.balanceCouponFlag = balanceCouponFlag; }
    public void setUserBirth(String userBirth) { this.userBirth = userBirth; }
    public void setBalance(long balance) { this.balance = balance; }
    public void setTrdBalance(long trdBalance) { this.trdBalance = trdBalance; }
    public void setTotalPoint(long totalPoint) { this.totalPoint = totalPoint; }

    /**
     * Points the member can spend: the chain-wide total when known, else the shop's.
     */
    public long getUsablePoint() {
        // Any positive userTotalPoint wins, and zero or a negative value falls back to totalPoint.
        // For example, userTotalPoint 0 with totalPoint 350 gives 350, while 120 and 350 give 120.
        return userTotalPoint > 0 ? userTotalPoint : totalPoint;
    }

    public void setUserTotalPoint(long userTotalPoint) { this.userTotalPoint = userTotalPoint; }
    public void setMemberLevel(int memberLevel) { this.memberLevel = memberLevel; }
}
