/*
 * Groups order products under one product type so printing can output them type by type; the list
 * passed in is stored by reference.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderProductModel;

import java.util.List;

/**
 * 打印时按分组归类的商品
 */
public class TypeProductListModel {
    public ProductTypeModel typeModel;
    public List<OrderProductModel> list;

    public TypeProductListModel(ProductTypeModel typeModel, List<OrderProductModel> list) {
        this.typeModel = typeModel;
        this.list = list;
    }
}
