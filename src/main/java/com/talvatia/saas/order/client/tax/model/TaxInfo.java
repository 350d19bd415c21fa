/*
 * One TaxInfo per tax rule in force is added to the response's tax list by OrderDisService.tax.
 * That method copies the rule's identity, rate and rate code onto it and fills in the amounts it
 * worked out.
 */
package com.talvatia.saas.order.client.tax.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One tax on the order: taxAmount fen on the goods in goodsIdList. preTaxAmt is the base without
 * the tax and afterTaxAmt with it; wipeZeroAmt is what rounding took off the tax.
 */
public class TaxInfo {
    private String taxType;
    /**
     * Set from the rule's rowId; taxTypeName comes from the rule's serviceChargeName.
     */
    private long taxTypeId;
    private String taxTypeName;
    private BigDecimal taxRate;
    private String taxRateCode;
    private long taxAmount;
    /**
     * For a tax inside the price this is the base minus the tax, for example 1,060 − 60 = 1,000;
     * for a tax on top it is the base itself.
     */
    private long preTaxAmt;
    private long afterTaxAmt;
    private long wipeZeroAmt;
    /**
     * The list has no setter, so callers add to the list the getter returns, each goods id once.
     */
    private final List<Long> goodsIdList = new ArrayList<>();

    public String getTaxType() { return taxType; }
    public void setTaxType(String taxType) { this.taxType = taxType; }
    public long getTaxTypeId() { return taxTypeId; }
    public void setTaxTypeId(long taxTypeId) { this.taxTypeId = taxTypeId; }
    public String getTaxTypeName() { return taxTypeName; }
    public void setTaxTypeName(String taxTypeName) { this.taxTypeName = taxTypeName; }
    public BigDecimal getTaxRate() { return taxRate; }
    public void setTaxRate(BigDecimal taxRate) { this.taxRate = taxRate; }
    public String getTaxRateCode() { return taxRateCode; }
    public void setTaxRateCode(String taxRateCode) { this.taxRateCode = taxRateCode; }
    public long getTaxAmount() { return taxAmount; }
    public void setTaxAmount(long taxAmount) { this.taxAmount = taxAmount; }
    public long getPreTaxAmt() { return preTaxAmt; }
    public void setPreTaxAmt(long preTaxAmt) { this.preTaxAmt = preTaxAmt; }
    public long getAfterTaxAmt() { return afterTaxAmt; }
    public void setAfterTaxAmt(long afterTaxAmt) { this.afterTaxAmt = afterTaxAmt; }
    public long getWipeZeroAmt() { return wipeZeroAmt; }
    public void setWipeZeroAmt(long wipeZeroAmt) { this.wipeZeroAmt = wipeZeroAmt; }
    public List<Long> getGoodsIdList() { return goodsIdList; }
}
