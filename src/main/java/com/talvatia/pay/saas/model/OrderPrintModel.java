/*
 * Holds one stored print record keyed by tableId: the order's actionId, the goods list JSON last
 * recorded for it and the order version. getId exposes tableId to DBBaseModel, and
 * getLastGoodsListJson never returns null.
 */
package com.talvatia.pay.saas.model;

public class OrderPrintModel extends DBBaseModel {
    @Override
    public long getId() {
        return tableId;
    }
    //表id
    private long tableId;
    //订单号aid
    private String actionId;
    //订单上次所有商品json
    private String lastGoodsListJson="";
    //订单号版本号
    private long orderVersion;

    public OrderPrintModel() {
    }

    /**
     * Leaves tableId at 0, so the first put through OrderPrintModelCursor has the store assign a
     * key.
     */
    public OrderPrintModel(String actionId, String lastGoodsListJson, long orderVersion) {
        this.actionId = actionId;
        this.lastGoodsListJson = lastGoodsListJson;
        this.orderVersion = orderVersion;
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getLastGoodsListJson() {
        // A null passed to the setter is replaced by an empty string on the next read, and the
        // field itself is updated, not just the returned value.
        if (lastGoodsListJson==null){
            lastGoodsListJson = "";
        }
        return lastGoodsListJson;
    }

    public void setLastGoodsListJson(String lastGoodsListJson) {
        this.lastGoodsListJson = lastGoodsListJson;
    }

    public long getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(long orderVersion) {
        this.orderVersion = orderVersion;
    }
}
