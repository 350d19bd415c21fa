/*
 * Keeps a new product's cashier display data in public fields: discount and member prices,
 * category ids and image data.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;
import java.util.List;

/**
 * 新增商品：收银台展示信息
 */
public class CashierInfo implements Serializable {
    public long discountPrice;
    public long memberPrice;
    public List<Long> typeIdArr;
    // 多比例图片 json
    public String goodsLogoList;
    public String goodsPicTiny;
}
