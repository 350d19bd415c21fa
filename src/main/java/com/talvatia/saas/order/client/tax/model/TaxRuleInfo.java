package com.talvatia.saas.order.client.tax.model;

import com.talvatia.saas.order.client.data.TimeLimitData;

import java.math.BigDecimal;
import java.util.List;

/**
 * A shop tax rule. taxType "01" is inside the price, "02" is charged on top. chargeType picks the
 * base: "01" the price after item discounts, "02" the list price, "03" what is actually paid.
 * limitGoods "1" taxes only goodsIdList. zeroWipingMethod rounds the tax to decimalNum yuan
 * decimals: "02"/"06" down, "03" half up, "04" half even, "05" half down; otherwise to the fen.
 */
public class TaxRuleInfo extends TimeLimitData {
    private long rowId;
    private String serviceChargeName;
    private String allowDiscount;
    private String chargeType;
    private String isUnitTax;
    private String taxType;
    private String limitGoods;
    private List<Long> goodsIdList;
    private String zeroWipingMethod;
    private String decimalNum;
    private BigDecimal taxRate = BigDecimal.ZERO;
    private String taxRateCode;

    public boolean isForGoods(long goodsId, long relateGoodsId) {
        return !"1".equals(limitGoods) || (goodsIdList != null && (goodsIdList.contains(goodsId) || goodsIdList.contains(relateGoodsId)));
    }

    public long getRowId() { return rowId; }
    public void setRowId(long rowId) { this.rowId = rowId; }
    public String getServiceChargeName() { return serviceChargeName; }
    public void setServiceChargeName(String serviceChargeName) { this.serviceChargeName = serviceChargeName; }
    public void setAllowDiscount(String allowDiscount) { this.allowDiscount = allowDiscount; }
    public String getChargeType() { return chargeType; }
    public void setChargeType(String chargeType) { this.chargeType = chargeType; }
    public String getIsUnitTax() { return isUnitTax; }
    public void setIsUnitTax(String isUnitTax) { this.isUnitTax = isUnitTax; }
    public String getTaxType() { return taxType; }
    public void setTaxType(String taxType) { this.taxType = taxType; }
    public void setLimitGoods(String limitGoods) { this.limitGoods = limitGoods; }
    public List<Long> getGoodsIdList() { return goodsIdList; }
    public void setGoodsIdList(List<Long> goodsIdList) { this.goodsIdList = goodsIdList; }
    public String getZeroWipingMethod() { return zeroWipingMethod; }
    public void setZeroWipingMethod(String zeroWipingMethod) { this.zeroWipingMethod = zeroWipingMethod; }
    public String getDecimalNum() { return decimalNum; }
    public void setDecimalNum(String decimalNum) { this.decimalNum = decimalNum; }
    public BigDecimal getTaxRate() { return taxRate; }
    public void setTaxRate(BigDecimal taxRate) { this.taxRate = taxRate; }
    public String getTaxRateCode() { return taxRateCode; }
    public void setTaxRateCode(String taxRateCode) { this.taxRateCode = taxRateCode; }
}
