/*
 * Gathers every input of one discount calculation, and is also where the services leave their
 * per-line results, since detailDataList holds the lines they update. Most members are plain
 * fields, and reset is the one method with logic. reset wipes only the member part, so the same
 * request can be reused for a different member. The lines, promotions, discount keys, tax rules,
 * pay info and member rules stay in place. Call reset before filling member, memberInfo and
 * memberFlagData for the new member, not after, or the new values are lost.
 */
package com.talvatia.saas.order.client.data.req;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.MemberInfo;
import com.talvatia.saas.order.client.data.UserRequireDisData;
import com.talvatia.saas.order.client.data.config.MemberFlagData;
import com.talvatia.saas.order.client.data.config.MemberRuleData;
import com.talvatia.saas.order.client.data.config.ScteDiscountInfo;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.tax.model.TaxRuleInfo;

import java.util.List;
import java.util.Map;

/**
 * Everything one calculation reads: the lines, the shop's promotions, discount keys and tax
 * rules, the member and what the cashier chose. The services write their results into the lines.
 */
public class OrderDisReqData {
    private long orderNo;
    private String isMealOrder;
    private long addGoodsId;
    private long tmpGoodsId;
    private boolean holiday;
    private boolean member;
    /**
     * These three switches are set by callers to steer the calculation. This class only stores
     * them, and reset leaves them as they are.
     */
    private boolean needAutoSelectMemberDis;
    private boolean reFreshFullOrderDis;
    private boolean notAutoSelectFullOrderDis;
    /**
     * The setter stores the given list and the getter returns it, so the services write into the
     * same line objects the caller passed in and the caller sees the results without copying back.
     */
    private List<ItemDisDetailData> detailDataList;
    private List<GoodsPromotionData> promotionList;
    private List<AppointPromotionData> appointPromotionList;
    private AppointPromotionReq appointPromotionReq;
    private List<ScteDiscountInfo> discountInfList;
    private List<TaxRuleInfo> taxRuleList;
    /**
     * Kept apart from taxRuleList and set on its own. Nothing in this class fills one from the
     * other or keeps them in step.
     */
    private Map<Long, TaxRuleInfo> taxRuleMap;
    private MemberInfo memberInfo;
    private MemberFlagData memberFlagData;
    private MemberRuleData memberRuleData;
    private UserRequireDisData userRequireDisData;
    private PayInfoReq payInfo;

    /**
     * Clears the member part before it is filled for the next member: no member, the member's
     * switches off (the WeChat/Alipay config object is kept) and no pending promotion switch.
     * The member rules keep their last values.
     */
    public void reset() {
        member = false;
        // Dropping the pending request here keeps a promotion switch asked for one member from
        // being carried to the next.
        appointPromotionReq = null;
        // A fresh MemberFlagData replaces the old one, so after reset memberFlagData is never
        // null, even if it was null before. Only the WeChat/Alipay coupon config is carried over,
        // read from the old object before it is dropped.
        MemberFlagData flagData = new MemberFlagData();
        if (memberFlagData != null) {
            flagData.setWechatAliCouponConfig(memberFlagData.getWechatAliCouponConfig());
        }
        memberFlagData = flagData;
        // A null memberInfo stays null. Otherwise a new MemberInfo takes over the old one's coupon
        // list, disabled coupon list and times card list, and every other member detail falls back
        // to what a new MemberInfo holds.
        if (memberInfo != null) {
            MemberInfo info = new MemberInfo();
            info.setUserCouponList(memberInfo.getUserCouponList());
            info.setDisableCouponList(memberInfo.getDisableCouponList());
            info.setUserTimesCardList(memberInfo.getUserTimesCardList());
            memberInfo = info;
        }
    }

    public long getOrderNo() { return orderNo; }
    public void setOrderNo(long orderNo) { this.orderNo = orderNo; }
    public void setIsMealOrder(String isMealOrder) { this.isMealOrder = isMealOrder; }
    public long getAddGoodsId() { return addGoodsId; }
    public void setAddGoodsId(long addGoodsId) { this.addGoodsId = addGoodsId; }
    public void setTmpGoodsId(long tmpGoodsId) { this.tmpGoodsId = tmpGoodsId; }
    public boolean isHoliday() { return holiday; }
    public void setHoliday(boolean holiday) { this.holiday = holiday; }
    public boolean isMember() { return member; }
    public void setMember(boolean member) { this.member = member; }
    public boolean isNeedAutoSelectMemberDis() { return needAutoSelectMemberDis; }
    public void setNeedAutoSelectMemberDis(boolean needAutoSelectMemberDis) { this.needAutoSelectMemberDis = needAutoSelectMemberDis; }
    public boolean isReFreshFullOrderDis() { return reFreshFullOrderDis; }
    public void setReFreshFullOrderDis(boolean reFreshFullOrderDis) { this.reFreshFullOrderDis = reFreshFullOrderDis; }
    public boolean isNotAutoSelectFullOrderDis() { return notAutoSelectFullOrderDis; }
    public void setNotAutoSelectFullOrderDis(boolean notAutoSelectFullOrderDis) { this.notAutoSelectFullOrderDis = notAutoSelectFullOrderDis; }
    public List<ItemDisDetailData> getDetailDataList() { return detailDataList; }
    public void setDetailDataList(List<ItemDisDetailData> detailDataList) { this.detailDataList = detailDataList; }
    public List<GoodsPromotionData> getPromotionList() { return promotionList; }
    public void setPromotionList(List<GoodsPromotionData> promotionList) { this.promotionList = promotionList; }
    public List<AppointPromotionData> getAppointPromotionList() { return appointPromotionList; }
    public void setAppointPromotionList(List<AppointPromotionData> appointPromotionList) { this.appointPromotionList = appointPromotionList; }
    public AppointPromotionReq getAppointPromotionReq() { return appointPromotionReq; }
    public void setAppointPromotionReq(AppointPromotionReq appointPromotionReq) { this.appointPromotionReq = appointPromotionReq; }
    public List<ScteDiscountInfo> getDiscountInfList() { return discountInfList; }
    public void setDiscountInfList(List<ScteDiscountInfo> discountInfList) { this.discountInfList = discountInfList; }
    public List<TaxRuleInfo> getTaxRuleList() { return taxRuleList; }
    public void setTaxRuleList(List<TaxRuleInfo> taxRuleList) { this.taxRuleList = taxRuleList; }
    public void setTaxRuleMap(Map<Long, TaxRuleInfo> taxRuleMap) { this.taxRuleMap = taxRuleMap; }
    public MemberInfo getMemberInfo() { return memberInfo; }
    public void setMemberInfo(MemberInfo memberInfo) { this.memberInfo = memberInfo; }
    public MemberFlagData getMemberFlagData() { return memberFlagData; }
    public void setMemberFlagData(MemberFlagData memberFlagData) { this.memberFlagData = memberFlagData; }
    public MemberRuleData getMemberRuleData() { return memberRuleData; }
    public void setMemberRuleData(MemberRuleData memberRuleData) { this.memberRuleData = memberRuleData; }
    public UserRequireDisData getUserRequireDisData() { return userRequireDisData; }
    public void setUserRequireDisData(UserRequireDisData userRequireDisData) { this.userRequireDisData = userRequireDisData; }
    public PayInfoReq getPayInfo() { return payInfo; }
    public void setPayInfo(PayInfoReq payInfo) { this.payInfo = payInfo; }
}
