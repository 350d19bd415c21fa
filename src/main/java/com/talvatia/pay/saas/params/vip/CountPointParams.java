/*
 * Request parameters for counting points on a paid order, built in one step from an OrderModel by
 * getInstance. Fields that are not copied keep their initializers. The mixed-payment fields come
 * from the order's extra pay type and extra amount.
 */
package com.talvatia.pay.saas.params.vip;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.params.BaseParams;
import com.talvatia.pay.saas.utils.MmkvUtil;

public class CountPointParams extends BaseParams {

    /**
     * openid
     */
    public String openId = "";

    /**
     * orderNo	订单号
     */
    public long orderNo;

    /**
     * payType	支付方式
     */
    public String payType;

    /**
     * paySsn	主扫付款后的ssn,仅在混合支付模式下需要送
     */
    public String paySsn = "";

    /**
     * payAmt	支付金额
     */
    public long payAmt = 0;

    /**
     * mixedPayType	混合支付模式下,付款方式,取值数组:  ”wx”,”ali”,”bank”  仅在混合支付模式下需要送
     */
    public String mixedPayType = "";

    /**
     * mixedPayAmt	混合支付模式下 付款金额 仅在混合支付模式下需要送
     */
    public long mixedPayAmt = 0;


    /**
     * tmTalvatiaId	终端号
     */
    public String tmTalvatiaId = "";

    /**
     * Copies the order's values over the defaults. If the order returns null for openId, paySsn or
     * mixedPayType, that null replaces the empty-string default.
     */
    public static CountPointParams getInstance(OrderModel orderModel) {
        CountPointParams params = new CountPointParams();
        params.orderNo = orderModel.getOrderNo();
        params.openId = orderModel.getOpenid();
        params.paySsn = orderModel.getPaySsn();
        params.payAmt = orderModel.getPayAmt();
        params.mixedPayType = orderModel.getPayTypeExtra();
        params.mixedPayAmt = orderModel.getPayAmtExtra();
        // On desk builds, the terminal id saved locally under term_id wins. The order's own
        // terminal id is passed as the fallback used when nothing is saved.
        if (LMAppConfig.isDeskProject()) {
            // 优先取本地保存的终端号
            params.tmTalvatiaId = MmkvUtil.get("term_id", orderModel.getTmTalvatiaId());
        } else {
            params.tmTalvatiaId = orderModel.getTmTalvatiaId();
        }
        params.payType = orderModel.getPayType();
        return params;
    }
}
