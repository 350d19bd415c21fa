package com.talvatia.saas.order.client.data;

/**
 * A payment already made on the order. payState "00" or empty paid nothing, "02" was refunded in
 * part. A deposit (cashPledgePay) counts only when supportDeposit lets it pay for the order.
 */
public class OrderPayData {
    private long payAmt;
    private long refundAmt;
    private String payName;
    private String payState;
    private String payType;
    private boolean supportDeposit;
    private boolean cashPledgePay;

    public long getRealPayAmt() {
        if (payState == null || payState.isEmpty() || "00".equals(payState) || (cashPledgePay && !supportDeposit)) {
            return 0;
        }
        return "02".equals(payState) ? Math.abs(payAmt - refundAmt) : payAmt;
    }

    public void setPayAmt(long payAmt) { this.payAmt = payAmt; }
    public void setRefundAmt(long refundAmt) { this.refundAmt = refundAmt; }
    public void setPayName(String payName) { this.payName = payName; }
    public void setPayState(String payState) { this.payState = payState; }
    public void setPayType(String payType) { this.payType = payType; }
    public void setSupportDeposit(boolean supportDeposit) { this.supportDeposit = supportDeposit; }
    public void setCashPledgePay(boolean cashPledgePay) { this.cashPledgePay = cashPledgePay; }
}
