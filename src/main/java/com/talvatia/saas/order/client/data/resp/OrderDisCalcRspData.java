/*
 * Collects the result of one discount calculation for an order: the lines as the services left
 * them, the running amounts in fen and one result object per discount kind. Every sub-result and
 * both lists start as fresh empty objects, so callers can read them without null checks unless a
 * setter replaced them. Only exchangeBuyActivityData starts null. No field is derived here: the
 * services fill each amount, and this class keeps no link between them.
 */
package com.talvatia.saas.order.client.data.resp;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData;
import com.talvatia.saas.order.client.member.MemberDisData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisData;
import com.talvatia.saas.order.client.member.integral.IntegralDisData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;
import com.talvatia.saas.order.client.order.GroupPayDisData;
import com.talvatia.saas.order.client.order.WholeOrderDisData;
import com.talvatia.saas.order.client.tax.model.TaxInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The amounts of an order in fen, step by step: orderOriginalAmt at list prices; orderTotalAmt
 * after item discounts (itemDisReduceAmt); afterMemberDisAmt after member discounts, coupons,
 * points and times cards; currentDisAmt after the whole-order discount; needPayAmt after group-buy
 * coupons, before tax; shouldPayAmt with the tax charged on top and the small change wiped;
 * orderPayAmt what is still to pay once realPayedAmt is taken off. fixedPriceTotalAmt is the part
 * of the goods no order discount reaches.
 */
public class OrderDisCalcRspData {
    private long orderNo;
    /**
     * Starts as an empty list, and the setter replaces it with the lines the calculation worked
     * on.
     */
    private List<ItemDisDetailData> detailDataList = new ArrayList<>();
    private long orderOriginalAmt;
    /**
     * Example of the chain: 10000 fen at list price with 1500 fen of item discounts gives
     * orderTotalAmt 8500 and itemDisReduceAmt 1500. This class only stores these figures and
     * checks none of them against the others.
     */
    private long orderTotalAmt;
    private long itemDisReduceAmt;
    /**
     * Held apart from the running amounts because no order discount reaches this part. It is
     * stored here, not subtracted.
     */
    private long fixedPriceTotalAmt;
    /**
     * Each discount kind has its own result object, created empty here, so a step that finds
     * nothing leaves a blank result rather than null.
     */
    private MemberDisData memberDisData = new MemberDisData();
    private CouponDisData couponDisData = new CouponDisData();
    private IntegralDisData integralDisData = new IntegralDisData();
    private TimesCardDisData timesCardDisData = new TimesCardDisData();
    private long afterMemberDisAmt;
    private WholeOrderDisData wholeOrderDisData = new WholeOrderDisData();
    /**
     * Same type as wholeOrderDisData but a separate object, so the two results can differ, and
     * setting one never changes the other.
     */
    private WholeOrderDisData optimalOrderDisData = new WholeOrderDisData();
    private long currentDisAmt;
    private GroupPayDisData groupPayDisData = new GroupPayDisData();
    private long needPayAmt;
    /**
     * There is no setter, so this list is never null. Callers add tax entries to the list the
     * getter returns.
     */
    private List<TaxInfo> taxList = new ArrayList<>();
    private long totalTax;
    private long totalExtraTax;
    /**
     * The small change wiped off when shouldPayAmt is formed, stored on its own next to it.
     */
    private long wipeZeroDisAmt;
    private long shouldPayAmt;
    private long realPayedAmt;
    /**
     * Example: shouldPayAmt 7000 fen with realPayedAmt 2000 fen already paid leaves orderPayAmt
     * 5000.
     */
    private long orderPayAmt;
    /**
     * Stays null until set, so callers must check it before reading.
     */
    private ExchangeBuyActivityData exchangeBuyActivityData;

    public long getOrderNo() { return orderNo; }
    public void setOrderNo(long orderNo) { this.orderNo = orderNo; }
    public List<ItemDisDetailData> getDetailDataList() { return detailDataList; }
    public void setDetailDataList(List<ItemDisDetailData> detailDataList) { this.detailDataList = detailDataList; }
    public long getOrderOriginalAmt() { return orderOriginalAmt; }
    public void setOrderOriginalAmt(long orderOriginalAmt) { this.orderOriginalAmt = orderOriginalAmt; }
    public long getOrderTotalAmt() { return orderTotalAmt; }
    public void setOrderTotalAmt(long orderTotalAmt) { this.orderTotalAmt = orderTotalAmt; }
    public long getItemDisReduceAmt() { return itemDisReduceAmt; }
    public void setItemDisReduceAmt(long itemDisReduceAmt) { this.itemDisReduceAmt = itemDisReduceAmt; }
    public long getFixedPriceTotalAmt() { return fixedPriceTotalAmt; }
    public void setFixedPriceTotalAmt(long fixedPriceTotalAmt) { this.fixedPriceTotalAmt = fixedPriceTotalAmt; }
    public MemberDisData getMemberDisData() { return memberDisData; }
    public void setMemberDisData(MemberDisData memberDisData) { this.memberDisData = memberDisData; }
    public CouponDisData getCouponDisData() { return couponDisData; }
    public void setCouponDisData(CouponDisData couponDisData) { this.couponDisData = couponDisData; }
    public IntegralDisData getIntegralDisData() { return integralDisData; }
    public void setIntegralDisData(IntegralDisData integralDisData) { this.integralDisData = integralDisData; }
    public TimesCardDisData getTimesCardDisData() { return timesCardDisData; }
    public void setTimesCardDisData(TimesCardDisData timesCardDisData) { this.timesCardDisData = timesCardDisData; }
    public long getAfterMemberDisAmt() { return afterMemberDisAmt; }
    public void setAfterMemberDisAmt(long afterMemberDisAmt) { this.afterMemberDisAmt = afterMemberDisAmt; }
    public WholeOrderDisData getWholeOrderDisData() { return wholeOrderDisData; }
    public void setWholeOrderDisData(WholeOrderDisData wholeOrderDisData) { this.wholeOrderDisData = wholeOrderDisData; }
    public WholeOrderDisData getOptimalOrderDisData() { return optimalOrderDisData; }
    public void setOptimalOrderDisData(WholeOrderDisData optimalOrderDisData) { this.optimalOrderDisData = optimalOrderDisData; }
    public long getCurrentDisAmt() { return currentDisAmt; }
    public void setCurrentDisAmt(long currentDisAmt) { this.currentDisAmt = currentDisAmt; }
    public GroupPayDisData getGroupPayDisData() { return groupPayDisData; }
    public void setGroupPayDisData(GroupPayDisData groupPayDisData) { this.groupPayDisData = groupPayDisData; }
    public long getNeedPayAmt() { return needPayAmt; }
    public void setNeedPayAmt(long needPayAmt) { this.needPayAmt = needPayAmt; }
    public List<TaxInfo> getTaxList() { return taxList; }
    public long getTotalTax() { return totalTax; }
    public void setTotalTax(long totalTax) { this.totalTax = totalTax; }
    public long getTotalExtraTax() { return totalExtraTax; }
    public void setTotalExtraTax(long totalExtraTax) { this.totalExtraTax = totalExtraTax; }
    public long getWipeZeroDisAmt() { return wipeZeroDisAmt; }
    public void setWipeZeroDisAmt(long wipeZeroDisAmt) { this.wipeZeroDisAmt = wipeZeroDisAmt; }
    public long getShouldPayAmt() { return shouldPayAmt; }
    public void setShouldPayAmt(long shouldPayAmt) { this.shouldPayAmt = shouldPayAmt; }
    public long getRealPayedAmt() { return realPayedAmt; }
    public void setRealPayedAmt(long realPayedAmt) { this.realPayedAmt = realPayedAmt; }
    public long getOrderPayAmt() { return orderPayAmt; }
    public void setOrderPayAmt(long orderPayAmt) { this.orderPayAmt = orderPayAmt; }
    public ExchangeBuyActivityData getExchangeBuyActivityData() { return exchangeBuyActivityData; }
    public void setExchangeBuyActivityData(ExchangeBuyActivityData exchangeBuyActivityData) { this.exchangeBuyActivityData = exchangeBuyActivityData; }
}
