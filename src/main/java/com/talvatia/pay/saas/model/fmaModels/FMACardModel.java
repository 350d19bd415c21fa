/*
 * Holds a stored-value card offering together with its recharge rules. Small helpers turn the
 * integer flags into booleans and add the real and virtual amounts.
 */
package com.talvatia.pay.saas.model.fmaModels;

import java.util.ArrayList;
import java.util.List;

/**
 * 储值卡
 */
public class FMACardModel {

    public boolean isSelect = false;
    public String applyId;
    public String applyScope;//营业部编号
    public String applyToStore;//堆码规则编号
    public String cardCode;
    public String cardName;
    public long charge;//储值卡面额
    public int price;
    public long amount;
    /**
     * Private, and read only through getTotalAmt.
     */
    private long vamount;//虚拟金额
    /**
     * 可否充值不能用此字段，
     * 目前都在名称中表达
     */
    public int isDefault;
    public int enablePromote;//是否可以推广:1：储值优惠 2：买赠券 3：买折扣券 默认：无
    public int enableRecharge;//1方式且有可以充值,否则设置0
    public String mark;
    public String name;
    public String ruleRemark;//储值卡型描述
    public int storeAvailable;//可以在本门店使用
    public List<FMARechargeRuleModel> chargeRule = new ArrayList<>();

    public boolean isReCharge() {
        // Only the value 1 counts; 0 or any other value gives false.
        return 1==enableRecharge;
    }

    public long getTotalAmt(){
        // For example, amount 10000 plus vamount 2000 gives 12000.
        return amount + vamount;
    }

    public boolean isPromote(){
        // Only the value 1 counts as promotable; the values 2 and 3 listed in the field's comment
        // give false.
        return 1==enablePromote;
    }

}
