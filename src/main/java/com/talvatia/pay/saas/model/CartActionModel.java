/*
 * Keeps one static map from action id to cart action, each carrying an icon, localized text and
 * selected and enable flags. getAllCartActions fills the map on first use or whenever it is empty,
 * and getCartActionModel reads through it, so the first lookup also builds it. resetCartActions
 * clears and refills the map, which re-reads texts through I18nUtils and re-checks the logged-in
 * user's bar-business flag. The map and its entries are shared by all callers, so changing
 * selected or enable on an entry is seen everywhere until the next reset replaces the instances.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;

/**
 * @criteria 购物车右侧可操作项
 */
public class CartActionModel extends BaseModel {
    /**
     * Null until the first getAllCartActions call; keyed by actionId.
     */
    private static HashMap<String, CartActionModel> allCartActions;

    public String actionId;// casher action
    public String text;
    public int icon;
    /**
     * Public and mutable; new instances start unselected and enabled.
     */
    public boolean selected = false;
    public boolean enable = true;

    public CartActionModel(int icon, String text, String actionId) {
        this.icon = icon;
        this.text = text;
        this.actionId = actionId;
    }

    /***
     * @criteria 获取所有的操作item
     */
    public static HashMap<String, CartActionModel> getAllCartActions() {
        // An empty map also triggers a rebuild, which is how resetCartActions refills it; 28
        // entries are added, within the initial capacity of 30.
        if (allCartActions == null || allCartActions.isEmpty()) {
            allCartActions = new HashMap<>(30);

            add(new CartActionModel(R.mipmap.action_lock_on, I18nUtils.getString(R.string.action_lock_desk), "501112"));

            add(new CartActionModel(R.mipmap.order_action_dish_change_table, I18nUtils.getString(R.string.zhuan_cai), "501143"));

            add(new CartActionModel(R.mipmap.order_action_product_notify, I18nUtils.getString(R.string.cui_cai), "ca_1"));

            add(new CartActionModel(R.mipmap.icon_action_wait_call, I18nUtils.getString(R.string.deng_jiao), "ca_18"));

            add(new CartActionModel(R.mipmap.icon_action_wait_call, I18nUtils.getString(R.string.jiao_qi), "ca_23"));

            add(new CartActionModel(R.mipmap.order_action_product_cancel, I18nUtils.getString(R.string.tui_cai), "501113"));

            add(new CartActionModel(R.mipmap.order_action_discount, I18nUtils.getString(R.string.action_disc_or_free), "501114"));

            add(new CartActionModel(R.mipmap.order_action_split_dish, I18nUtils.getString(R.string.action_cai_dish), "ca_12"));

            add(new CartActionModel(R.mipmap.order_action_change, I18nUtils.getString(R.string.action_served_dish), "ca_13"));

            add(new CartActionModel(R.mipmap.order_action_cancel_discont, I18nUtils.getString(R.string.action_cancel_offer), "501115"));//10

            add(new CartActionModel(R.mipmap.order_action_print, I18nUtils.getString(R.string.da_yin_yu_jie_dan), "501116"));

            add(new CartActionModel(R.mipmap.order_action_more, I18nUtils.getString(R.string.geng_duo), "ca_15"));//12

            add(new CartActionModel(R.mipmap.order_action_print_customer, I18nUtils.getString(R.string.action_print_customer_order), "ca_3"));

            add(new CartActionModel(R.mipmap.order_action_change, I18nUtils.getString(R.string.action_change_desk), "501149"));

            add(new CartActionModel(R.mipmap.order_action_merge, I18nUtils.getString(R.string.zheng_dan_bei_zhu), "ca_11"));

            add(new CartActionModel(R.mipmap.order_action_merge, I18nUtils.getString(R.string.action_merge_order), "ca_7"));

            add(new CartActionModel(R.mipmap.order_action_cancel, I18nUtils.getString(R.string.che_dan), "501111"));

            add(new CartActionModel(R.mipmap.order_action_cancel, I18nUtils.getString(R.string.che_tai), "501148"));

            add(new CartActionModel(R.mipmap.order_action_product_add_print, I18nUtils.getString(R.string.hou_chu_tong_zhi), "ca_24"));

            add(new CartActionModel(R.mipmap.order_action_product_add_noprint, I18nUtils.getString(R.string.action_add_dish_no_print), "ca_10"));

            add(new CartActionModel(R.mipmap.order_action_product_add_noprint, I18nUtils.getString(R.string.action_select_operator), "ca_19"));

            add(new CartActionModel(R.mipmap.order_action_product_add_print, I18nUtils.getString(R.string.xian_chi_hou_fu), "501145"));

            // Needs a logged-in user model at build time; bar businesses get the refund action
            // 501123 and others 501144, so only one of the two ids ever resolves.
            if (LoginCtrl.getInstance().getUserModel().isBarBusi()) {
                add(new CartActionModel(R.mipmap.order_action_cancel, I18nUtils.getString(R.string.cai_pin_tui_kuan), "501123"));
            } else {
                add(new CartActionModel(R.mipmap.order_action_product_add_noprint, I18nUtils.getString(R.string.action_create_order_no_prinnter), "501144"));
            }

            add(new CartActionModel(R.mipmap.order_action_print_customer, I18nUtils.getString(R.string.action_batch_billing), "ca_20"));

            add(new CartActionModel(R.mipmap.order_action_print_customer, I18nUtils.getString(R.string.pi_liang_cao_zuo), "ca_16"));

            add(new CartActionModel(R.mipmap.order_action_print_customer, I18nUtils.getString(R.string.cancel_batch), "ca_17"));

            add(new CartActionModel(R.mipmap.order_action_change, I18nUtils.getString(R.string.pin_zhuo), "ca_21"));

            add(new CartActionModel(R.mipmap.order_action_print_customer, I18nUtils.getString(R.string.ya_jin_ji_lu_1), "ca_22"));

        }
        return allCartActions;
    }

    /**
     * Keys by actionId, so a repeated id would replace the earlier entry.
     */
    private static void add(CartActionModel cartActionModel) {
        allCartActions.put(cartActionModel.actionId, cartActionModel);
    }

    /**
     * Returns null for an unknown id or for whichever of 501123 or 501144 the current user did not
     * get.
     */
    public static CartActionModel getCartActionModel(String id) {
        return getAllCartActions().get(id);
    }

    /**
     * Does nothing if the map was never built; otherwise builds new instances, so references taken
     * earlier are no longer in the map.
     */
    public static void resetCartActions() {
        if (allCartActions == null) {
            return;
        }
        allCartActions.clear();
        getAllCartActions();
    }
}
