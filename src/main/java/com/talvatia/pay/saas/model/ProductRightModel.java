/*
 * Public-field holder with a title flag, names, a tag and a ProductModel reference.
 */
package com.talvatia.pay.saas.model;

public class ProductRightModel {

    public boolean isTitle;
    public String titleName;
    public String tag;
    public String name;
    public ProductModel productModel;

}
