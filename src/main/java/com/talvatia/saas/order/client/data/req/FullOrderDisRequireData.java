/*
 * A discount key request that carries its own usable-time rule through TimeLimitData, so inTime
 * can be called on it directly. isMultiply and getIsPartGoodsDiscount derive their answers from
 * disType, and ScteDiscountInfo extends this class for shop-configured keys.
 */
package com.talvatia.saas.order.client.data.req;

import com.talvatia.saas.order.client.data.TimeLimitData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A whole-order discount key asked for disNum times. disType "01" takes disAmt off per count once
 * the order reaches useInitAmt per count, "02" charges disPrice percent; "03" and "04" do the same
 * but leave the goods in unDiscountGoodsIdList out.
 */
public class FullOrderDisRequireData extends TimeLimitData {
    private long disId;
    private String disName;
    private String disState;
    private String disType;
    private long useInitAmt;
    private long disAmt;
    /**
     * Starts at 100, so a percent key that is never given a rate charges full price. BigDecimal
     * keeps rates such as 88.5 exact.
     */
    private BigDecimal disPrice = BigDecimal.valueOf(100);
    private String isPartGoodsDiscount;
    private List<Long> unDiscountGoodsIdList = new ArrayList<>();
    /**
     * Starts at 1, so a key used without a count applies once. The setter accepts zero or negative
     * values without checking.
     */
    private int disNum = 1;
    private Date startTime;
    private Date endTime;

    /**
     * True for the percent types "02" and "04"; false for "01", "03", null or any other value.
     */
    public boolean isMultiply() {
        return "02".equals(disType) || "04".equals(disType);
    }

    public long getDisId() { return disId; }
    public void setDisId(long disId) { this.disId = disId; }
    public String getDisName() { return disName; }
    public void setDisName(String disName) { this.disName = disName; }
    public String getDisState() { return disState; }
    public void setDisState(String disState) { this.disState = disState; }
    public String getDisType() { return disType; }
    public void setDisType(String disType) { this.disType = disType; }
    public long getUseInitAmt() { return useInitAmt; }
    public void setUseInitAmt(long useInitAmt) { this.useInitAmt = useInitAmt; }
    public long getDisAmt() { return disAmt; }
    public void setDisAmt(long disAmt) { this.disAmt = disAmt; }
    public BigDecimal getDisPrice() { return disPrice; }
    public void setDisPrice(BigDecimal disPrice) { this.disPrice = disPrice; }

    /**
     * "1" when the key leaves some goods out; unless set, the "03" and "04" types do.
     */
    public String getIsPartGoodsDiscount() {
        // An explicit value wins over disType, even "0" on a "03" key. Only null falls back: unset
        // with disType "04" gives "1", while unset with "01" gives "0".
        return isPartGoodsDiscount != null ? isPartGoodsDiscount : "03".equals(disType) || "04".equals(disType) ? "1" : "0";
    }

    public void setIsPartGoodsDiscount(String isPartGoodsDiscount) { this.isPartGoodsDiscount = isPartGoodsDiscount; }
    public List<Long> getUnDiscountGoodsIdList() { return unDiscountGoodsIdList; }
    /**
     * Null becomes a new empty list, so the getter never returns null. A non-null list is stored
     * as given, so the caller's later changes show through.
     */
    public void setUnDiscountGoodsIdList(List<Long> unDiscountGoodsIdList) { this.unDiscountGoodsIdList = unDiscountGoodsIdList == null ? new ArrayList<Long>() : unDiscountGoodsIdList; }
    public int getDisNum() { return disNum; }
    public void setDisNum(int disNum) { this.disNum = disNum; }
    public Date getStartTime() { return startTime; }
    public void setStartTime(Date startTime) { this.startTime = startTime; }
    public Date getEndTime() { return endTime; }
    public void setEndTime(Date endTime) { this.endTime = endTime; }
}
