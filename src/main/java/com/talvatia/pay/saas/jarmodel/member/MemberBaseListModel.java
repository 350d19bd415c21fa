/*
 * Wraps one member discount row as an int type code plus its typed detail object.
 */
package com.talvatia.pay.saas.jarmodel.member;

/**
 * 会员优惠列表项：type 2 优惠券 4 次卡，model 为对应的优惠明细
 */
public class MemberBaseListModel<T> {
    public int type;
    public T model;

    public MemberBaseListModel(int type, T model) {
        this.type = type;
        this.model = model;
    }
}
