/*
 * Request to change quantities or discounts of lines in a desk order, naming the order by its own
 * and its third-party number and the desk by id and name. The changed lines go into detailList.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改桌台订单商品数量/折扣
 */
public class ProductDiscountParams extends BaseParams {
    /**
     * Only the two order numbers can be read back here; the desk fields and notDiscountProductNum
     * have setters but no getters.
     */
    private long orderNo;
    private String thirdOrderNo;
    private String tableTalvatiaId;
    private String tableTermName;
    private double notDiscountProductNum;
    /**
     * Starts as an empty list and has no setter, so callers add lines to the list that
     * getDetailList returns.
     */
    private List<OrderParams.ProductParam> detailList = new ArrayList<>();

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

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public void setTableTermName(String tableTermName) {
        this.tableTermName = tableTermName;
    }

    public void setNotDiscountProductNum(double notDiscountProductNum) {
        this.notDiscountProductNum = notDiscountProductNum;
    }

    public List<OrderParams.ProductParam> getDetailList() {
        return detailList;
    }
}
