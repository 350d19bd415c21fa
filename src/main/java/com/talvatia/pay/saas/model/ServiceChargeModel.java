/*
 * Holds one service-charge or tax rule read from a JSON object. parseWithJSON copies each key into
 * a field, fills in defaults for the fee type and decimal places, turns the weekday list and the
 * three id arrays into Java lists, and builds a nested TaxDataInfo whose rate starts from
 * chargeScale. The boolean helpers then read the stored string codes, so callers can test a rule
 * without comparing codes themselves. Call parseWithJSON before relying on those helpers or on
 * getTaxDataInfo: a fresh instance has null code strings and a null taxDataInfo.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class ServiceChargeModel extends BaseModel {

    private long serviceId;
    private String serviceChargeName;
    private String chargeType;//计费方式 01营业时服务费 02营业后服务费
    private double chargeScale = 0;//服务费比例 纯数字类型，%用于页面展示; 收费方式为：营业时服务费,点单时需显示具体每个商品各自占的服务费；收费方式为：营业后服务费,点单时不需要显示；
    private String allowCashChange;//允许找币 是否否>0
    private String allowDiscount;//是否允许打折 是否否>0
    private String hasExpire;//是否过期 是否否>0
    private String startTm;//开始时间
    private String endTm;//结束时间
    private String sellTime;//收费周期 0每天、单周期为天，1每周单周期为周，1每月单周期为月,1每年单周期为年，

    private String isAvailableHoliday;//法定节假日可用 是否否 1是、0否


    private String goodsSelectType;//可计费商品 0全部商品/服务、1自定义商品/服务
    private String feeType; //服务费 01：服务费 02：税费
    private String hasBlackGoods;//黑名单商品 是否否>0
    private String goodsScope;//适用范围 0全部门店、1自定义门店
    private String isForever; //是否长期有效 是否否>0
    /**
     * Starts empty with room for seven entries. parseWithJSON first clears this list object and
     * then may replace it with a new one, so a reference taken earlier ends up empty rather than
     * updated.
     */
    private List<Integer> dayOfWeek = new ArrayList<>(7);//适应日期 1~7的正数,可多选
    private List<Long> chargeTypeList = new LinkedList<>();//计费分类集合 & 以及分类下商品
    private List<Long> chargeGoodsList = new LinkedList<>();//F7商品选择器选中的服务费商品Id集合
    private List<Long> chargeBlackGoodsList = new LinkedList<>();//F7商品选择器选中的黑名单商品Id集合

    private String isMultiDateFee;//是否阶梯服务费 1是 ,0否，根据服务费计费方式集合来判断
    private String multiDateFeeJson;//阶梯服务费json 收费方式=营业时(chargeType=01),且isMultiDateFee=1时,需要展示该字段

    private String isUnitTax;//是否计税计费 是否是否>0
    private String taxType;//计税税费
    private String isDefUse;//是否默认 1是
    private String zeroWipingMethod;//零头抹零方式 元传空, 01不抹零 02直接抹零 03四舍五入抹零 04四舍六入抹零 05五舍六入抹零 06简单抹零
    /**
     * parseWithJSON restores this "0" whenever the incoming value is blank, so after parsing it is
     * never empty.
     */
    private String decimalNum = "0";//账单小数点位数

    private String isCollTax = "0";//是否服务费带出后手工
    private TaxDataInfo taxDataInfo;


    /**
     * Overwrites every field from jsonItem in one pass, so values from an earlier parse survive
     * only where this method writes nothing for them. The nested tax data is rebuilt from scratch
     * on each call.
     */
    public void parseWithJSON(JSONObject jsonItem) {
        // optLong gives 0 when the key is missing or not numeric.
        serviceId = jsonItem.optLong("serviceId");
        // For a missing key optString returns "" rather than null, so after parsing the code
        // fields below hold empty strings and the helpers treat them as "not set".
        serviceChargeName = jsonItem.optString("serviceChargeName");
        chargeType = jsonItem.optString("chargeType");
        // The explicit 0 fallback keeps a missing or non-numeric value from becoming NaN, since
        // this value is then copied into taxDataInfo.taxRate.
        chargeScale = jsonItem.optDouble("chargeScale", 0);
        allowCashChange = jsonItem.optString("allowCashChange");
        allowDiscount = jsonItem.optString("allowDiscount");
        goodsSelectType = jsonItem.optString("goodsSelectType");
        isAvailableHoliday = jsonItem.optString("isAvailableHoliday");
        feeType = jsonItem.optString("feeType");
        sellTime = jsonItem.optString("sellTime");
        isForever = jsonItem.optString("isForever");
        endTm = jsonItem.optString("endTm");
        startTm = jsonItem.optString("startTm");
        hasExpire = jsonItem.optString("hasExpire");
        goodsScope = jsonItem.optString("goodsScope");
        hasBlackGoods = jsonItem.optString("hasBlackGoods");
        isMultiDateFee = jsonItem.optString("isMultiDateFee");
        multiDateFeeJson = jsonItem.optString("multiDateFeeJson");
        isUnitTax = jsonItem.optString("isUnitTax");
        zeroWipingMethod = jsonItem.optString("zeroWipingMethod");
        decimalNum = jsonItem.optString("decimalNum");
        isCollTax = jsonItem.optString("isCollTax");
        taxType = jsonItem.optString("taxType");
        isDefUse = jsonItem.optString("isDefUse");
        // A rule without a fee type is stored as "01", which isServiceFeeType reports as a service
        // fee.
        if (TextUtils.isEmpty(feeType)) {
            feeType = "01";
        }
        if (TextUtils.isEmpty(decimalNum)) {
            decimalNum = "0";
        }


        // Clearing first means weekdays from a previous parse never survive when the key is
        // absent, empty or unparsable.
        dayOfWeek.clear();
        // Any Gson failure is swallowed silently, which leaves the cleared list empty.
        try {
            // For an array value optString yields its JSON text. For example, [1,3,5] becomes
            // "[1,3,5]", which Gson reads back as a List<Integer> holding 1, 3 and 5.
            String json_dayOfWeek = jsonItem.optString("dayOfWeek");
            if (!TextUtils.isEmpty(json_dayOfWeek)) {
                dayOfWeek = ObjectJsonMapper.getGson().fromJson(json_dayOfWeek, new TypeToken<List<Integer>>() {
                }.getType());
            }
        } catch (Exception e) {

        }


        // optJSONArray gives null when the key is missing or not an array. Each existing list
        // object is passed to ArrayUtils together with its array.
        ArrayUtils.parseJSONArray(chargeTypeList, jsonItem.optJSONArray("chargeTypeList"));
        ArrayUtils.parseJSONArray(chargeGoodsList, jsonItem.optJSONArray("chargeGoodsList"));
        ArrayUtils.parseJSONArray(chargeBlackGoodsList, jsonItem.optJSONArray("chargeBlackGoodsList"));

        // A new TaxDataInfo is built on every parse, and its rate is seeded from chargeScale. A
        // chargeScale of 6.0 therefore yields taxRate 6.0 even when taxDataJson is absent or
        // malformed.
        taxDataInfo = new TaxDataInfo();
        taxDataInfo.taxRate = chargeScale;
        try {
            // taxDataJson holds JSON text inside a string and is parsed separately. Malformed text
            // throws a JSONException, which is caught below.
            String taxDataJson = jsonItem.optString("taxDataJson");
            if (!TextUtils.isEmpty(taxDataJson)) {
                JSONObject jsonTax = new JSONObject(taxDataJson);
                taxDataInfo.taxRate = chargeScale;
                // The nested parse reads codes, the pickup and take-out rates, and the shop scope,
                // but never taxRate. The value copied from chargeScale therefore stays in place.
                taxDataInfo.parseWithJSON(jsonTax);
            }
        } catch (Exception e) {
            // The exception is only printed. The model keeps the seeded taxDataInfo, whose taxRate
            // equals chargeScale and whose other fields keep their defaults.
            e.printStackTrace();
        }


    }


    /**
     * Only the exact string "1" counts. Empty, "0" or any other value gives false.
     */
    public boolean isHasExpire() {
        return "1".equals(hasExpire);
    }

    public boolean isHasBlackGoods() {
        return "1".equals(hasBlackGoods);
    }

    /**
     * True only for "1", the custom goods selection. "0" or empty means all goods.
     */
    public boolean isProductTypeMode() {
        return "1".equals(goodsSelectType);
    }

    /**
     * True only when chargeType is "02", the code the field note gives for a fee charged after
     * business. "01" and empty both give false.
     */
    public boolean isBefourAmt() {
        return "02".equals(chargeType);
    }

    /**
     * An empty or null fee type counts as a service fee, matching the "01" default that parsing
     * applies. A rule set through setFeeType(null) therefore still reads as a service fee.
     */
    public boolean isServiceFeeType() {
        return TextUtils.isEmpty(feeType) || "01".equals(feeType);
    }

    /**
     * For any code other than empty, "01" or "02" (for example "03"), both this method and
     * isServiceFeeType return false.
     */
    public boolean isTaxFeeType() {
        return "02".equals(feeType);
    }

    /**
     * Only the exact string "1" marks the default rule.
     */
    public boolean isDefault() {
        return "1".equals(isDefUse);
    }


    @Override
    public String toString() {
        // Prints only the id, name and charge type plus taxDataInfo's own text, so the other
        // fields never appear in logs.
        return "ServiceChargeModel{" +
                "serviceId=" + serviceId +
                ", serviceChargeName='" + serviceChargeName + '\'' +
                ", chargeType='" + chargeType + '\'' +
                ", taxDataInfo=" + taxDataInfo +
                '}';
    }

    public String getServiceChargeName() {
        return serviceChargeName;
    }

    public void setServiceChargeName(String serviceChargeName) {
        this.serviceChargeName = serviceChargeName;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public double getChargeScale() {
        return chargeScale;
    }

    public void setChargeScale(double chargeScale) {
        this.chargeScale = chargeScale;
    }

    public String getAllowCashChange() {
        return allowCashChange;
    }

    public void setAllowCashChange(String allowCashChange) {
        this.allowCashChange = allowCashChange;
    }

    public String getAllowDiscount() {
        return allowDiscount;
    }

    public void setAllowDiscount(String allowDiscount) {
        this.allowDiscount = allowDiscount;
    }

    public String getHasExpire() {
        return hasExpire;
    }

    public void setHasExpire(String hasExpire) {
        this.hasExpire = hasExpire;
    }

    public String getStartTm() {
        return startTm;
    }

    public void setStartTm(String startTm) {
        this.startTm = startTm;
    }

    public String getEndTm() {
        return endTm;
    }

    public void setEndTm(String endTm) {
        this.endTm = endTm;
    }

    public String getSellTime() {
        return sellTime;
    }

    public void setSellTime(String sellTime) {
        this.sellTime = sellTime;
    }

    public String getIsAvailableHoliday() {
        return isAvailableHoliday;
    }

    public void setIsAvailableHoliday(String isAvailableHoliday) {
        this.isAvailableHoliday = isAvailableHoliday;
    }

    public String getGoodsSelectType() {
        return goodsSelectType;
    }

    public void setGoodsSelectType(String goodsSelectType) {
        this.goodsSelectType = goodsSelectType;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getHasBlackGoods() {
        return hasBlackGoods;
    }

    public void setHasBlackGoods(String hasBlackGoods) {
        this.hasBlackGoods = hasBlackGoods;
    }

    public String getGoodsScope() {
        return goodsScope;
    }

    public void setGoodsScope(String goodsScope) {
        this.goodsScope = goodsScope;
    }

    public String getIsForever() {
        return isForever;
    }

    public void setIsForever(String isForever) {
        this.isForever = isForever;
    }

    /**
     * Returns the live list, so changes made through it change this model.
     */
    public List<Integer> getDayOfWeek() {
        return dayOfWeek;
    }

    /**
     * The list passed in is kept as is. A later parseWithJSON calls clear() on that same object
     * before replacing it.
     */
    public void setDayOfWeek(List<Integer> dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public List<Long> getChargeTypeList() {
        return chargeTypeList;
    }

    /**
     * parseWithJSON passes this exact list object to ArrayUtils, so a list set here is the one
     * filled on the next parse.
     */
    public void setChargeTypeList(List<Long> chargeTypeList) {
        this.chargeTypeList = chargeTypeList;
    }

    public List<Long> getChargeGoodsList() {
        return chargeGoodsList;
    }

    public void setChargeGoodsList(List<Long> chargeGoodsList) {
        this.chargeGoodsList = chargeGoodsList;
    }

    public List<Long> getChargeBlackGoodsList() {
        return chargeBlackGoodsList;
    }

    public void setChargeBlackGoodsList(List<Long> chargeBlackGoodsList) {
        this.chargeBlackGoodsList = chargeBlackGoodsList;
    }

    public String getIsMultiDateFee() {
        return isMultiDateFee;
    }

    public void setIsMultiDateFee(String isMultiDateFee) {
        this.isMultiDateFee = isMultiDateFee;
    }

    public String getMultiDateFeeJson() {
        return multiDateFeeJson;
    }

    public void setMultiDateFeeJson(String multiDateFeeJson) {
        this.multiDateFeeJson = multiDateFeeJson;
    }

    public String getIsUnitTax() {
        return isUnitTax;
    }

    public void setIsUnitTax(String isUnitTax) {
        this.isUnitTax = isUnitTax;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public String getIsDefUse() {
        return isDefUse;
    }

    public void setIsDefUse(String isDefUse) {
        this.isDefUse = isDefUse;
    }

    public String getZeroWipingMethod() {
        return zeroWipingMethod;
    }

    public void setZeroWipingMethod(String zeroWipingMethod) {
        this.zeroWipingMethod = zeroWipingMethod;
    }

    public String getDecimalNum() {
        return decimalNum;
    }

    public void setDecimalNum(String decimalNum) {
        this.decimalNum = decimalNum;
    }


    public TaxDataInfo getTaxDataInfo() {
        return taxDataInfo;
    }

    /**
     * Any object set here is discarded by the next parseWithJSON, which always builds a fresh
     * TaxDataInfo.
     */
    public void setTaxDataInfo(TaxDataInfo taxDataInfo) {
        this.taxDataInfo = taxDataInfo;
    }

    public String getIsCollTax() {
        return isCollTax;
    }

    public void setIsCollTax(String isCollTax) {
        this.isCollTax = isCollTax;
    }

    /**
     * Tax settings nested inside a service-charge rule. The outer parse creates it, sets taxRate,
     * then lets parseWithJSON fill the remaining fields.
     */
    public static class TaxDataInfo extends BaseModel {

        public String taxCode = "";//税费code
        /**
         * Never read from JSON by this class. ServiceChargeModel.parseWithJSON copies chargeScale
         * into it.
         */
        public double taxRate = 0;//税率
        public String pickUpTaxCode = "";//默认自提code
        public double pickUpTaxRate = 0;//默认自提税率
        public String takeOutTaxCode = "";//默认外卖code
        public double takeOutTaxRate = 0;//默认外卖税率
        /**
         * The "1" default applies only before parsing. parseWithJSON stores "" when the key is
         * missing.
         */
        public String allShop = "1";//是否应用所有门店 1应用所有门店、2指定门店

        /**
         * parseWithJSON recomputes this flag from the presence of pickUpTaxRate.
         */
        public boolean isUniformTaxRate = true;//true：普通混点  false：分开选择自提外卖

        /**
         * Reads the tax codes, split rates and shop scope. isUniformTaxRate becomes true when
         * pickUpTaxRate is absent or JSON null. Any present value, even 0, makes it false, so the
         * pickup and take-out rates are then used separately.
         */
        public void parseWithJSON(JSONObject jsonItem) {

            taxCode = jsonItem.optString("taxCode");
            // The 0 fallback covers both missing and non-numeric values. The same applies to
            // takeOutTaxRate.
            pickUpTaxRate = jsonItem.optDouble("pickUpTaxRate", 0);
            pickUpTaxCode = jsonItem.optString("pickUpTaxCode");
            takeOutTaxRate = jsonItem.optDouble("takeOutTaxRate", 0);
            takeOutTaxCode = jsonItem.optString("takeOutTaxCode");
            allShop = jsonItem.optString("allShop");

            // 没有单独的自提税率时视为统一税率
            isUniformTaxRate = jsonItem.isNull("pickUpTaxRate");

        }

        @Override
        public String toString() {
            // isUniformTaxRate is left out of this text.
            return "TaxDataInfo{" +
                    "taxCode='" + taxCode + '\'' +
                    ", taxRate=" + taxRate +
                    ", pickUpTaxCode='" + pickUpTaxCode + '\'' +
                    ", pickUpTaxRate=" + pickUpTaxRate +
                    ", takeOutTaxCode='" + takeOutTaxCode + '\'' +
                    ", takeOutTaxRate=" + takeOutTaxRate +
                    ", allShop='" + allShop + '\'' +
                    '}';
        }
    }

}
