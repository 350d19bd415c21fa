/*
 * Holds one tax line of an order: an id, type and rate codes, a rate, and four whole-number
 * amounts. parseWithJSON and toJSONObject use the same nine keys, so an object written by one can
 * be read back by the other. isTaxOut reads the tax-type code to tell added-on tax from included
 * tax.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

public class OrderTaxInfoModel extends BaseModel {

    private long taxTypeId;          //税费ID
    private String taxType;         //税费类型  01-内含 02-外加
    private String taxTypeName;     //税费名称
    private String taxRateCode;    //税费类型 1免税 2固定金额 3百分比
    /**
     * Starts at 0, which is also the value parsing falls back to when the key is absent.
     */
    private double taxRate = 0d;       //税率

    private long preTaxAmt = 0;       //税前金额
    private long taxAmount = 0;       //税费金额（内含或外加都有值）
    private long afterTaxAmt = 0;    //税后金额
    private long wipeZeroAmt = 0;    //抹零金额


    /**
     * 从json中解析对象，
     *
     * @param object
     */
    public void parseWithJSON(JSONObject object) {
        // optLong and optString return 0 and "" for missing keys, so parsing an object without a
        // field resets that field instead of keeping its earlier value.
        taxTypeId = object.optLong("taxTypeId");
        taxType = object.optString("taxType");
        taxTypeName = object.optString("taxTypeName");
        taxRateCode = object.optString("taxRateCode");
        // The explicit default matters because optDouble without one returns NaN for a missing or
        // non-numeric value.
        taxRate = object.optDouble("taxRate", 0);
        preTaxAmt = object.optLong("preTaxAmt");
        taxAmount = object.optLong("taxAmount");
        afterTaxAmt = object.optLong("afterTaxAmt");
        wipeZeroAmt = object.optLong("wipeZeroAmt");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        // put throws JSONException for a non-finite double such as NaN; the exception is printed
        // and the object is returned without the keys after the failing one.
        try {
            object.put("taxTypeId", taxTypeId);
            // Putting a null String removes the key, so a null taxType is left out and a later
            // parseWithJSON reads it back as "".
            object.put("taxType", taxType);
            object.put("taxTypeName", taxTypeName);
            object.put("taxRateCode", taxRateCode);
            object.put("taxRate", taxRate);
            object.put("preTaxAmt", preTaxAmt);
            object.put("taxAmount", taxAmount);
            object.put("afterTaxAmt", afterTaxAmt);
            object.put("wipeZeroAmt", wipeZeroAmt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    //是否外加
    public boolean isTaxOut() {
        // Only the exact code "02" counts as added-on; "01", "", null or any other value returns
        // false.
        return "02".equals(taxType);
    }

    public long getTaxTypeId() {
        return taxTypeId;
    }

    public void setTaxTypeId(long taxTypeId) {
        this.taxTypeId = taxTypeId;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public String getTaxTypeName() {
        return taxTypeName;
    }

    public void setTaxTypeName(String taxTypeName) {
        this.taxTypeName = taxTypeName;
    }

    public String getTaxRateCode() {
        return taxRateCode;
    }

    public void setTaxRateCode(String taxRateCode) {
        this.taxRateCode = taxRateCode;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public long getPreTaxAmt() {
        return preTaxAmt;
    }

    public void setPreTaxAmt(long preTaxAmt) {
        this.preTaxAmt = preTaxAmt;
    }

    public long getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(long taxAmount) {
        this.taxAmount = taxAmount;
    }

    public long getAfterTaxAmt() {
        return afterTaxAmt;
    }

    public void setAfterTaxAmt(long afterTaxAmt) {
        this.afterTaxAmt = afterTaxAmt;
    }

    public long getWipeZeroAmt() {
        return wipeZeroAmt;
    }

    public void setWipeZeroAmt(long wipeZeroAmt) {
        this.wipeZeroAmt = wipeZeroAmt;
    }
}
