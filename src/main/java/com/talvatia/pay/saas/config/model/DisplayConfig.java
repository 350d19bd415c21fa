/*
 * Holds display and shopping-cart presentation toggles as public boolean fields, with defaults
 * from the initializers, e.g. the new style and add animation start off while cart collapse and
 * the total price start on.
 */
package com.talvatia.pay.saas.config.model;

public class DisplayConfig extends BaseSettingConfig {
    //新版显示方式
    public boolean enableNewStyle = false;
    //添加到购物车动效
    public boolean enableAddAnimation = false;
    //收起购物车
    public boolean enableCartCollapse = true;
    ///点餐购物车按商品均价排序
    public boolean enableCartAveragePrice = false;
    //购物车显示总金额
    public boolean showCartTotalPrice = true;
    //大图显示模式下标题和价格字体放大
    public boolean largeFontInBigImageMode = true;
    ///是否使用收银机图标(收银小票打印图标，默认开启)
    public boolean useCashierImage = true;

}
