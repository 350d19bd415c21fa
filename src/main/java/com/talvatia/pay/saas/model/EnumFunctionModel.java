/*
 * Lists the menu functions. Each has a numeric id, a permission key (empty for several), a string
 * resource for its name, a mipmap icon and a red-dot count string. getAllFunctionsMap builds a
 * SparseArray from id to constant on its first call, and mappingEnumById looks ids up in it. Which
 * constants go into that map depends on LMAppConfig.IS_PAD when the map is first built. The
 * setters change the enum constants themselves, so any change is seen everywhere in the process.
 */
package com.talvatia.pay.saas.model;

import android.util.SparseArray;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;

public enum EnumFunctionModel {
    SYSTEM_SET(0, "", R.string.config_system, R.mipmap.ic_setting,""),
    SHIFT_CHANGE(1, "", R.string.jiao_jie_ban, R.mipmap.ic_shift_change,""),
    CASH_BOX(2, "501101", R.string.function_cash_box, R.mipmap.ic_cashbox,""),
    ORDER_RECEIVING(3, "", R.string.function_order_receiving, R.mipmap.ic_order_receiving,""),
    HISTORY_ORDER(4, "501102", R.string.function_history_order, R.mipmap.ic_history_order,""),
    PRINT_MENU(5, "", R.string.function_print_menu, R.mipmap.ic_print_menu,""),
    INVENTORY(6, "501103", R.string.function_check, R.mipmap.ic_inventory,""),
    SELL_OUT(7, "501121", R.string.function_inventory, R.mipmap.ic_inventory,""),
    STOCK_QUERY(8, "501104", R.string.function_stock_query, R.mipmap.ic_test,""),
    STOCK(9, "501105", R.string.function_stock, R.mipmap.ic_stock,""),
    BOOK_PRODUCT(10, "", R.string.function_order_product, R.mipmap.ic_book_product,""),
    RETURN_PRODUCT(11, "501107", R.string.function_return_goods, R.mipmap.icon_return_goods,""),
    PRODUCT_SHIFT(12, "501106", R.string.function_shift, R.mipmap.icon_shift_goods, ""),
    LOGISTICS_MANAGE(13, "501108", R.string.function_logistics_manager, R.mipmap.ic_logistics_mananger,""),
    PRODUCE(14, "501109", R.string.function_produce, R.mipmap.ic_make_product,""),
    PRODUCT_STRAP(15, "501110", R.string.function_scrap, R.mipmap.ic_scrap,""),
    TEST(16, "", R.string.function_test, R.mipmap.ic_test,""),
    LOGOUT(17, "", R.string.shift_logout, R.mipmap.ic_shift_change,"");

    /**
     * Every constant passes "" for redNumber, so any red-dot count comes only from setRedNumber.
     */
    EnumFunctionModel(int functionId, String permissionKey, int functionName, int functionIcon,String redNumber) {
        this.functionId = functionId;
        this.permissionKey = permissionKey;
        this.functionName = functionName;
        this.functionIcon = functionIcon;
        this.redNumber = redNumber;
    }

    public String getPermissionKey() {
        return permissionKey;
    }

    /**
     * Enum constants are single shared instances, so this changes the key for every user of the
     * constant.
     */
    public void setPermissionKey(String permissionKey) {
        this.permissionKey = permissionKey;
    }

    public String getRedNumber() {
        return redNumber;
    }

    public void setRedNumber(String redNumber) {
        this.redNumber = redNumber;
    }

    /** 菜单的id */
    int functionId;
    /**
     * An empty string here means the entry declares no permission key.
     */
    String permissionKey;
    /** 菜单名称 */
    int functionName;
    /** 菜单icon */
    int functionIcon;

    /** 红点数量 */
    String redNumber;

    public int getFunctionId() {
        return functionId;
    }

    /**
     * The map is keyed by the id at build time. Changing the id afterwards leaves the constant
     * under its old key, and a lookup by the new id misses it.
     */
    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public int getFunctionName() {
        return functionName;
    }

    public void setFunctionName(int functionName) {
        this.functionName = functionName;
    }

    public int getFunctionIcon() {
        return functionIcon;
    }

    public void setFunctionIcon(int functionIcon) {
        this.functionIcon = functionIcon;
    }

    /**
     * Built lazily by getAllFunctionsMap and never rebuilt, so later changes to IS_PAD or to
     * function ids are not reflected.
     */
    private static SparseArray<EnumFunctionModel> functionMap;

    /**
     * Returns null for any id not in the map. On a pad, mappingEnumById(2) returns null because
     * CASH_BOX is added only off-pad. TEST (16) is never added, so looking up 16 always returns
     * null.
     */
    public static EnumFunctionModel mappingEnumById(int functionId) {
        return getAllFunctionsMap().get(functionId);
    }

    public static SparseArray<EnumFunctionModel> getAllFunctionsMap() {
        if(functionMap == null){
            functionMap = new SparseArray<>();
            // SYSTEM_SET is present in both layouts.
            functionMap.put(SYSTEM_SET.getFunctionId(), SYSTEM_SET);
            // Off-pad the map holds SYSTEM_SET plus the fifteen entries below, sixteen in all. On
            // a pad it holds only SYSTEM_SET and LOGOUT.
            if(!LMAppConfig.IS_PAD){
                functionMap.put(SHIFT_CHANGE.getFunctionId(), SHIFT_CHANGE);
                functionMap.put(CASH_BOX.getFunctionId(), CASH_BOX);
                functionMap.put(ORDER_RECEIVING.getFunctionId(), ORDER_RECEIVING);
                functionMap.put(HISTORY_ORDER.getFunctionId(), HISTORY_ORDER);
                functionMap.put(INVENTORY.getFunctionId(), INVENTORY);
                functionMap.put(SELL_OUT.getFunctionId(), SELL_OUT);
                functionMap.put(PRODUCT_STRAP.getFunctionId(), PRODUCT_STRAP);
                functionMap.put(PRINT_MENU.getFunctionId(), PRINT_MENU);
                functionMap.put(STOCK_QUERY.getFunctionId(), STOCK_QUERY);
                functionMap.put(PRODUCT_SHIFT.getFunctionId(), PRODUCT_SHIFT);
                functionMap.put(STOCK.getFunctionId(), STOCK);
                functionMap.put(LOGISTICS_MANAGE.getFunctionId(), LOGISTICS_MANAGE);
                functionMap.put(PRODUCE.getFunctionId(), PRODUCE);
                functionMap.put(RETURN_PRODUCT.getFunctionId(), RETURN_PRODUCT);
                functionMap.put(BOOK_PRODUCT.getFunctionId(), BOOK_PRODUCT);
            }else {
                functionMap.put(LOGOUT.getFunctionId(), LOGOUT);
            }
        }
        return functionMap;
    }
}
