/*
 * Holds product list display and selection settings as public fields with defaults; the image mode
 * string is read through getShowPicType, which normalizes it before returning.
 */
package com.talvatia.pay.saas.config.model;

public class ProductConfig extends BaseSettingConfig {
    //显示图片 "00" 全部显示  "01" 单品显示图片  "04" 不显示
    public String showImgType = "00";
    //重复点击搜索商品点击-直接下单
    public boolean searchProductRepeatSelect = true;
    //允许展示临时商品
    public boolean showTempProduct = true;
    //隐藏售罄商品
    public boolean hideSoldOutProduct = false;
    //点击商品图像直接加入购物车
    public boolean clickProductImageAddToCart = false;
    //商品时间外显示商品
    public boolean showProductOutsideSaleTime = false;
    //启用类别标签白名单
    public boolean filterMealTagProductIfNotOrdered = true;
    //是否展示会员价
    public boolean showMemberPrice = true;
    //厨打小票打印商品是否显示含税价格
    public boolean showProductTaxPrice = false;
    //商品单位显示
    public boolean showGoodsUnit = true;


    public String getShowPicType() {
        // Only "00", "01" and "04" pass; any other value, null included, is written back as "00",
        // so a stored "02" becomes "00" for this call and every later read of the field.
        if(!"00".equals(showImgType) && !"01".equals(showImgType) && !"04".equals(showImgType)){
            showImgType = "00";
        }
        return showImgType;
    }

}
