/*
 * Member profile change request keyed by openId, which the only constructor sets. Name, phone,
 * card number and the new, confirming and old passwords are filled in afterwards. The nested
 * VipLabel pairs a label value with its type.
 */
package com.talvatia.pay.saas.params;

/**
 * 修改会员资料
 */
public class UpdateMemberInfoParams {
    public String openId;
    public String phone;
    public String userName;
    public String offlineCardNo;
    public String pwd;
    public String pwdSure;
    public String oldPwd;

    public UpdateMemberInfoParams(String openId) {
        this.openId = openId;
    }

    /**
     * 会员标签
     */
    public static class VipLabel {
        public String labelValue;
        public String labelType;

        public VipLabel(String labelValue, String labelType) {
            this.labelValue = labelValue;
            this.labelType = labelType;
        }
    }
}
