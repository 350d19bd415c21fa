/*
 * One goods line under a meal standard: goods id and name, the standard's id and name, a price
 * held as a long and a selected count. It can be built from a LevelProductModel with one of its
 * MealUserInfoModel entries, read from a JSONObject, or written to one under the same six keys.
 * toJSONObject output therefore parses back through parseWithJSON to the same values, except that
 * a null name comes back as an empty string. getId reports mealStdId, so lines sharing a standard
 * share an id.
 */
package com.talvatia.pay.saas.jarmodel;

import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.saas.model.LevelProductModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailStandardModel extends DBBaseModel {

    @Override
    public long getId() {
        return mealStdId;
    }

    /**
     * Keeps list order, and an empty list gives an empty array. A null list or null element throws
     * NullPointerException.
     */
    public static JSONArray toJSONArray(List<DetailStandardModel> list){
        JSONArray array = new JSONArray();
        for (DetailStandardModel model:list) {
            array.put(model.toJSONObject());
        }
        return array;
    }

    public DetailStandardModel(){}

    /**
     * Goods fields come from pModel and standard fields from sModel, so both must be non-null.
     */
    public DetailStandardModel(LevelProductModel pModel, LevelProductModel.MealUserInfoModel sModel){
        goodsId = pModel.getGoodsId();
        goodsName = pModel.getGoodsName();
        mealStdName = sModel.getMealStdName();
        mealStdId = sModel.getMealStdId();
        standardGoodsPrice = sModel.getStandardGoodsPrice();
        selectCount = sModel.getSelectCount();
    }

    /**
     * Missing keys give 0 or "".
     */
    public void parseWithJSON(JSONObject obj){
        // Keys present but not numeric or coercible to a number also fall back to 0.
        goodsId = obj.optLong("goodsId");
        mealStdName = obj.optString("mealStdName");
        mealStdId = obj.optLong("mealStdId");
        standardGoodsPrice = obj.optLong("standardGoodsPrice");
        goodsName = obj.optString("goodsName");
        selectCount = obj.optInt("selectCount");
    }

    @Override
    public JSONObject toJSONObject(){
        JSONObject obj = new JSONObject();
        try {
            obj.put("goodsId",goodsId);
            // JSONObject.put with a null value removes the key, so a null name is simply absent
            // and parseWithJSON reads it back as "".
            obj.put("mealStdName",mealStdName);
            obj.put("mealStdId",mealStdId);
            obj.put("standardGoodsPrice",standardGoodsPrice);
            obj.put("goodsName",goodsName);
            obj.put("selectCount",selectCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public String toString() {
        // Name fields are quoted and numbers are bare, matching DBOrderModel's toString style.
        return "{" +
                "goodsId=" + goodsId +
                ", mealStdName='" + mealStdName + '\'' +
                ", mealStdId=" + mealStdId +
                ", standardGoodsPrice=" + standardGoodsPrice +
                ", goodsName='" + goodsName + '\'' +
                ", selectCount=" + selectCount +
                '}';
    }

    private long goodsId;

    private String mealStdName;

    private long mealStdId;

    private long standardGoodsPrice;

    private String goodsName;

    private int selectCount;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getMealStdName() {
        return mealStdName;
    }

    public void setMealStdName(String mealStdName) {
        this.mealStdName = mealStdName;
    }

    public long getMealStdId() {
        return mealStdId;
    }

    public void setMealStdId(long mealStdId) {
        this.mealStdId = mealStdId;
    }

    public long getStandardGoodsPrice() {
        return standardGoodsPrice;
    }

    public void setStandardGoodsPrice(long standardGoodsPrice) {
        this.standardGoodsPrice = standardGoodsPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }
}
