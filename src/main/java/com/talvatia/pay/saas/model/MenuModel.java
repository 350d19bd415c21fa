/*
 * Enum of quick-menu items, each with a localized name, a permission key and an icon resource;
 * getList exposes only the wine-cupboard entry.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public enum MenuModel {
    /**
     * I18nUtils resolves the names once, when the enum class is first initialized, and they are
     * not looked up again afterwards. An empty permission key is kept as given.
     */
    SELL_OUT(I18nUtils.getString(R.string.function_inventory), "501121", R.mipmap.icon_sell_out),
    ORDER_LIST(I18nUtils.getString(R.string.od_order_list), "", R.mipmap.icon_order_list),
    SHFIT_CHANGE(I18nUtils.getString(R.string.jiao_jie_ban), "", R.mipmap.icon_shfit_work),
    STORE_WINE(I18nUtils.getString(R.string.shift_wine_cupboard), "", R.mipmap.icon_wine),
    ADD_MEMBER(I18nUtils.getString(R.string.cha_xun_hui_yuan), "", R.mipmap.icon_add_member),
    VIP_CHARGE(I18nUtils.getString(R.string.hui_yuan_chong_zhi), "501136", R.mipmap.icon_vip_charge);

    private MenuModel(String name,String permissionKey, int imgResId) {
        this.name = name;
        this.permissionKey = permissionKey;
        this.imgResId = imgResId;
    }

    private static List<MenuModel> list;
    private String name;
    private String permissionKey;
    private int imgResId;

    public String getPermissionKey() {
        return permissionKey;
    }

    public String getName() {
        return name;
    }

    public int getImgResId() {
        return imgResId;
    }

    public static List<MenuModel> getList() {
        // Built on the first call and reused afterwards, so every caller gets the same list object
        // and sees changes made by any other caller.
        if(list == null){
            list = new ArrayList<>();
            list.add(STORE_WINE);
        }
        return list;
    }
}
