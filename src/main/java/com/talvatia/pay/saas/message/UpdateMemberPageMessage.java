/*
 * Tells the member page to refresh under UPDATE_MEMBER_PAGE. It carries the member info and a flag
 * that marks the refresh as a logout.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;

public class UpdateMemberPageMessage extends BaseMessage {
    public MemberInfoModel customerModel;
    public boolean isExit = false;   //是否是退出登录

    public UpdateMemberPageMessage(MemberInfoModel customerModel, boolean isExit) {
        this.customerModel = customerModel;
        what = MessageType.UPDATE_MEMBER_PAGE;
        this.isExit = isExit;
    }
}
