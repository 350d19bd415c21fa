/*
 * Works out how many points can be spent on an order and what amount they cover. It uses the
 * member's current points and the rate of reduceScore points per reduceAmount. Call initModel with
 * the order amount before reading canUseScore and canDisAmt. If either rate field is zero, it
 * leaves both results at their previous values.
 */
package com.talvatia.pay.saas.model.fmaModels;

import com.talvatia.pay.saas.model.BaseModel;

public class FMAScoreModel extends BaseModel {
    public long currentScore;
    private long reduceScore;
    private long reduceAmount;
    public long canUseScore = 0;//有效积抵扣
    public long canDisAmt = 0;//能抵扣的积分对应的金额


    public void initModel(long orderPayAmt) {
        // Both rate fields must be non-zero; otherwise nothing is recalculated.
        if (reduceAmount != 0 && reduceScore != 0) {
            canDisAmt = 0;
            // With a negative reduceScore, canDisAmt stays 0 and the else branch below lets all
            // current points be used.
            if (reduceScore > 0) {
                // Integer division truncates: 150 points at 100 points per 1 unit gives 150*1/100
                // = 1.
                canDisAmt = (currentScore * reduceAmount / reduceScore);//实际抵扣金额
            }
            if (canDisAmt > orderPayAmt) {//多余订单金额不找零
                // 抵扣订单金额所需积分，向上取整
                canUseScore = (long) (Math.ceil((double) orderPayAmt * reduceScore / reduceAmount));
                // Never lets more points be used than the member holds.
                if (canUseScore > currentScore) {//溢出
                    canUseScore = currentScore;
                }
                // The covered amount is capped at the order amount, so no change is given.
                canDisAmt = orderPayAmt;
            } else {
                // The points cover no more than the order, so all current points can be used.
                canUseScore = currentScore;
            }
        }
    }
}
