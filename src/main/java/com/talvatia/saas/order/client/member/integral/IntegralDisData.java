package com.talvatia.saas.order.client.member.integral;

/**
 * Points spent on the order (integralDisItg) and the fen they pay (integralDisAmt).
 */
public class IntegralDisData {
    private long integralDisAmt;
    private long integralDisItg;

    public long getIntegralDisAmt() { return integralDisAmt; }
    public void setIntegralDisAmt(long integralDisAmt) { this.integralDisAmt = integralDisAmt; }
    public long getIntegralDisItg() { return integralDisItg; }
    public void setIntegralDisItg(long integralDisItg) { this.integralDisItg = integralDisItg; }
}
