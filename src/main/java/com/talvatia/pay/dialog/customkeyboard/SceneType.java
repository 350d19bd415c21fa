package com.talvatia.pay.dialog.customkeyboard;

/**
 * 键盘场景. KeyBoardDialog.canInput switches on the ordinal: 2 and 5 take whole numbers, 4 two
 * decimals and 10 four decimals, so the order here must stay.
 */
public enum SceneType {
    NORMAL, STOCK_QUERY, AMT_DISCOUNT, STOCK_CHECK, AMT_INPUT, PRINT_LABEL, MEAL_CODE_AND_PEOPLE,
    RETURN_PRODUCT, IN_PRODUCT, IN_PRODUCT_CONFIRM, AMT_STOCK_INPUT, DESK_GUEST_INPUT, K12_FIX_AMT,
    PAY_GROUP_COUPON;

    public int getCode() {
        return ordinal();
    }
}
