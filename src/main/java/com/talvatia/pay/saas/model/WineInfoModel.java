/*
 * A stored-wine line shown when taking wine. Counts come as loaded, and only tmpTakeNumber is
 * written here, to hold the amount picked this time.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.utils.StringHelp;

/**
 * 存酒明细：存放、已取、剩余数量，tmpTakeNumber 为本次取酒数量
 */
public class WineInfoModel {
    private long goodsId;
    private String goodsName;
    private String goodsUnit;
    private double keepNumber;
    private double takenNumber;
    private double remainNumber;
    private double tmpTakeNumber;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsUnitSb() {
        // An empty or null unit gives ""; otherwise StringHelp's unit name is wrapped in
        // parentheses.
        return TextUtils.isEmpty(goodsUnit) ? "" : "(" + StringHelp.getUnitName(goodsUnit) + ")";
    }

    public double getKeepNumber() {
        return keepNumber;
    }

    public double getRemainNumber() {
        return remainNumber;
    }

    /**
     * The takeable amount is the remaining count itself; tmpTakeNumber is not subtracted.
     */
    public double getCanTakeWineCount() {
        return remainNumber;
    }

    public String getAlreadyTakeWineCountStr() {
        return StringHelp.formatDoubleCount(takenNumber);
    }

    public double getTmpTakeNumber() {
        return tmpTakeNumber;
    }

    public void setTmpTakeNumber(double tmpTakeNumber) {
        this.tmpTakeNumber = tmpTakeNumber;
    }
}
