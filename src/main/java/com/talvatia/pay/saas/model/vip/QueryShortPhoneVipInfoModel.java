/*
 * The display name falls back from realName to userName to "--"; e.g. realName "" and userName
 * "abc" give "abc".
 */
package com.talvatia.pay.saas.model.vip;

import android.text.TextUtils;

/**
 * 按手机尾号查询到的会员
 */
public class QueryShortPhoneVipInfoModel {
    public String phone;
    public String imgUrl;
    private String realName;
    private String userName;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getShowVipName() {
        return !TextUtils.isEmpty(realName) ? realName : !TextUtils.isEmpty(userName) ? userName : "--";
    }
}
