/*
 * Holds a member's total and added points, returned by the two getters as decimal strings.
 */
package com.talvatia.pay.saas.model.vip;

import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.BaseModel;

/**
 * 积分消费
 */
public class PointModel extends BaseModel{
    public long totalPoint = 0;
    public long addPoint = 0;


    public String getAddPointStr() {
        LoginCtrl.getInstance().getUserModel();
        return addPoint+"";
    }

    public String getTotalPointStr()
    {
        LoginCtrl.getInstance().getUserModel();
        return totalPoint+"";
    }

}
