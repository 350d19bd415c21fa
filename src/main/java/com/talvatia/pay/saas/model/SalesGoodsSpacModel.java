/*
 * Extends SalesGoodsModel into a spec-level sales row, with a subtotal flag, original price total
 * and per-table name and totals.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品规格销售统计行
 */
public class SalesGoodsSpacModel extends SalesGoodsModel {
    // 规格描述，多个规格以逗号分隔
    public String specDescList;
    public String specGroup;
    public String groupDescList;
    public List<ProductTypeModel> productTypeModels;
    // 统计（小计）行
    public boolean isStatis;
    public long totalOriginalPrice;
    // 按桌台（油枪）统计
    public String tableTermName;
    public long tableTotalOrderDisAmt;
    public long tableTotalPayAmt;

    public String getSpecDescList() {
        return specDescList;
    }

    public List<String> getSpacList() {
        // Null or empty text gives an empty list.
        if (TextUtils.isEmpty(specDescList)) {
            return new ArrayList<>();
        }
        // Splits on commas without trimming: "L,M" gives [L, M], "L, M" keeps a leading space, and
        // a trailing comma adds no item because split drops trailing empties. Copying into an
        // ArrayList makes the result resizable.
        return new ArrayList<>(Arrays.asList(specDescList.split(",")));
    }
}
