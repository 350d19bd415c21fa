/*
 * Keeps an FMA member profile whose display fields start as "--". Most getters also fall back to
 * "--" on an empty value, so the screen shows a placeholder instead of a blank. Coupons start as
 * an empty list.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.fmaModels.FMACouponModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * FMA 会员信息
 */
public class FMACustomerModel extends BaseModel {
    public String memberId;
    public String nickName = "--";
    public String mobile = "--";
    public String photoUrl;
    public long usedScore;
    public List<FMACouponModel> memberCoupons = new ArrayList<>();
    private String sexFlag = "--";// 1：男，2：女
    private String birthday = "--";
    private String registerTimeStr;
    private String registerStoreCode = "--";

    public String getSexTxt() {
        // Maps "1" and "2" to localized text; any other value, including the "--" default or null,
        // yields "--".
        return "2".equals(sexFlag) ? I18nUtils.getString(R.string.nu) : ("1".equals(sexFlag) ? I18nUtils.getString(R.string.nan) : "--");
    }

    public String getBirthday() {
        // TextUtils.isEmpty treats null and "" alike, so either shows "--".
        return TextUtils.isEmpty(birthday) ? "--" : birthday;
    }

    public String getRegisterTm() {
        // Returns registerTimeStr unchanged and may return null; it has no "--" fallback, unlike
        // the getters around it.
        return registerTimeStr;
    }

    public String getRegisterStoreCode() {
        return TextUtils.isEmpty(registerStoreCode) ? "--" : registerStoreCode;
    }
}
