/*
 * Base for order models that hold data derived when an order is parsed: price rows, display rows,
 * all products and the raw goods json. The list getters replace a null field with a new empty list
 * and store it, so callers can add items without null checks. The stored list itself is returned,
 * so callers' changes stay in the model.
 */
package com.talvatia.pay.saas.model.oldModels;

import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.saas.model.PriceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * OrderModel 的基类：解析订单后得到的展示数据（价格列表、商品列表）
 */
public abstract class OldOrderModel extends DBBaseModel {
    // 价格列表：商品、额外价格、支付流水等
    private List<PriceModel> priceList = new ArrayList<>();
    // 套餐子商品展示列表
    private List<OrderProductModel> orderDetailDisplayList = new ArrayList<>();
    // 订单全部商品（含未确认、已退）
    private List<OrderProductModel> tmList = new ArrayList<>();
    // 订单商品原始 json，用于打印时比较新增商品
    private String curGoodsListJSON;
    private boolean allFinshDish;

    public List<PriceModel> getPriceList() {
        if (priceList == null) {
            priceList = new ArrayList<>();
        }
        return priceList;
    }

    public List<OrderProductModel> getOrderDetailDisplayList() {
        if (orderDetailDisplayList == null) {
            orderDetailDisplayList = new ArrayList<>();
        }
        return orderDetailDisplayList;
    }

    public List<OrderProductModel> getTmList() {
        if (tmList == null) {
            tmList = new ArrayList<>();
        }
        return tmList;
    }

    /**
     * ExtendOrderModelObject.checkGoodsUpdate saves this as the printed baseline for the next
     * comparison; it is null until set.
     */
    public String getCurGoodsListJSON() {
        return curGoodsListJSON;
    }

    public void setCurGoodsListJSON(String curGoodsListJSON) {
        this.curGoodsListJSON = curGoodsListJSON;
    }

    public boolean isAllFinshDish() {
        return allFinshDish;
    }

    public void setAllFinshDish(boolean allFinshDish) {
        this.allFinshDish = allFinshDish;
    }
}
