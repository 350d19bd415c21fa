/*
 * Tracks how many units of one product can still be returned or given away, and the face value of
 * each unit. It is built either from a ProductModel or from an order line. Both constructors round
 * the count up, set maxNum and hasNum to the same value, and then work out the face value. isOver
 * turns true once hasNum reaches 0.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;

public class GroupProductModel extends BaseModel {
    /**
    ** 可以退或者赠送的所有数量
     **/
    public int maxNum = 0;
    /**
     * 还可以退或者赠送的数量
     */
    public int hasNum = 0;

    public ProductModel productModel;
    private String uuid;
    public OrderProductModel orderProductModel;
    /**
     * 面值
     */
    private long faceValue;

    public GroupProductModel() {

    }

    public GroupProductModel(double maxCanNotChangeCount, ProductModel productModel) {
        this.productModel = productModel;
        uuid = productModel.getUuid();
        // Rounding up makes a part unit count as a whole one, so 2.3 becomes 3.
        maxNum = hasNum = (int) Math.ceil(maxCanNotChangeCount);
        updateFaceValue();
    }

    /**
     * uuid is not set here and stays null.
     */
    public GroupProductModel(OrderProductModel orderProductModel) {
        this.orderProductModel = orderProductModel;
        double goodsNumber = orderProductModel.getGoodsNumber();
        maxNum = hasNum = (int) Math.ceil(goodsNumber);
        updateFaceValue();
    }


    public String getUuid() {
        return uuid;
    }

    public boolean isOver() {
        return hasNum == 0;
    }

    /**
     * 设置面值
     */
    private void updateFaceValue() {
        faceValue = 0;
        if (orderProductModel != null) {
            // Uses the catalog discount price found by goods id, and falls back to the price
            // stored on the order line when no product is found.
            ProductModel productModel = SqliteProductManager.getInstance().findProductSimple(orderProductModel.getGoodsId());
            if (productModel != null) {
                faceValue = productModel.getDiscountPrice();
            } else {
                faceValue = orderProductModel.getGoodsPrice();
            }
        }
        // This branch runs after the order branch, so the product model's price wins if both are
        // set. For a parent product with a selected child, the child's price is used.
        if (this.productModel != null) {
            // 父商品出售时 如果选主商品 则面值=字商品价格
            ProductModel tempModel = null;
            if (this.productModel.isParentProduct()) {
                tempModel = this.productModel.getSelectChindModel();
            }

            if (tempModel == null) {
                tempModel = this.productModel;
            }

            faceValue = tempModel.getDiscountPrice();
        }

        // A negative price is clamped to 0.
        if (faceValue < 0) {
            faceValue = 0;
        }
    }

    public long getFaceValue() {
        return faceValue;
    }
}
