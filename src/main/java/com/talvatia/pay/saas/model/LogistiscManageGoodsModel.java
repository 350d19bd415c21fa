/*
 * Describes one logistics order line: product, stock unit, purchase mode and conversion scale,
 * incoming quantity and price, and the issued, confirmed and locally counted quantities.
 */
package com.talvatia.pay.saas.model;

/**
 * 物流单商品
 */
public class LogistiscManageGoodsModel {
    public long goodsId;
    public String goodsName;
    public String stockUnit;
    // 02 按进货单位采购
    public String goodPurchaseType;
    public double goodsConvertScale = 1;
    public double incomeCount;
    public double incomePrice;
    // 下发数量、确认数量
    public double issueGoodsCount;
    public double cfmOrderGoodsCount;
    // 本地盘点数量
    public double tmpCfmOrderGoodsCount;
}
