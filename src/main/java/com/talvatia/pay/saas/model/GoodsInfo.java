/*
 * Keeps a new product's base data in public fields: discount and member prices, category ids and
 * logo images.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;
import java.util.List;

/**
 * 新增商品：商品基础信息
 */
public class GoodsInfo implements Serializable {
    public long discountPrice;
    public long memberPrice;
    public List<Long> typeIdArr;
    // 多比例图片 json
    public String goodsLogoList;
    public String goodsLogo;
}
