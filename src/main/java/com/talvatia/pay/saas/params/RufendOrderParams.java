/*
 * Describes a refund request for an order: number, amount, reason, stock return, removed items and
 * an optional list of per-payment refunds. isCashPayType looks at those per-payment entries first
 * and falls back to the given order only when the list is empty.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.RemoveDetail;

import java.util.ArrayList;
import java.util.List;

public class RufendOrderParams {

    //退款后是否归还库存
    public boolean canBackStock = false;

    public boolean isOnlyRefund = false;

    public String orderNo;
    public long refundAmt;

    //取消原因
    public String cancelReason = "";

    public String supportMultiRefund = "";

    public List<RemoveDetail> removeDetailList = new ArrayList<>();


    /**
     * 当前订单的orderModel;
     */
    public OrderModel orderModel = null;
    /**
     * 当前订单退款是否需要审核
     */
    public boolean needAudit = LoginCtrl.getInstance().getUserModel().isOrderRefundAudit();

    public List<BackPartDishesReq> batchRefundList = new ArrayList<>();

    /**
     * 是否包含现金支付：有分批退款时看分批退款项，否则看订单的支付方式
     */
    public boolean isCashPayType(OrderModel rspOrderModel) {
        int alipayInfoCount = batchRefundList.size();
        // A non-empty batch list decides the answer alone and rspOrderModel is ignored; for
        // example, entries with payType ALIPAY and CASH give true.
        if ( alipayInfoCount > 0) {
            for (BackPartDishesReq param : batchRefundList) {
                if ("CASH".equals(param.payType)) {
                    return true;
                }
            }
            return false;
        } else {
            // With no batch entries, a missing order or one where isHeavyOrder is true counts as
            // not cash.
            if (rspOrderModel == null || rspOrderModel.isHeavyOrder()) {
                return false;
            }
            String payType = rspOrderModel.getPayType();
            String payTypeExtra = rspOrderModel.getPayTypeExtra();
            return "CASH".equals(payType) || "CASH".equals(payTypeExtra);
        }
    }



    public static class BackPartDishesReq {
        public String paySnn = "";
        public String payType = "";
        public long refundAmt = 0;
        public String payBatchNo = "";

        public BackPartDishesReq() {
        }

        public BackPartDishesReq(String paySnn, String payType, long refundAmt, String payBatchNo) {
            this.paySnn = paySnn;
            this.payType = payType;
            this.refundAmt = refundAmt;
            this.payBatchNo = payBatchNo;
        }


        //退款原因
        public String cancelReason = "";

        public long canRefundAmt;

        public boolean isOnlyRefund = false;


    }


}
