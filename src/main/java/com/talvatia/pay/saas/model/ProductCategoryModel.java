/*
 * Holds a product, or a named header row when isHeader is true.
 */
package com.talvatia.pay.saas.model;

public class ProductCategoryModel {
    public ProductModel productModel;
    public boolean isHeader = false;
    public String headerName = "";
}
