/*
 * Stores a product's sale-period JSON in ObjectBox under a caller-set id, together with goodsId;
 * only id, goodsId and json are persisted. parseWithJSON reads the period fields out of json into
 * the @Transient fields, so those fields hold values only after it has run.
 */
package com.talvatia.pay.saas.jarmodel;

import com.google.gson.reflect.TypeToken;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;

import java.util.List;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

import org.json.JSONObject;

/**
 * 商品（套餐）销售时段，json 为服务端原始数据，parseWithJSON 解析出时段字段
 */
@Entity
public class ProductExpireModel {
    @Id(assignable = true)
    private long id;
    private long goodsId;
    private String json;

    @Transient
    private String hasExpire;
    @Transient
    private String startTm;// "2015-04-02"
    @Transient
    private String endTm;
    @Transient
    private List<Integer> dayOfWeekArray;
    @Transient
    private List<String> moreHoursList;// ["08:00-11:00"]
    @Transient
    private String isAvailableHoliday;

    /**
     * Missing string keys come back as empty strings, and missing lists fall back to "[]" and
     * parse to empty lists. For {"hasExpire":"1","dayOfWeekArray":[1,3]} the result is isHasExpire
     * true, days [1,3] and an empty moreHoursList. A failure is printed, and fields set before it
     * keep their new values.
     */
    public void parseWithJSON() {
        try {
            JSONObject obj = new JSONObject(json);
            hasExpire = obj.optString("hasExpire");
            startTm = obj.optString("startTm");
            endTm = obj.optString("endTm");
            isAvailableHoliday = obj.optString("isAvailableHoliday");
            dayOfWeekArray = ObjectJsonMapper.getGson().fromJson(obj.optString("dayOfWeekArray", "[]"), new TypeToken<List<Integer>>() {
            }.getType());
            moreHoursList = ObjectJsonMapper.getGson().fromJson(obj.optString("moreHoursList", "[]"), new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the exact string "1" counts, so the "" that a missing key gives is false.
     */
    public boolean isHasExpire() {
        return "1".equals(hasExpire);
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

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getStartTm() {
        return startTm;
    }

    public String getEndTm() {
        return endTm;
    }

    public List<Integer> getDayOfWeekArray() {
        return dayOfWeekArray;
    }

    public List<String> getMoreHoursList() {
        return moreHoursList;
    }

    public String getIsAvailableHoliday() {
        return isAvailableHoliday;
    }
}
