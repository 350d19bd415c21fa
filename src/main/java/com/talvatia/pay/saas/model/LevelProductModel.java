/*
 * Turns a package (set-meal) product record into a main goods id and name, plus two lists parsed
 * from the record's JSON: the component goods and the user meal standards. parseWithProductModel
 * fills both lists. It also rebuilds goodsIdList so that slot i holds the goods id of
 * levelProductList entry i, provided that list was empty beforehand. Each MealUserInfoModel keeps
 * a mutable selectCount, and reset() on the outer model returns every one of them to zero. The
 * nested models read their fields from one JSON object with the lenient opt accessors, so missing
 * keys give defaults instead of errors.
 */
package com.talvatia.pay.saas.model;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品套餐的model
 */
public class LevelProductModel extends BaseModel {
    /**
     * 都是根据主商品进行取值
     */
    private long goodsId;
    private String goodsName;
    /**
     * Starts empty and only grows: parseWithProductModel appends to it, and reset() walks it to
     * set every selectCount to zero.
     */
    private List<MealUserInfoModel> userList = new LinkedList<>();
    /**
     * Component goods in the order of the relataStandardGoodsList array; each parse appends to
     * this list rather than replacing it.
     */
    private List<LevelProductInfoModel> levelProductList = new LinkedList<>();
    // 记录所有的商品id
    private Long[] goodsIdList = new Long[]{};
    private List<ProductTypeModel> productTypeList = new LinkedList<>();

    /**
     * One component of the package, read from a single element of relataStandardGoodsList.
     */
    public static class LevelProductInfoModel extends BaseModel {
        private long goodsId;
        private long goodsIndex;
        private double goodsNumber;
        private double limitPerNumber;
        private double limitTableNumber;
        private String goodsType; // "3" 必选 "1" 可选
        private String isOrderFrequencyLimit;// 校验点餐份数和加菜份数（1：不校验， 0：校验）

        public void parseWithJSON(JSONObject jsonObject) {
            // Missing numeric keys fall back to org.json defaults: 0 for the long fields and NaN
            // for the double fields, so a NaN goodsNumber means the key was absent.
            goodsId = jsonObject.optLong("goodsId");
            goodsIndex = jsonObject.optLong("goodsIndex");
            goodsNumber = jsonObject.optDouble("goodsNumber");
            limitPerNumber = jsonObject.optDouble("limitPerNumber");
            limitTableNumber = jsonObject.optDouble("limitTableNumber");
            goodsType = jsonObject.optString("goodsType");
            // Defaults to "1" when the key is absent, which by the field's note means the order
            // and add-dish counts are not checked.
            isOrderFrequencyLimit = jsonObject.optString("isOrderFrequencyLimit", "1");
        }

        public void reset() {

        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public long getGoodsIndex() {
            return goodsIndex;
        }

        public void setGoodsIndex(long goodsIndex) {
            this.goodsIndex = goodsIndex;
        }

        public double getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(double goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public double getLimitPerNumber() {
            return limitPerNumber;
        }

        public void setLimitPerNumber(double limitPerNumber) {
            this.limitPerNumber = limitPerNumber;
        }

        public double getLimitTableNumber() {
            return limitTableNumber;
        }

        public void setLimitTableNumber(double limitTableNumber) {
            this.limitTableNumber = limitTableNumber;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getIsOrderFrequencyLimit() {
            return isOrderFrequencyLimit;
        }
    }

    /**
     * 用户套餐信息
     */
    public static class MealUserInfoModel extends BaseModel {
        private long mealStdId;
        private long standardGoodsPrice;
        private String mealStdName;
        /**
         * Client-side counter that is not read from JSON; parseWithJSON leaves it alone and
         * reset() sets it back to 0.
         */
        public int selectCount = 0;//数量控制

        public void parseWithJSON(JSONObject jsonObject) {
            // Missing keys give 0 for the id and the price and an empty string for the name.
            mealStdId = jsonObject.optLong("mealStdId");
            standardGoodsPrice = jsonObject.optLong("standardGoodsPrice");
            mealStdName = jsonObject.optString("mealStdName");
        }

        public void reset() {
            selectCount = 0;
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

        public String getMealStdName() {
            return mealStdName;
        }

        public void setMealStdName(String mealStdName) {
            this.mealStdName = mealStdName;
        }

        public int getSelectCount() {
            return selectCount;
        }

        public void setSelectCount(int selectCount) {
            this.selectCount = selectCount;
        }
    }

    public void parseWithProductModel(ProductModel productModel) {
        goodsId = productModel.getGoodsId();
        goodsName = productModel.getGoodsName();
        try {
            // productModel.getJson() must hold a JSON object; malformed text throws here, and the
            // catch below leaves both lists unchanged.
            JSONObject jsonObject = new JSONObject(productModel.getJson());
            JSONArray levelProductListJsonArray = jsonObject.optJSONArray("relataStandardGoodsList");
            // Resized to the array length on each call. If relataStandardGoodsList is absent,
            // optJSONArray gives null, the length call throws, and the catch skips the user list
            // as well.
            goodsIdList = new Long[levelProductListJsonArray.length()];
            for (int i = 0; i < levelProductListJsonArray.length(); i++) {
                JSONObject subObject = levelProductListJsonArray.optJSONObject(i);
                LevelProductInfoModel subProductModel = new LevelProductInfoModel();
                // An element that is not a JSON object comes back null from optJSONObject;
                // parseWithJSON then throws, and parsing stops with only the earlier entries kept.
                subProductModel.parseWithJSON(subObject);
                levelProductList.add(subProductModel);
                goodsIdList[i] = subProductModel.getGoodsId();
            }
            // Reached only after every component parsed, so a failure above leaves userList
            // untouched.
            JSONArray productStandardArray = jsonObject.optJSONArray("scteGoodsStandardInfoList");
            for (int i = 0; i < productStandardArray.length(); i++) {
                JSONObject subObject = productStandardArray.optJSONObject(i);
                MealUserInfoModel mealUserInfoModel = new MealUserInfoModel();
                mealUserInfoModel.parseWithJSON(subObject);
                userList.add(mealUserInfoModel);
            }
        } catch (Exception e) {
        }
    }

    public boolean isNormal() {
        // True when goodsId is zero or negative, for example on a fresh model that was never
        // parsed.
        return goodsId <= 0;
    }


    /**
     * 重置所有的数量
     */
    public void reset() {
        // The null check covers a list set to null through setUserList; an empty list needs no
        // work.
        if (userList == null || userList.isEmpty()) return;
        for (MealUserInfoModel mealUserInfoModel : userList) {
            mealUserInfoModel.reset();
        }
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public List<MealUserInfoModel> getUserList() {
        return userList;
    }

    public void setUserList(List<MealUserInfoModel> userList) {
        this.userList = userList;
    }

    public List<LevelProductInfoModel> getLevelProductList() {
        return levelProductList;
    }

    public void setLevelProductList(List<LevelProductInfoModel> levelProductList) {
        this.levelProductList = levelProductList;
    }

    public Long[] getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(Long[] goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public List<ProductTypeModel> getProductTypeList() {
        return productTypeList;
    }

    public void setProductTypeList(List<ProductTypeModel> productTypeList) {
        this.productTypeList = productTypeList;
    }
}
