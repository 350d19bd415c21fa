/*
 * Holds the two ways to ask for a whole-order discount: a list of discount keys and a cashier-set
 * discount. Both are separate fields that start null, and nothing here decides which one takes
 * precedence.
 */
package com.talvatia.saas.order.client.data.req;

import java.util.List;

/**
 * The whole-order discount asked for: discount keys with their counts, or the cashier's own.
 */
public class FullOrderDisReq {
    private List<FullOrderDisRequireData> fullOrderDisList;
    private CashierDisRequireData cashierDisRequireData;

    public List<FullOrderDisRequireData> getFullOrderDisList() { return fullOrderDisList; }
    public void setFullOrderDisList(List<FullOrderDisRequireData> fullOrderDisList) { this.fullOrderDisList = fullOrderDisList; }
    public CashierDisRequireData getCashierDisRequireData() { return cashierDisRequireData; }
    public void setCashierDisRequireData(CashierDisRequireData cashierDisRequireData) { this.cashierDisRequireData = cashierDisRequireData; }
}
