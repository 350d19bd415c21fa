/*
 * Holds the fields for registering a member on top of BaseParams, with string fields defaulting to
 * empty and levelValue to 1.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.model.MchntReserveFieldModel;

import java.util.ArrayList;
import java.util.List;

public class RegsiterCustomerParams extends BaseParams {
    public String userName = "";
    public String userbirth = "";
    public String sex = "";
    public String pwd = "";
    public String offlineCardNo = "";
    public String phone = "";
    public String checkCode = "";
    /**
     * Unlike the other strings, this one starts null.
     */
    public String promoterNo;

    /**
     * 会员资料中的会员等级，当前用的是 1，2，3，4，5，6，7
     */
    public int levelValue = 1;
    public int experience = 0;
    /**
     * Read from LMAppConfig.mchntCd when each instance is created, so a later change to that value
     * does not reach objects that already exist.
     */
    public String merchantCode = LMAppConfig.mchntCd;


    /**
     * "reserve2": "string",
     * "reserve3": "string",
     * "reserve3Name": "string",
     * "reserve4Name": "string",
     * "reserve5Name": "string"
     */
    public List<MchntReserveFieldModel> reservelistStr = new ArrayList<>();

    public ArrayList<UpdateMemberInfoParams.VipLabel> labelInfoJson = new ArrayList<>();
}
