package com.talvatia.pay.saas.model;

/**
 * 排行榜Model
 */

public class SalesGoodsModel {
    /**
     * Public fields with no logic; callers read and write them directly.
     */
    public String barCode;//商品条码
    public String goodsId;//商品ID
    //商品名称
    public String goodsName;
    public String spec;
    public long goodsNumber;//销售数量
    public long totalGoodsPrice;//销售金额
    public long backGoodsNumber;//退货商品数量
    public long backGoodsPrice;//退货商品金额
    public long freeGoodsNumber;//赠送商品数量
    public long freeGoodsPrice;//赠送金额

}
