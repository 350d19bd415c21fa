/*
 * Maps permission-menu ids to what this app shows and opens for them: a name, an icon, a route
 * path and whether a terminal bound to a shop is needed. isSupportFunc is the lookup: it walks
 * values() in declaration order and returns the first entry whose funcId matches the menu's id,
 * skipping MORE.
 */
package com.talvatia.pay.saas.activity;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.MenuId;
import com.talvatia.pay.saas.model.FuncMenuModel;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.translate.I18nUtils;

/**
 * Functions of the permission menu this app can open: menu id, name, icon and route. Entries
 * needing a terminal bound to a shop are shown only to accounts that can't pick an organisation.
 */
public enum SupportFuncMenuModel {
    /**
     * MORE has no route and is skipped by isSupportFunc, so a menu carrying its id gets null.
     */
    MORE(MenuId.MORE_ID, R.string.geng_duo, R.mipmap.icon_main_credit_order, "", false),
    OPEN_BILL(MenuId.CASHIER_MAKE_BILL_ID, R.string.kai_dan, R.mipmap.icon_main_credit_order, FyRoute.Destination.DESK_LIST.getPath(), true),
    QUICK_CASHIER(MenuId.CASHIER_QUICK_PAY_ID, R.string.kuai_su_shou_yin, R.mipmap.icon_func_quick_pay, FyRoute.Destination.FAST_CASHIER.getPath(), true),
    ORDER_LIST(MenuId.CASHIER_ORDER_PAGE_ID, R.string.od_order_list, R.mipmap.icon_order_list, FyRoute.Destination.ORDER_DETAIL.getPath(), false),
    /**
     * VIP_QUERY and VIP_CHARGE, like MORE, carry an empty action string in place of a route path.
     */
    VIP_QUERY(MenuId.CASHIER_VIP_QUERY_ID, R.string.cha_xun_hui_yuan, R.mipmap.icon_add_member, "", false),
    VIP_CHARGE(MenuId.CASHIER_VIP_CHARGE_ID, R.string.hui_yuan_chong_zhi, R.mipmap.icon_vip_charge, "", false),
    PRODUCT_MANAGE(MenuId.CASHIER_PRODUCT_MANAGE_ID, R.string.shang_pin_guan_li, R.mipmap.icon_main_credit_order, FyRoute.Destination.WEB_VIEW.getPath(), false),
    FUNC_PRODUCT_TYPE_MANAGER_SETTING(MenuId.FUNC_PRODUCT_TYPE_MANAGER_ID, R.string.shang_pin_pin_lei_guan_li, R.mipmap.icon_main_credit_order, FyRoute.Destination.WEB_VIEW.getPath(), false),
    FUNC_ADD_FEEDING_SETTING(MenuId.FUNC_PRODUCT_ADD_FEEDING_MANAGER_ID, R.string.jia_liao_guan_li, R.mipmap.icon_main_credit_order, FyRoute.Destination.WEB_VIEW.getPath(), false),
    FUNC_LEDGER(MenuId.FUNC_LEDGER_ID, R.string.shang_jia_ji_zhang, R.mipmap.icon_main_credit_order, FyRoute.Destination.WEB_VIEW.getPath(), false),
    FUNC_LEDGER_STATISTIC(MenuId.FUNC_LEDGER_STATISTIC_ID, R.string.cai_wu_ming_xi, R.mipmap.icon_main_credit_order, FyRoute.Destination.WEB_VIEW.getPath(), false),
    FUNC_MAITUAN_TAKEOUT_AUTHORIZE(700302010000L, R.string.mei_tuan_wai_mai, R.mipmap.icon_main_credit_order, FyRoute.Destination.WEB_VIEW.getPath(), false),
    FUNC_ELE_TAKEOUT_AUTHORIZE(700302020000L, R.string.e_le_me_1, R.mipmap.icon_main_credit_order, FyRoute.Destination.WEB_VIEW.getPath(), false),
    FUNC_MAITUAN_TG_AUTHORIZE(700302030000L, R.string.mei_tuan_tuan_gou, R.mipmap.icon_main_credit_order, FyRoute.Destination.WEB_VIEW.getPath(), false);

    public final long funcId;
    public final String funcName;
    public final int cacheIconId;
    public final String action;
    /**
     * Initialised here and never set by the constructor, so it is 0 for every entry.
     */
    public final int routeFlag = 0;
    public final boolean needTermBindShop;

    SupportFuncMenuModel(long funcId, int nameRes, int cacheIconId, String action, boolean needTermBindShop) {
        this.funcId = funcId;
        // Resolved once, when the enum is first loaded, so the name keeps the language active at
        // that moment; a later language switch does not change it.
        this.funcName = I18nUtils.getString(nameRes);
        this.cacheIconId = cacheIconId;
        this.action = action;
        this.needTermBindShop = needTermBindShop;
    }

    public long getFuncId() {
        return funcId;
    }

    /** The entry for a permission menu, or null when the app can't open it. */
    public static SupportFuncMenuModel isSupportFunc(FuncMenuModel menuModel) {
        for (SupportFuncMenuModel model : values()) {
            // menuModel must not be null; when two entries share an id, the one declared first
            // wins.
            if (model.funcId == menuModel.getMenuId() && model != MORE) {
                return model;
            }
        }
        return null;
    }
}
