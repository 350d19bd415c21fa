/*
 * Holds two lists of order product changes, one for products added and one for products removed.
 * Both start empty with the given capacity, so a negative size throws IllegalArgumentException.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

public class GroupOrderProductModel extends BaseModel{

    public List<ChangeOrderProductModel> addProductList;

    public List<ChangeOrderProductModel> deleteProductList;

    public GroupOrderProductModel(int size) {
        addProductList  = new ArrayList<ChangeOrderProductModel>(size);
        deleteProductList = new ArrayList<ChangeOrderProductModel>(size);
    }
}
