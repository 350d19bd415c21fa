/*
 * Carries one default flavor entry for a goods item: the goods id, a scope code and a portion
 * count, with a toString that prints all three.
 */
package com.talvatia.pay.saas.model;

public class DefGoodsInfo extends BaseModel {

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Boxed, so it stays null until set, and callers that unbox getGoodsId must allow for that.
     */
    private Long goodsId;


    public String getDefGoodsScope() {
        return defGoodsScope;
    }

    public void setDefGoodsScope(String defGoodsScope) {
        this.defGoodsScope = defGoodsScope;
    }

    public double getDefGoodsCopies() {
        return defGoodsCopies;
    }

    public void setDefGoodsCopies(double defGoodsCopies) {
        this.defGoodsCopies = defGoodsCopies;
    }

    /**
     * 口味定范围
     * 1:1000以下 ，必做口味
     * 2：1000-3000，必做口味
     * 3：3000以上，必做口味
     */
    private String defGoodsScope;

    /**
     * 口味份数点钟 默认的口味 可以传任意个数,代表口味份数
     */
    private double defGoodsCopies;

    @Override
    public String toString() {
        return "DefGoodsInfo{" +
                "goodsId=" + goodsId +
                ", defGoodsScope='" + defGoodsScope + '\'' +
                ", defGoodsCopies=" + defGoodsCopies +
                '}';
    }
}
