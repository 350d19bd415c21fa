package com.talvatia.saas.order.client.order;

import com.talvatia.saas.order.client.data.req.CashierDisRequireData;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole-order discount: the keys applied (or, for the key list, the keys on offer with the
 * best one's id), or the cashier's own discount; discount is the rate charged, in percent.
 */
public class WholeOrderDisData {
    private List<FullOrderDisData> fullOrderDisList = new ArrayList<>();
    private CashierDisRequireData cashierDisRequireData;
    private long optimalDisId;
    private double discount = 100;
    private long wholeOrderDisAmt;

    public List<FullOrderDisData> getFullOrderDisList() { return fullOrderDisList; }
    public CashierDisRequireData getCashierDisRequireData() { return cashierDisRequireData; }
    public void setCashierDisRequireData(CashierDisRequireData cashierDisRequireData) { this.cashierDisRequireData = cashierDisRequireData; }
    public long getOptimalDisId() { return optimalDisId; }
    public void setOptimalDisId(long optimalDisId) { this.optimalDisId = optimalDisId; }
    public double getDiscount() { return discount; }
    public void setDiscount(double discount) { this.discount = discount; }
    public long getWholeOrderDisAmt() { return wholeOrderDisAmt; }
    public void setWholeOrderDisAmt(long wholeOrderDisAmt) { this.wholeOrderDisAmt = wholeOrderDisAmt; }
}
