/*
 * Holds shop-wide order handling settings as private fields behind plain getters and setters:
 * auto-accept and auto-complete flags per order channel, the meal code range, refund limits, voice
 * prompts, the rounding method and cashier options. Unlike the other settings classes here it
 * extends nothing, so the reflective setData and getData of BaseConfig do not apply to it. Setters
 * store values as given without checks. toString reports every field except fetchGoodsNeedSms.
 */
package com.talvatia.pay.saas.config.model;

public class ShopConfig {
    /**
     * 收银页面下单后自动完结订单=true 点餐页面?
     */
    private boolean autoComplete = true;
    // 货铺公众号-自动接单
    private boolean autoOrderWXMiNi = true;
    /**
     * 货铺公众号-收银页面下单后自动完结订单
     */
    private boolean cashierAutoComplete = true;
    /**
     * 堂食取餐号码，从1开始
     */
    private int mealCodeStart = 1;
    /**
     * Upper bound paired with mealCodeStart; neither setter checks the other, so callers must keep
     * start at or below end themselves, e.g. the defaults give codes 1 through 999.
     */
    private int mealCodeEnd = 999;
    //美团外卖-自动接单
    private boolean autoOrderMT = true;
    //饿了么外卖-自动接单
    private boolean autoOrderELM = true;
    /**
     * Kept as a raw string and also read as a flag by isOrderRefundMark.
     */
    private String orderRefundMark;
    /**
     * Stored as a string with no parsing or unit handling in this class.
     */
    private String refundableTimeValues;// 订单退款限制时间
    //金额播报
    private boolean moneyVoicePlay = true;
    //新订单提示音
    private boolean newOrderVoicePlay = true;
    //抹零方式 00-4舍5入 01-向上取整 02-向下取整
    private String zeroWipingMethod = "00";
    //是否启用了呼叫次数
    private int autoCallNum;
    //是否接收收货口工作状态
    private boolean miniEatInState;
    //是否接收收货口工作状态
    private boolean miniTakeOut;
    //是否启用选择收银员功能
    private boolean chooseCashier;
    //取货时候展示手机号&需要短信验证码校验
    private boolean fetchGoodsNeedSms = true;


    /**
     * Builds a one-line summary for logging; fetchGoodsNeedSms is left out of the output.
     */
    @Override
    public String toString() {
        return "ShopConfig{" +
            "autoComplete=" + autoComplete +
            ", cashierAutoComplete=" + cashierAutoComplete +
            ", mealCodeStart=" + mealCodeStart +
            ", mealCodeEnd=" + mealCodeEnd +
            ", autoOrderWXMiNi=" + autoOrderWXMiNi +
            ", autoOrderMT=" + autoOrderMT +
            ", autoOrderELM=" + autoOrderELM +
            ", orderRefundMark='" + orderRefundMark + '\'' +
            ", refundableTimeValues='" + refundableTimeValues + '\'' +
            ", moneyVoicePlay=" + moneyVoicePlay +
            ", newOrderVoicePlay=" + newOrderVoicePlay +
            ", zeroWipingMethod='" + zeroWipingMethod + '\'' +
            ", autoCallNum=" + autoCallNum +
            ", miniEatInState=" + miniEatInState +
            ", miniTakeOut=" + miniTakeOut +
            ", chooseCashier=" + chooseCashier +
            '}';
    }

    public boolean isAutoOrderELM() {
        return autoOrderELM;
    }

    public void setAutoOrderELM(boolean autoOrderELM) {
        this.autoOrderELM = autoOrderELM;
    }

    public boolean isAutoOrderMT() {
        return autoOrderMT;
    }

    public void setAutoOrderMT(boolean autoOrderMT) {
        this.autoOrderMT = autoOrderMT;
    }

    public boolean isAutoOrderWXMiNi() {
        return autoOrderWXMiNi;
    }

    public void setAutoOrderWXMiNi(boolean autoOrderWXMiNi) {
        this.autoOrderWXMiNi = autoOrderWXMiNi;
    }

    /**
     * Only the exact string "00" yields false; any other value yields true, including null, so a
     * shop that never set the mark reads as enabled.
     */
    public boolean isOrderRefundMark() {
        return !"00".equals(orderRefundMark);
    }

    public String getOrderRefundMark() {
        return orderRefundMark;
    }

    public void setOrderRefundMark(String orderRefundMark) {
        this.orderRefundMark = orderRefundMark;
    }

    public boolean isMoneyVoicePlay() {
        return moneyVoicePlay;
    }

    public void setMoneyVoicePlay(boolean moneyVoicePlay) {
        this.moneyVoicePlay = moneyVoicePlay;
    }

    public boolean isNewOrderVoicePlay() {
        return newOrderVoicePlay;
    }

    public void setNewOrderVoicePlay(boolean newOrderVoicePlay) {
        this.newOrderVoicePlay = newOrderVoicePlay;
    }

    public boolean isAutoComplete() {
        return autoComplete;
    }

    public void setAutoComplete(boolean autoComplete) {
        this.autoComplete = autoComplete;
    }

    /**
     * Returned as stored; nothing here keeps it positive or below mealCodeEnd.
     */
    public int getMealCodeStart() {
        return mealCodeStart;
    }

    public void setMealCodeStart(int mealCodeStart) {
        this.mealCodeStart = mealCodeStart;
    }

    public int getMealCodeEnd() {
        return mealCodeEnd;
    }

    public void setMealCodeEnd(int mealCodeEnd) {
        this.mealCodeEnd = mealCodeEnd;
    }

    public boolean isCashierAutoComplete() {
        return cashierAutoComplete;
    }

    public void setCashierAutoComplete(boolean cashierAutoComplete) {
        this.cashierAutoComplete = cashierAutoComplete;
    }

    /**
     * Returned unchanged; unlike ProductConfig.getShowPicType, no normalization is applied, so an
     * unknown code reaches the caller as is.
     */
    public String getZeroWipingMethod() {
        return zeroWipingMethod;
    }

    public void setZeroWipingMethod(String zeroWipingMethod) {
        this.zeroWipingMethod = zeroWipingMethod;
    }

    /**
     * Has no initializer, so it reads 0 until set, just as miniEatInState, miniTakeOut and
     * chooseCashier read false.
     */
    public int getAutoCallNum() {
        return autoCallNum;
    }

    public void setAutoCallNum(int autoCallNum) {
        this.autoCallNum = autoCallNum;
    }

    public boolean isMiniEatInState() {
        return miniEatInState;
    }

    public void setMiniEatInState(boolean miniEatInState) {
        this.miniEatInState = miniEatInState;
    }

    public boolean isMiniTakeOut() {
        return miniTakeOut;
    }

    public void setMiniTakeOut(boolean miniTakeOut) {
        this.miniTakeOut = miniTakeOut;
    }

    public boolean isChooseCashier() {
        return chooseCashier;
    }

    public void setChooseCashier(boolean chooseCashier) {
        this.chooseCashier = chooseCashier;
    }

    public String getRefundableTimeValues() {
        return refundableTimeValues;
    }

    public void setRefundableTimeValues(String refundableTimeValues) {
        this.refundableTimeValues = refundableTimeValues;
    }

    /**
     * Defaults to true; it is the one field toString does not print.
     */
    public boolean isFetchGoodsNeedSms() {
        return fetchGoodsNeedSms;
    }

    public void setFetchGoodsNeedSms(boolean fetchGoodsNeedSms) {
        this.fetchGoodsNeedSms = fetchGoodsNeedSms;
    }
}
