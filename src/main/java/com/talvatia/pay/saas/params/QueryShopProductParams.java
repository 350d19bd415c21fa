/*
 * Holds an order type, goods id and count pairs, and shop type codes for a product query; clear
 * empties both lists but keeps orderType.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

public class QueryShopProductParams {


    public String orderType = "";
    public List<ShiftProduct> detailList = new ArrayList<>();
    public List<String> shopTypeList = new ArrayList<>();


    public void clear(){
        detailList.clear();
        shopTypeList.clear();
    }

    public static class ShiftProduct{

        public long goodsId;
        public double incomeCount;

        /**
         * The boxed arguments are unboxed into primitive fields, so passing null for either throws
         * NullPointerException.
         */
        public ShiftProduct(Long goodsId, Double incomeCount) {
            this.goodsId = goodsId;
            this.incomeCount = incomeCount;
        }
    }
}
