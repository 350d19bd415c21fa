/*
 * Holds one coupon's data behind plain accessors. parseData turns time-card usage into a remaining
 * count. The nested CouponResultModel carries a coupon code, a value and a buy price.
 */
package com.talvatia.pay.saas.jarmodel;

import com.talvatia.pay.saas.model.BaseModel;

public class PayCouponModel extends BaseModel {
    private String couponCode;
    private long couponBuyPrice = 0;
    //产品Id
    private long goodsId = 0;
    /**
     * This starts as an empty string, while most other String fields here start as null.
     */
    private String thirdProductId = "";
    //券限制金额
    private long minConsume;
    private String dealTitle;
    private long dealValue;//券值
    private long dealPrice;//售卖价格
    //券数量
    private int count;
    //平台券名称
    private String platformTitle;
    //第三方券id
    private long dealId;
    private boolean isVoucher;// 是否为代金券
    //券类型
    private String couponType;// 3-次数卡
    //券有效期
    private String couponEndTime;
    //使用开始时间
    private String dealBeginTime;
    //次数卡
    private int timesCount;
    /**
     * These are uses already taken on a time card; parseData subtracts them from timesCount.
     */
    private int timesUsed;

    //是否消费或退货
    private String couponOperType;

    /**
     * Returns the stored count; for a time card this holds the remaining uses only after parseData
     * has run, and until then it is whatever was set.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public long getCouponBuyPrice() {
        return couponBuyPrice;
    }

    public void setCouponBuyPrice(long couponBuyPrice) {
        this.couponBuyPrice = couponBuyPrice;
    }

    public long getDealId() {
        return dealId;
    }

    public void setDealId(long dealId) {
        this.dealId = dealId;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public long getDealValue() {
        return dealValue;
    }

    public void setDealValue(long dealValue) {
        this.dealValue = dealValue;
    }

    public long getMinConsume() {
        return minConsume;
    }

    public void setMinConsume(long minConsume) {
        this.minConsume = minConsume;
    }

    public boolean isVoucher() {
        return isVoucher;
    }

    public void setVoucher(boolean voucher) {
        isVoucher = voucher;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public String getDealBeginTime() {
        return dealBeginTime;
    }

    public void setDealBeginTime(String dealBeginTime) {
        this.dealBeginTime = dealBeginTime;
    }

    public long getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(long dealPrice) {
        this.dealPrice = dealPrice;
    }

    public int getTimesCount() {
        return timesCount;
    }

    public void setTimesCount(int timesCount) {
        this.timesCount = timesCount;
    }

    public int getTimesUsed() {
        return timesUsed;
    }

    public void setTimesUsed(int timesUsed) {
        this.timesUsed = timesUsed;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getPlatformTitle() {
        return platformTitle;
    }

    public void setPlatformTitle(String platformTitle) {
        this.platformTitle = platformTitle;
    }

    public String getCouponOperType() {
        return couponOperType;
    }

    public void setCouponOperType(String couponOperType) {
        this.couponOperType = couponOperType;
    }

    public String getThirdProductId() {
        return thirdProductId;
    }

    public void setThirdProductId(String thirdProductId) {
        this.thirdProductId = thirdProductId;
    }

    /**
     * A time card is recognised only by couponType "3"; PayCouponListModel uses the same test to
     * prefix its title.
     */
    public boolean isTimeCard() {
        return "3".equals(couponType);
    }

    /**
     * Normalises count once the fields are filled: for a time card, count becomes the uses left,
     * and for any coupon a negative count is raised to 0.
     */
    public void parseData() {
        if (isTimeCard()) {
            // For example, timesCount 10 and timesUsed 3 give a count of 7, while timesCount 2 and
            // timesUsed 5 give -3, which the next check turns into 0.
            count = timesCount - timesUsed;
        }

        // This applies to every coupon type, so a negative value passed to setCount is also
        // clamped to 0 here.
        if (count < 0) {
            count = 0;
        }
    }

    /**
     * 券核销结果：券码、券值、购买价
     */
    public static class CouponResultModel extends BaseModel {
        private String couponCode;
        private long dealValue;
        private long couponBuyPrice;

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setDealValue(long dealValue) {
            this.dealValue = dealValue;
        }

        public void setCouponBuyPrice(long couponBuyPrice) {
            this.couponBuyPrice = couponBuyPrice;
        }
    }
}
