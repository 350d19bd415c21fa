/*
 * Represents a product's spec group, stored as raw JSON text plus a list of option items parsed
 * from that text. setJson parses at once, and getDetailList parses lazily while the list is still
 * null. Parsing rebuilds the item list, tags each item with this group's specTempId, and takes a
 * sort value from the JSON's reserve1. updateDetailSellState rewrites the stored JSON text in
 * place and leaves detailList as it was.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.utils.IgnoreAnnotation;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopSpecModel extends DBBaseModel {

    /**
     * 类型ID
     */
    private long specTempId;
    /**
     * 规格名称
     */
    private String specName;
    private long relateSpecTempId;
    @Expose(deserialize = false, serialize = false)
    private String reserve1;
    private String specType;
    /**
     * 0代表单选 1代表多选
     */
    @Expose(deserialize = false, serialize = false)
    private String multiChoice;
    private List<ShopSpecItemModel> detailList = null;

    /**
     * Starts at 0 and is overwritten by parseWithJSON whenever the JSON's reserve1 is non-empty.
     */
    @IgnoreAnnotation
    @Expose(deserialize = false, serialize = false)
    private long sort = 0;

    /**
     * Starts true until setClick changes it.
     */
    @IgnoreAnnotation
    private boolean isClick = true;

    /**
     * json对象字符串
     **/
    private String json;


    public long getSpecTempId() {
        return specTempId;
    }

    public void setSpecTempId(long specTempId) {
        this.specTempId = specTempId;
    }

    public long getSort() {
        return sort;
    }

    /**
     * Unboxes the argument into the primitive field, so passing null throws NullPointerException.
     */
    public void setSort(Long sort) {
        this.sort = sort;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public List<ShopSpecItemModel> getDetailList() {

        // Parses only while the list is null. Once any parse or setDetailList has given it a list,
        // later changes to the JSON are not picked up here.
        if (detailList == null) {
            parseWithJSON();
        }

        return detailList;
    }

    public void setDetailList(List<ShopSpecItemModel> detailList) {
        this.detailList = detailList;
    }

    public String getJson() {
        return json;
    }

    /**
     * Parses at once using the current specTempId, so setSpecTempId must run first; otherwise
     * every item is tagged with the old or zero group id.
     */
    public void setJson(String json) {
        this.json = json;

        //规格解析
        parseWithJSON();
    }

    public void setMultiChoice(String multiChoice) {
        this.multiChoice = multiChoice;
    }

    public String getMultiChoice() {
        return multiChoice;
    }

    public String getSpecType() {
        return specType;
    }

    public void setSpecType(String specType) {
        this.specType = specType;
    }

    public long getRelateSpecTempId() {
        return relateSpecTempId;
    }

    public void setRelateSpecTempId(long relateSpecTempId) {
        this.relateSpecTempId = relateSpecTempId;
    }

    /**
     * Any failure, such as malformed JSON or an object with neither array key, is printed and
     * swallowed. That leaves detailList empty but non-null, and sort keeps its previous value.
     */
    @Override
    public void parseWithJSON() {
        if (detailList == null) {
            detailList = new ArrayList<>();
        }

        // Clearing is needed because a list reused from an earlier parse would otherwise keep the
        // old items next to the new ones.
        detailList.clear();
        try {
            JSONObject json = new JSONObject(this.json);

            // 明细列表可能在 detailList 或 specDetailTemps 下
            JSONArray array = null;
            // The detailList key takes precedence when present. If it is present but not an array,
            // optJSONArray returns null and the loop below throws, and the catch handles it.
            if (json.has("detailList")) {
                array = json.optJSONArray("detailList");
            } else {
                array = json.optJSONArray("specDetailTemps");
            }

            for (int i = 0; i < array.length(); i++) {
                ShopSpecItemModel item = new ShopSpecItemModel();
                item.parseWithJSON(array.optJSONObject(i));
                item.setSpecTempId(specTempId);
                detailList.add(item);
            }

            // The sort value comes from reserve1 inside the JSON text, not from the reserve1
            // field. For example "reserve1":"3" gives sort 3, while a non-numeric value throws
            // after the items have already been added.
            String sortStr = json.optString("reserve1");
            if(!TextUtils.isEmpty(sortStr)){
                sort = Long.parseLong(sortStr);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Identifies this record by its spec group id.
     */
    @Override
    public long getId() {
        return specTempId;
    }

    /**
     * Searches only the specDetailTemps array and marks only the first item whose detailTempId
     * matches, writing "1" or "0". The whole object is then serialized back into json, even when
     * nothing matched. detailList is not rebuilt, and a missing array ends in a swallowed
     * exception.
     */
    public void updateDetailSellState(long detailId, boolean isSellOut) {
        try {
            JSONObject json = new JSONObject(this.json);

            JSONArray array = json.optJSONArray("specDetailTemps");
            for (int i = 0; i < array.length(); i++) {
                JSONObject subJO = array.optJSONObject(i);
                ShopSpecItemModel item = new ShopSpecItemModel();
                item.parseWithJSON(subJO);
                if (item.getDetailTempId() == detailId) {
                    subJO.put("isSellOut", isSellOut ? "1" : "0");
                    break;
                }
            }

            this.json = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
