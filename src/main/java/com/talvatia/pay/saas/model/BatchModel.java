/*
 * Holds one product id with its GoodsBatchModel batch list, which stays null unless filled in.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

/**
 * 商品批次列表
 */
public class BatchModel {
    private long goodsId;
    private List<GoodsBatchModel> list;

    public long getGoodsId() {
        return goodsId;
    }

    public List<GoodsBatchModel> getList() {
        return list;
    }
}
