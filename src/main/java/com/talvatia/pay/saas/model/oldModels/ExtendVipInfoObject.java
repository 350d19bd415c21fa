/*
 * Builds member balance labels from fen amounts, each a localized prefix followed by the amount
 * formatted by StringHelp.
 */
package com.talvatia.pay.saas.model.oldModels;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 会员信息的展示文本
 */
public class ExtendVipInfoObject {
    public static final ExtendVipInfoObject INSTANCE = new ExtendVipInfoObject();

    /**
     * isAvailable 为 true 时显示可用余额，否则显示赠送余额（无赠送时为空）
     */
    public String getRealBlanceShowText(MemberInfoModel model, boolean isAvailable) {
        if (isAvailable) {
            return I18nUtils.getString(R.string.ke_yong) + StringHelp.formatSymbolMoneyFen(model.getBalance());
        }
        // A zero or negative gift balance gives ""; the available balance is shown even when it is
        // 0.
        return model.getFreeBal() > 0 ? I18nUtils.getString(R.string.zeng_song) + StringHelp.formatSymbolMoneyFen(model.getFreeBal()) : "";
    }
}
