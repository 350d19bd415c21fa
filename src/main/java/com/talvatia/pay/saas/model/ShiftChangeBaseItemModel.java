/*
 * Base row for shift-change lists. type marks each row as static, a title or a detail, and
 * defaults to static.
 */
package com.talvatia.pay.saas.model;

public class ShiftChangeBaseItemModel extends BaseModel {
    /**
     * 静态
     */
    public static final int TYPE_STATIC = 1;
    /**
     * 单条标题
     */
    public static final int TYPE_ITEM_TITLE = 2;
    /**
     * 单条详情
     */
    public static final int TYPE_ITEM_DETAIL = 3;

    public int type = TYPE_STATIC;
}
