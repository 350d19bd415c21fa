/*
 * Lists the stock-menu entries, each with a display title, a permission-key string and an icon
 * resource. The titles are resolved through I18nUtils once, when the enum constants are created,
 * so a later language change does not alter them. getList builds a list of all entries on its
 * first call, in declaration order, and returns that same list every time after.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public enum  StockMenuModel {
    STOCK_CHECK(I18nUtils.getString( R.string.pan_dian),"501103",R.mipmap.icon_check_stock),
    STOCK_IN(I18nUtils.getString( R.string.jin_huo),"501105",R.mipmap.icon_stock_menu_in),
    /**
     * This entry alone has an empty permission key.
     */
    ORDER_PRODUCT(I18nUtils.getString( R.string.ding_huo),"",R.mipmap.icon_book_product),
    SHFIT_PRODUCT(I18nUtils.getString( R.string.diao_huo),"501106",R.mipmap.icon_book_product),
    RETURN_PRODUCT(I18nUtils.getString( R.string.product_back),"501107",R.mipmap.icon_book_product),
    STOCK_MANAGE(I18nUtils.getString( R.string.title_logistics_manage),"501108",R.mipmap.icon_stock_manage);

    private String name;
    private String permissionKey;
    private int imgResId;
    private static List<StockMenuModel> list;

    StockMenuModel( String name,String permissionKey,int imgResId){
        this.name = name;
        this.permissionKey = permissionKey;
        this.imgResId = imgResId;
    }

    public String getPermissionKey(){
        return permissionKey;
    }

    public String getName(){
        return this.name;
    }
    public int getImgResId(){
        return this.imgResId;
    }
    /**
     * The returned list is the cached instance, so any change a caller makes to it shows in every
     * later call.
     */
    public static List<StockMenuModel> getList(){
        if(list == null){
            list = new ArrayList<>();
            list.add(STOCK_CHECK);
            list.add(STOCK_IN);
            list.add(ORDER_PRODUCT);
            list.add(SHFIT_PRODUCT);
            list.add(RETURN_PRODUCT);
            list.add(STOCK_MANAGE);
        }
        return list;
    }
}
