/*
 * Holds a parsed prepackaged barcode. The constructor takes the barcode prefix and amount, and the
 * calc mode, count and matched product are set separately afterwards.
 */
package com.talvatia.pay.saas.model;

/**
 * 预包装条码商品：条码前缀、条码金额、数量及计价方式（1 按数量 2 按金额 3 促销价）
 */
public class ProductPreModel {
    private String barCode;
    private long amount;
    /**
     * Only calcModel can be read back; count and productModel have setters but no getters here.
     */
    private double count;
    private String calcModel;
    private ProductModel productModel;

    public ProductPreModel(String barCode, long amount) {
        this.barCode = barCode;
        this.amount = amount;
    }

    public String getCalcModel() {
        return calcModel;
    }

    public void setCalcModel(String calcModel) {
        this.calcModel = calcModel;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }
}
