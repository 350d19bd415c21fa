package com.talvatia.saas.order.client.data.config;

/**
 * Points rule: deductRuleItg points pay decutRuleAmt fen. maxLimitType "01" caps the points per
 * order at maxUseItg, "02" caps the amount at itgMaxCutPer percent of the order. cutOutFlag "1"
 * spends whole rule units only. Below itgStartAmt no points are spent.
 */
public class IntegralRuleData {
    private double deductRuleItg;
    private long decutRuleAmt;
    private String maxLimitType;
    private long maxUseItg;
    private int itgMaxCutPer;
    private String cutOutFlag;
    private long itgStartAmt;

    public double getDeductRuleItg() { return deductRuleItg; }
    public void setDeductRuleItg(double deductRuleItg) { this.deductRuleItg = deductRuleItg; }
    public long getDecutRuleAmt() { return decutRuleAmt; }
    public void setDecutRuleAmt(long decutRuleAmt) { this.decutRuleAmt = decutRuleAmt; }
    public String getMaxLimitType() { return maxLimitType; }
    public void setMaxLimitType(String maxLimitType) { this.maxLimitType = maxLimitType; }
    public long getMaxUseItg() { return maxUseItg; }
    public void setMaxUseItg(long maxUseItg) { this.maxUseItg = maxUseItg; }
    public int getItgMaxCutPer() { return itgMaxCutPer; }
    public void setItgMaxCutPer(int itgMaxCutPer) { this.itgMaxCutPer = itgMaxCutPer; }
    public String getCutOutFlag() { return cutOutFlag; }
    public void setCutOutFlag(String cutOutFlag) { this.cutOutFlag = cutOutFlag; }
    public long getItgStartAmt() { return itgStartAmt; }
    public void setItgStartAmt(long itgStartAmt) { this.itgStartAmt = itgStartAmt; }
}
