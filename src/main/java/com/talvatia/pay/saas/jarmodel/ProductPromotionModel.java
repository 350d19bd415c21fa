/*
 * Keeps one single-product promotion as an ObjectBox entity. The stored columns are id, goodsId,
 * recUpdTm, promotionId, promotionType, promotionMemo, json and check, and every other field is
 * @Transient. setJson stores the server JSON and immediately runs parseWithJSON, which refills the
 * rule fields and the stored columns that have JSON keys. So after setJson those columns mirror
 * the JSON, and the @Transient rule fields hold values only once parseWithJSON has run on the
 * current json.
 */
package com.talvatia.pay.saas.jarmodel;

import com.google.gson.reflect.TypeToken;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

import org.json.JSONObject;

/**
 * 单品营销活动，json 为服务端原始数据，setJson/parseWithJSON 解析出活动字段
 */
@Entity
public class ProductPromotionModel {
    @Id(assignable = true)
    private long id;
    private long goodsId;
    private String recUpdTm;
    private long promotionId;
    // 01 买n打m折 02 买赠 03 折扣 04 换价 07 折扣价
    private String promotionType;
    private String promotionMemo;
    private String json;
    private boolean check;

    /**
     * Fields from here down are not stored, and parseWithJSON is their only source.
     */
    @Transient
    private String promotionGroup;
    @Transient
    private List<Long> goodsIdList;
    @Transient
    private Map<Long, Long> exchangeGoodsMap;
    @Transient
    private long disStartAmt;
    @Transient
    private int disStartNumber;
    @Transient
    private double goodsDiscount;
    @Transient
    private long goodsDisAmt;
    @Transient
    private long giftGoodsId;
    @Transient
    private int giftGoodsNumber;
    @Transient
    private String everyType;
    @Transient
    private int priority;
    @Transient
    private String vipLimitType;
    @Transient
    private List<String> limitLevelList;
    @Transient
    private String canEnjoyCouponDis;
    @Transient
    private String canEnjoyMemberDis;
    @Transient
    private String isAllGoods;
    @Transient
    private String effectiveTime;
    @Transient
    private String isForever;
    @Transient
    private String hasExpire;
    @Transient
    private String startTm;
    @Transient
    private String endTm;
    @Transient
    private String startHours;
    @Transient
    private String endHours;
    @Transient
    private List<Integer> dayOfWeekArray;
    @Transient
    private String isAvailableHoliday;
    @Transient
    private String favRule;
    @Transient
    private String cashierLimitFlag;
    @Transient
    private int cashierLimitTimes;
    @Transient
    private String timeRule;
    @Transient
    private List<Integer> dayOfMonth;
    @Transient
    private List<String> pauseDateList;

    /**
     * Every key is read with a default: missing numbers become 0 and missing strings become "". A
     * parse failure is printed; fields set before the failure keep their new values and the rest
     * stay unchanged.
     */
    public void parseWithJSON() {
        try {
            JSONObject obj = new JSONObject(json);
            // These five keys feed stored columns, so a JSON without goodsId sets goodsId to 0 and
            // overwrites any earlier value, and a later put saves that 0.
            goodsId = obj.optLong("goodsId");
            promotionId = obj.optLong("promotionId");
            promotionType = obj.optString("promotionType");
            promotionMemo = obj.optString("promotionMemo");
            recUpdTm = obj.optString("recUpdTm");
            promotionGroup = obj.optString("promotionGroup");
            disStartAmt = obj.optLong("disStartAmt");
            disStartNumber = obj.optInt("disStartNumber");
            // goodsDiscount defaults to 0 when the key is absent or its value is not a number.
            goodsDiscount = obj.optDouble("goodsDiscount", 0);
            goodsDisAmt = obj.optLong("goodsDisAmt");
            giftGoodsId = obj.optLong("giftGoodsId");
            giftGoodsNumber = obj.optInt("giftGoodsNumber");
            everyType = obj.optString("everyType");
            priority = obj.optInt("priority");
            vipLimitType = obj.optString("vipLimitType");
            canEnjoyCouponDis = obj.optString("canEnjoyCouponDis");
            canEnjoyMemberDis = obj.optString("canEnjoyMemberDis");
            isAllGoods = obj.optString("isAllGoods");
            effectiveTime = obj.optString("effectiveTime");
            isForever = obj.optString("isForever");
            // The date and hour fields keep the server's text as it is; nothing here converts them
            // to dates.
            hasExpire = obj.optString("hasExpire");
            startTm = obj.optString("startTm");
            endTm = obj.optString("endTm");
            startHours = obj.optString("startHours");
            endHours = obj.optString("endHours");
            isAvailableHoliday = obj.optString("isAvailableHoliday");
            favRule = obj.optString("favRule");
            cashierLimitFlag = obj.optString("cashierLimitFlag");
            cashierLimitTimes = obj.optInt("cashierLimitTimes");
            timeRule = obj.optString("timeRule");
            // List and map fields use fromJson, which leaves them null rather than empty when the
            // key is missing or null.
            goodsIdList = fromJson(obj, "goodsIdList", new TypeToken<List<Long>>() {
            }.getType());
            // JSON object keys are strings, and Gson turns them into Long keys, so {"5":7} becomes
            // the entry 5 → 7.
            exchangeGoodsMap = fromJson(obj, "exchangeGoodsMap", new TypeToken<Map<Long, Long>>() {
            }.getType());
            limitLevelList = fromJson(obj, "limitLevelList", new TypeToken<List<String>>() {
            }.getType());
            dayOfWeekArray = fromJson(obj, "dayOfWeekArray", new TypeToken<List<Integer>>() {
            }.getType());
            dayOfMonth = fromJson(obj, "dayOfMonth", new TypeToken<List<Integer>>() {
            }.getType());
            pauseDateList = fromJson(obj, "pauseDateList", new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * obj.opt gives the raw JSONArray or JSONObject, whose toString is JSON text that Gson parses
     * into the given type. A missing key (null) and JSON null (JSONObject.NULL) both return null,
     * and a value of the wrong shape makes Gson throw, which parseWithJSON catches.
     */
    private static <T> T fromJson(JSONObject obj, String key, Type type) {
        Object value = obj.opt(key);
        return value == null || value == JSONObject.NULL ? null : ObjectJsonMapper.getGson().fromJson(value.toString(), type);
    }

    /**
     * 改价类活动（折扣、换价），价格直接体现在商品上
     */
    public boolean isPriceDiscount() {
        // Type 07 also counts, so types 03, 04 and 07 give true, while 01, 02, null or an empty
        // type give false.
        return "03".equals(promotionType) || "04".equals(promotionType) || "07".equals(promotionType);
    }

    /**
     * True only for the string "1".
     */
    public boolean isHasExpire() {
        return "1".equals(hasExpire);
    }

    /**
     * json is assigned before parsing so that parseWithJSON reads the new text.
     */
    public void setJson(String json) {
        this.json = json;
        parseWithJSON();
    }

    public String getJson() {
        return json;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getRecUpdTm() {
        return recUpdTm;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public String getPromotionMemo() {
        return promotionMemo;
    }

    public boolean isCheck() {
        return check;
    }

    public String getPromotionGroup() {
        return promotionGroup;
    }

    /**
     * Null when the JSON had no goodsIdList key or had null there; empty only for [].
     */
    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    public Map<Long, Long> getExchangeGoodsMap() {
        return exchangeGoodsMap;
    }

    public long getDisStartAmt() {
        return disStartAmt;
    }

    public int getDisStartNumber() {
        return disStartNumber;
    }

    public double getGoodsDiscount() {
        return goodsDiscount;
    }

    public long getGoodsDisAmt() {
        return goodsDisAmt;
    }

    public long getGiftGoodsId() {
        return giftGoodsId;
    }

    public int getGiftGoodsNumber() {
        return giftGoodsNumber;
    }

    public String getEveryType() {
        return everyType;
    }

    public int getPriority() {
        return priority;
    }

    public String getVipLimitType() {
        return vipLimitType;
    }

    public List<String> getLimitLevelList() {
        return limitLevelList;
    }

    public String getCanEnjoyCouponDis() {
        return canEnjoyCouponDis;
    }

    public String getCanEnjoyMemberDis() {
        return canEnjoyMemberDis;
    }

    public String getIsAllGoods() {
        return isAllGoods;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public String getIsForever() {
        return isForever;
    }

    public String getStartTm() {
        return startTm;
    }

    public String getEndTm() {
        return endTm;
    }

    public String getStartHours() {
        return startHours;
    }

    public String getEndHours() {
        return endHours;
    }

    public List<Integer> getDayOfWeekArray() {
        return dayOfWeekArray;
    }

    public String getIsAvailableHoliday() {
        return isAvailableHoliday;
    }

    public String getFavRule() {
        return favRule;
    }

    public String getCashierLimitFlag() {
        return cashierLimitFlag;
    }

    public int getCashierLimitTimes() {
        return cashierLimitTimes;
    }

    public String getTimeRule() {
        return timeRule;
    }

    public List<Integer> getDayOfMonth() {
        return dayOfMonth;
    }

    public List<String> getPauseDateList() {
        return pauseDateList;
    }
}
