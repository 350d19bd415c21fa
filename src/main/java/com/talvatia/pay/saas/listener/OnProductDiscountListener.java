/*
 * Delivers a product discount result: the product, its amount calculation, the remaining count and
 * a remark.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.model.ProductModel;

public interface OnProductDiscountListener {
    void onProductDisCount(ProductModel productModel, ProductAmtCale productAmtCale, double remainCount, String remark);
}
