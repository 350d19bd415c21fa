/*
 * Checks whether a stored TableCacheModel still belongs to the current order and, if it does,
 * parses its cached JSON. It can also create new cache models from an order or a desk and copy
 * member identity into them. parseData's outcome is read afterwards through isDiff and
 * getJsonObject.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;

import org.json.JSONObject;

public class TableDiscountInfoModel {
    private JSONObject jsonObject;
    private boolean isDiff = false;

    private MemberInfoModel memberInfoModel;

    public MemberInfoModel getMemberInfoModel() {
        return memberInfoModel;
    }

    public void setMemberInfoModel(MemberInfoModel memberInfoModel) {
        this.memberInfoModel = memberInfoModel;
    }

    public boolean isDiff() {
        return isDiff;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    /**
     * A null cacheModel returns early and leaves isDiff and jsonObject unchanged. Order numbers
     * are compared only when the cached one is above zero and the order reports a valid number.
     * Third-party numbers are compared only when the order's is non-empty, against a cached value
     * that defaults to "". On a mismatch, jsonObject keeps its earlier value; malformed cached
     * JSON throws JSONException.
     */
    public void parseData(TableCacheModel cacheModel, OrderModel orderModel) throws Exception {
        if (cacheModel == null) {
            return;
        }

        if (orderModel != null) {
            if (cacheModel.getOrderNo() > 0 && orderModel.isVaildOrderNo() && orderModel.getOrderNo() != cacheModel.getOrderNo()) {
                isDiff = true;
                return;
            }

            if (!TextUtils.isEmpty(orderModel.getThirdOrderNo())&& !orderModel.getThirdOrderNo().equals(cacheModel.getThirdOrderNo())) {
                isDiff = true;
                return;
            }
        }

        isDiff = false;
        if (TextUtils.isEmpty(cacheModel.getJson())) {
            return;
        }

        jsonObject = new JSONObject(cacheModel.getJson());
    }

    /**
     * The order takes precedence over the desk, and null is returned only when both are missing.
     * Only identifiers are set, so json stays empty until updateData and updateJson run.
     */
    public TableCacheModel packageData(DeskInfoModel deskInfoModel, OrderModel orderModel) {
        if (deskInfoModel == null && orderModel == null) {
            return null;
        }

        TableCacheModel cacheModel = new TableCacheModel();
        if (orderModel != null) {
            cacheModel.setOrderNo(orderModel.getOrderNo());
            cacheModel.setThirdOrderNo(orderModel.getThirdOrderNo());
            cacheModel.setTableTalvatiaId(orderModel.getTableTalvatiaId());
        } else {
            cacheModel.setOrderNo(deskInfoModel.getOrderNo());
            cacheModel.setThirdOrderNo(deskInfoModel.getThirdOrderNo());
            // The desk's termId is stored as tableTalvatiaId.
            cacheModel.setTableTalvatiaId(deskInfoModel.getTermId());
        }

        return cacheModel;
    }

    /**
     * Copies openId and phone only when a member is given; this object's own memberInfoModel field
     * is left untouched.
     */
    public void packageMemberInfo(TableCacheModel cacheModel, MemberInfoModel memberInfoModel) {
        if (cacheModel == null) {
            return;
        }
        if (memberInfoModel != null) {
            cacheModel.setOpenId(memberInfoModel.getOpenId());
            cacheModel.setPhone(memberInfoModel.getPhone());
        }
    }
}
