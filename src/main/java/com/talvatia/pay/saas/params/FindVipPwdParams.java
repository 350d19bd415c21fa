/*
 * Request fields for resetting a member password with a check code.
 */
package com.talvatia.pay.saas.params;

/**
 * 会员找回（重置）密码
 */
public class FindVipPwdParams extends BaseParams {
    public String phone;
    public String openId;
    public String checkCode;
    public String pwd;
    public String pwdSure;
}
