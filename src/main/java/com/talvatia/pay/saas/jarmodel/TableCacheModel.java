/*
 * Keeps a per-table snapshot of an order's identifiers and selected discounts, with the discounts
 * serialised into the json string. Each updateData overload rebuilds the in-memory jsonObject from
 * scratch and writes the same four array keys: selectMemberDisTypeList, selectCouponList,
 * selectDiscountList and groupPayList. One overload reads an order and its discount model, and the
 * other reads separate request-side selections. updateJson then adds the identifier fields to that
 * object and stores its text in json. jsonObject starts out null, so updateJson needs an earlier
 * updateData or setJsonObject call.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.saas.model.OrderDisModel;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.req.CashierDisRequireData;
import com.talvatia.saas.order.client.data.req.FullOrderDisRequireData;
import com.talvatia.saas.order.client.data.req.GroupPayRequireData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain data holder on DBBaseModel; getId is the only override shown, and it returns the id set
 * through setId.
 */
public class TableCacheModel extends DBBaseModel {
    private long id;
    private long orderNo;
    private String thirdOrderNo = "";
    private String tableTalvatiaId = "";
    private String openId = "";
    private String phone = "";
    /**
     * Starts as true; updateJson never writes it into the JSON, and toString leaves it out.
     */
    private boolean isHeavy = true;
    /**
     * Serialised form of jsonObject, produced by updateJson; it stays empty until then, and
     * TableDiscountInfoModel.parseData skips parsing when it is empty.
     */
    private String json = "";

    private JSONObject jsonObject;//json对象，无需入库

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public boolean isHeavy() {
        return isHeavy;
    }

    public void setHeavy(boolean heavy) {
        isHeavy = heavy;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * Overwrites the four identifier keys on the current jsonObject and then serialises the whole
     * object; phone and isHeavy are not written. Because updateData replaces jsonObject entirely,
     * this must run after it for the identifiers to reach json.
     */
    public void updateJson() {
        try {
            jsonObject.put("openId", openId);
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("thirdOrderNo", thirdOrderNo);
            jsonObject.put("tableTalvatiaId", tableTalvatiaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a caught JSONException, so json still reflects whatever keys were put
        // before the failure.
        json = jsonObject.toString();
    }

    /**
     * Builds from a live order: disModel is dereferenced without a check and must be non-null,
     * while orderModel may be null, which leaves groupPayList empty. Any earlier contents of
     * jsonObject, including identifiers from updateJson, are discarded.
     */
    public void updateData(OrderModel orderModel, OrderDisModel disModel) throws Exception {
        jsonObject = new JSONObject();

        JSONArray selectMemberDisTypeList = new JSONArray();
        // Empty values and "00" are dropped, so a type of "00" with an extra of "05" gives ["05"];
        // the key is written even when the array is empty.
        if (!TextUtils.isEmpty(disModel.getDiscountType()) && !"00".equals(disModel.getDiscountType())) {
            selectMemberDisTypeList.put(disModel.getDiscountType());
        }
        if (!TextUtils.isEmpty(disModel.getDiscountTypeExtra()) && !"00".equals(disModel.getDiscountTypeExtra())) {
            selectMemberDisTypeList.put(disModel.getDiscountTypeExtra());
        }
        jsonObject.put("selectMemberDisTypeList", selectMemberDisTypeList);

        JSONArray selectCouponList = new JSONArray();
        // Each coupon becomes {"id": couponId, "num": disSum}; a null or empty list still writes
        // an empty array.
        if (disModel.getCrmDisCouponList() != null && !disModel.getCrmDisCouponList().isEmpty()) {
            for (OrderDisModel.OrderCouponInfoModel couponItem:disModel.getCrmDisCouponList()) {
                JSONObject item = new JSONObject();
                item.put("id", couponItem.getCouponId());
                item.put("num", couponItem.getDisSum());
                selectCouponList.put(item);
            }
        }
        jsonObject.put("selectCouponList", selectCouponList);

        JSONArray selectDiscountList = new JSONArray();
        if (disModel.getCashierDisList() != null && !disModel.getCashierDisList().isEmpty()) {
            // Cashier discounts use the same id/num shape as coupons, taking cashierDiscountId and
            // cashierDiscountNum.
            for (OrderDisModel.CashierOrderDisModel disItem : disModel.getCashierDisList()) {
                JSONObject item = new JSONObject();
                item.put("id", disItem.getCashierDiscountId());
                item.put("num", disItem.getCashierDiscountNum());
                selectDiscountList.put(item);
            }
        }
        jsonObject.put("selectDiscountList", selectDiscountList);

        JSONArray groupPayList = new JSONArray();
        // Flattens the map into one array: every entry of every list becomes an object tagged with
        // its map key as groupPayType. A key "A" holding two entries yields two objects, both with
        // groupPayType "A"; null or empty lists add nothing.
        if (orderModel != null && orderModel.getGroupPayMap() != null && !orderModel.getGroupPayMap().isEmpty()) {
            for (String key:orderModel.getGroupPayMap().keySet()) {
                List<GroupPayModel> groupPayList2 = orderModel.getGroupPayMap().get(key);
                if (groupPayList2 == null || groupPayList2.isEmpty()) {
                    continue;
                }
                for (GroupPayModel groupPayItem:groupPayList2) {
                    JSONObject item = new JSONObject();
                    item.put("groupPayType", key);
                    item.put("cashierDiscountId", groupPayItem.getCashierDiscountId());
                    item.put("cashierCouponId", groupPayItem.getCashierCouponId());
                    item.put("cashierDiscountName", groupPayItem.getCashierDiscountName());
                    item.put("cashierDiscountNum", groupPayItem.getCashierDiscountNum());
                    item.put("actualReceipts", groupPayItem.getActualReceipts());
                    item.put("faceValue", groupPayItem.getFaceValue());
                    groupPayList.put(item);
                }
            }
        }
        jsonObject.put("groupPayList", groupPayList);
    }

    /**
     * Builds the same keys from request-side data and adds cashierDisRequireData, holding the
     * result of ObjectJsonMapper.toJson, when disData is non-null. selectCouponMap and
     * selectDiscountListMap are read without a null check, so they must not be null; the other
     * inputs may be.
     */
    public void updateData(
            HashMap<Long, Long> selectCouponMap,
            List<String> selectMemberDisTypeList,
            CashierDisRequireData disData,
            LinkedHashMap<Long, FullOrderDisRequireData> selectDiscountListMap,
            LinkedHashMap<String, GroupPayRequireData> groupPayListMap) throws Exception {
        jsonObject = new JSONObject();

        if (disData != null) {
            jsonObject.put("cashierDisRequireData", ObjectJsonMapper.toJson(disData));
        }

        JSONArray selectMemberDisTypeList2 = new JSONArray();
        if (selectMemberDisTypeList != null && selectMemberDisTypeList.size() > 0) {
            for (String item:selectMemberDisTypeList) {
                // Uses the same filter as the other overload, skipping empty strings and "00".
                if (TextUtils.isEmpty(item)) {
                    continue;
                }
                if("00".equals(item)){
                    continue;
                }
                selectMemberDisTypeList2.put(item);
            }
        }
        jsonObject.put("selectMemberDisTypeList", selectMemberDisTypeList2);

        JSONArray selectCouponList = new JSONArray();
        if (selectCouponMap.size() > 0) {
            // The map key is the coupon id and the value is its count, so {7=2} becomes
            // {"id":7,"num":2}; array order follows HashMap iteration and is unspecified.
            for (long couponId : selectCouponMap.keySet()) {
                JSONObject item = new JSONObject();
                item.put("id", couponId);
                item.put("num", selectCouponMap.get(couponId));
                selectCouponList.put(item);
            }
        }
        jsonObject.put("selectCouponList", selectCouponList);

        JSONArray selectDiscountList = new JSONArray();
        if (selectDiscountListMap.size() > 0) {
            // Map keys are ignored: the id comes from each value's getDisId, in the
            // LinkedHashMap's insertion order.
            for (FullOrderDisRequireData disItem:selectDiscountListMap.values()) {
                JSONObject item = new JSONObject();
                item.put("id", disItem.getDisId());
                item.put("num", disItem.getDisNum());
                selectDiscountList.put(item);
            }
        }
        jsonObject.put("selectDiscountList", selectDiscountList);

        JSONArray groupPayList = new JSONArray();
        if (groupPayListMap != null && groupPayListMap.size() > 0) {
            for (String key:groupPayListMap.keySet()) {
                // Every value and its detail list must be non-null, because neither is checked.
                // Each detail becomes one object tagged with the map key, and its getDisId fills
                // cashierDiscountId.
                List<GroupPayDetail> disList = groupPayListMap.get(key).getGroupPayInfoList();
                for (GroupPayDetail disItem:disList) {
                    JSONObject item = new JSONObject();
                    item.put("groupPayType", key);
                    item.put("cashierDiscountId", disItem.getDisId());
                    item.put("cashierCouponId", disItem.getCashierCouponId());
                    item.put("cashierDiscountName", disItem.getCashierDiscountName());
                    item.put("cashierDiscountNum", disItem.getCashierDiscountNum());
                    item.put("actualReceipts", disItem.getActualReceipts());
                    item.put("faceValue", disItem.getFaceValue());
                    groupPayList.put(item);
                }
            }
        }
        jsonObject.put("groupPayList", groupPayList);
    }

    /**
     * Leaves out id, phone and isHeavy.
     */
    @Override
    public String toString() {
        return "TableCacheModel{" +
                "orderNo=" + orderNo +
                ", thirdOrderNo='" + thirdOrderNo + '\'' +
                ", tableTalvatiaId='" + tableTalvatiaId + '\'' +
                ", openId='" + openId + '\'' +
                ", json='" + json + '\'' +
                '}';
    }
}
