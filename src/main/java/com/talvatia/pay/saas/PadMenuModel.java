/*
 * Enumerates menu entries, each pairing a localized label, a permission key and an image resource
 * id. Labels are resolved once, when the enum class is initialized, so a later language switch
 * does not change them. Some entries carry an empty permission key. getList lazily builds a fixed
 * subset of four entries in display order and caches it in a static field shared by all callers.
 */
package com.talvatia.pay.saas;

import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public enum PadMenuModel {
    SELL_OUT(I18nUtils.getString(R.string.function_inventory), "501121", R.mipmap.icon_bacth_sell_out),
    ORDER_LIST(I18nUtils.getString(R.string.od_order_list),  "501102", R.mipmap.icon_order_list),
    SHFIT_CHANGE(I18nUtils.getString(R.string.jiao_jie_ban),"", R.mipmap.icon_shfit_work),
    STORE_WINE(I18nUtils.getString(R.string.shift_wine_cupboard),"", R.mipmap.icon_wine),
    RESERVE(I18nUtils.getString(R.string.yu_ding_guan_li),"",R.mipmap.icon_wine),

    QUICK_PAY(I18nUtils.getString(R.string.kuai_su_xia_dan),"501146", R.mipmap.icon_func_quick_pay), //快速下单
    ADD_MEMBER(I18nUtils.getString(R.string.cha_xun_hui_yuan),"",  R.mipmap.icon_add_member), //查询会员
    VIP_CHARGE(I18nUtils.getString(R.string.hui_yuan_chong_zhi), "501136", R.mipmap.icon_vip_charge); //会员充值
    private String name;
    private String permissionKey;
    private int imgResId;
    private static List<PadMenuModel> list;

    PadMenuModel(String name, String key, int imgResId) {
        this.name = name;
        this.permissionKey = key;
        this.imgResId = imgResId;
    }
    public String getPermissionKey() {
        return permissionKey;
    }
    public String getName() {
        return name;
    }
    public int getImgResId() {
        return imgResId;
    }
    /**
     * The first call fills the list with ORDER_LIST, STORE_WINE, QUICK_PAY and ADD_MEMBER in that
     * order. Every later call returns that same mutable ArrayList, so a change made by one caller
     * is seen by all.
     */
    public static List<PadMenuModel> getList(){
        if(list==null){
            list=new ArrayList<>();
            list.add(PadMenuModel.ORDER_LIST);
            list.add(PadMenuModel.STORE_WINE);
            list.add(PadMenuModel.QUICK_PAY);
            list.add(PadMenuModel.ADD_MEMBER);
        }
        return list;
    }
}
