/*
 * A null label list is replaced by a new empty list that is stored, so items callers add stay in
 * the model.
 */
package com.talvatia.pay.saas.model.vip;

import com.talvatia.pay.saas.jarmodel.member.MemberLabelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店会员配置：可选的会员标签
 */
public class ShopVipInfoModel {
    private List<MemberLabelInfo> queryLabelInfo = new ArrayList<>();

    public List<MemberLabelInfo> getQueryLabelInfo() {
        if (queryLabelInfo == null) {
            queryLabelInfo = new ArrayList<>();
        }
        return queryLabelInfo;
    }
}
