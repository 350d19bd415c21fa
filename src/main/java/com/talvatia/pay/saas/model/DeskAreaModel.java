/*
 * Stores one dining area in ObjectBox under areaId and carries area rules that are kept only
 * inside the json column. parseResponse reads a server object: it fills the stored columns, fills
 * the rule fields (must-add goods, controlled categories, minimum-spend goods, amount and type,
 * deposit flag) and then keeps the whole object as json. Those rule fields are transient, so after
 * an entity is loaded from the store, parseWithJSON() must run before they hold anything. The
 * parse reads them back from json. The three eating-model checks compare eatingModel against fixed
 * codes.
 */
package com.talvatia.pay.saas.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.annotation.Unique;

import org.json.JSONArray;
import org.json.JSONObject;

@Entity
public class DeskAreaModel extends DBBaseModel {

    /**
     * The key is assignable, so the areaId taken from the response is stored as given; the cursor
     * then writes whatever id put returns back into this field.
     */
    @Id(assignable = true)
    @Unique
    private long areaId;//主键id
    private String areaName;// 区域名称
    private long areaSn;// 区域编码数字
    private String areaState;// 区域状态
    /**
     * Not stored and not set by either parser; it only changes through setDeskCount.
     */
    @Transient
    @Expose(deserialize = false, serialize = false)
    private long deskCount;
    /**
     * The "00" default holds only until parseResponse, which writes the empty string when the
     * response has no eatingModel key.
     */
    private String eatingModel="00";
    /**
     * The full server object as text; the transient rule fields below exist in the store only
     * inside this string.
     */
    private String json;
    //必添商品
    @Transient
    private List<Long> mustGoodIds;
    //受控商品分类
    @Transient
    private List<Long> areaTypeIds;
    //最低消费商品id
    @Transient
    private List<Long> minCostGoodIds;
    //最低消费金额
    @Transient
    private long minCostAmt=0;
    @Transient
    private String minCostType;
    @Transient
    private String supportDeposit;

    @Override
    public void parseWithJSON() {
        // Runs the parent's handling first, then rebuilds the transient fields from json; a null
        // or malformed json throws inside the try and is only printed, leaving those fields as
        // they were.
        super.parseWithJSON();
        try {
            JSONObject map = new JSONObject(json);
            parseWithJSON(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Missing keys give 0 or the empty string. Each list is created only from a non-empty array;
     * otherwise the field keeps its previous value, which is null on a fresh object. Example:
     * mustAddGoodsList [{goodsId:7},{goodsId:9}] gives mustGoodIds [7, 9].
     */
    private void parseWithJSON(JSONObject map) {
        minCostAmt=map.optLong("minCostAmt");
        minCostType=map.optString("minCostType");
        supportDeposit=map.optString("supportDeposit");
        JSONArray array=map.optJSONArray("mustAddGoodsList");
        if (array!=null&&array.length()>0){
            mustGoodIds=new ArrayList<>(array.length());
            for (int j = 0; j < array.length(); j++) {
                JSONObject nObj =  array.optJSONObject(j);
                mustGoodIds.add(nObj.optLong("goodsId"));
            }
        }
        array=map.optJSONArray("limitGoodsGroupList");
        if (array!=null&&array.length()>0){
            areaTypeIds=new ArrayList<>(array.length());
            for (int j = 0; j < array.length(); j++) {
                JSONObject nObj = array.optJSONObject(j);
                areaTypeIds.add(nObj.optLong("typeId"));
            }
        }
        array=map.optJSONArray("minCostGoodsList");
        if (array!=null&&array.length()>0){
            minCostGoodIds=new ArrayList<>(array.length());
            for (int j = 0; j < array.length(); j++) {
                JSONObject nObj =  array.optJSONObject(j);
                minCostGoodIds.add(nObj.optLong("goodsId"));
            }
        }
    }

    /**
     * Order matters: the transient fields are parsed from the same object, and json is assigned
     * last, so a later parseWithJSON() on the loaded entity yields the same values.
     */
    public void parseResponse(JSONObject map) {
        areaId = map.optLong("areaId");
        areaName = map.optString("areaName");
        areaSn = map.optLong("areaSn");
        areaState = map.optString("areaState");
        eatingModel= map.optString("eatingModel");
        parseWithJSON(map);
        json=map.toString();
    }

    @Override
    public long getId() {
        return areaId;
    }
    public long getAreaId() {
        return this.areaId;
    }
    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }
    public String getAreaName() {
        return this.areaName;
    }
    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
    public long getAreaSn() {
        return this.areaSn;
    }
    public void setAreaSn(Long areaSn) {
        this.areaSn = areaSn;
    }
    public String getAreaState() {
        return this.areaState;
    }
    public void setAreaState(String areaState) {
        this.areaState = areaState;
    }

    public long getDeskCount() {
        return deskCount;
    }

    public void setDeskCount(long deskCount) {
        this.deskCount = deskCount;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public List<Long> getMustGoodIds() {
        return mustGoodIds;
    }

    public List<Long> getAreaTypeIds() {
        return areaTypeIds;
    }

    public List<Long> getMinCostGoodIds() {
        return minCostGoodIds;
    }

    public long getMinCostAmt() {
        return minCostAmt;
    }

    public String getEatingModel() {
        return eatingModel;
    }

    public void setEatingModel(String eatingModel) {
        this.eatingModel = eatingModel;
    }

    public String getMinCostType() {
        return minCostType;
    }

    public String getSupportDeposit() {
        return supportDeposit;
    }

    /**
     * Each check matches one code: "00", "02" or "01". Any other value, including the empty string
     * parseResponse stores for a missing key, makes all three false.
     */
    public boolean isOrderAfterPay(){
        return "00".equals(eatingModel);
    }
    public boolean isAllBefourPay(){
        return "02".equals(eatingModel);
    }
    public boolean isOnlyWxBefourPay(){
        return "01".equals(eatingModel);
    }
}
