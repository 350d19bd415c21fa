package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;

public class UpdateMemberPageMessage extends BaseMessage {
    public MemberInfoModel customerModel;
    public boolean isExit = false;   //是否是退出登录

    /**
     * Fixed what code 54; the isExit argument always overwrites its false default.
     */
    public UpdateMemberPageMessage(MemberInfoModel customerModel, boolean isExit) {
        this.customerModel = customerModel;
        what = 54;
        this.isExit = isExit;
    }
}
