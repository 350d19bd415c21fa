/*
 * A selectable member discount row. value and infoMsg are CharSequence, so they can hold styled
 * text. The three-argument constructor leaves infoMsg null, and checked starts false.
 */
package com.talvatia.pay.saas.model.vip;

/**
 * 会员优惠选项：key 为优惠类型（01 积分 02 优惠券 03 等级 04 会员价 05 活动）
 */
public class MemberDisItemModel {
    public String key;
    public String title;
    public CharSequence value;
    public CharSequence infoMsg;
    public boolean checked;

    public MemberDisItemModel(String key, String title, CharSequence value) {
        this.key = key;
        this.title = title;
        this.value = value;
    }

    public MemberDisItemModel(String key, String title, CharSequence value, CharSequence infoMsg) {
        this(key, title, value);
        this.infoMsg = infoMsg;
    }
}
