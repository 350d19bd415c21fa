/*
 * Holds the link between a member and a third-party channel as plain public string fields, with no
 * logic.
 */
package com.talvatia.pay.saas.model.fmaModels;

import com.talvatia.pay.saas.model.BaseModel;

/**
 * 会员和三方渠道的关联关系
 */
public class FMAMemberChannel extends BaseModel {
    public String cardCode;//卡号
    public String cardId;
    public String channelCode;//渠道编号:ALI_FACE:支付宝人脸识别,ALI_WIN:支付宝蜂鸟
    public String channelId;
    public String createTime;
    public String memberId;
    public String partnerId;
    public String registerType;
    public String thirdPartyCode;
    public String unionId;
}
