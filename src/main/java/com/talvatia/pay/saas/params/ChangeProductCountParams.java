/*
 * Request body for changing stock counts, made of goods id and counted amount pairs plus a reason,
 * a count type, a state and a requesting-system code.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

public class ChangeProductCountParams {

    public List<CountProduct> detailList = new ArrayList<>();

    public String scrapReason;

    /**
     * 盘点类型。0-商品、1-原料
     */
    public String checkType = "";

    /**
     * 盘点状态。0-盘点中、 1-最终确认
     */
    public String checkState;

    /**
     * 请求系统。01-APP、02-WEB、03-PC、04-收银机
     */
    public String reqSys = "04";

    /**
     * Empties the existing list in place and blanks the three strings, while reqSys keeps its
     * value.
     */
    public void clear(){
        detailList.clear();
        scrapReason = "";
        checkType = "";
        checkState = "";
    }

    public static class CountProduct{
        public Long goodsId;
        public Double incomeCount;

        public String name;

        public CountProduct(){

        }

        public CountProduct(Long goodsId){
            this.goodsId = goodsId;
        }

        /**
         * Sets the id and the count together, and the name stays null.
         */
        public CountProduct(Long goodsId,Double incomeCount){
            this.goodsId = goodsId;
            this.incomeCount = incomeCount;
        }
    }
}
