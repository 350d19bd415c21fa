/*
 * Delivers a list of problem orders under the ORDER_ERROR_LIST type. Each entry pairs an order
 * number with its problem-order type.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.model.BaseModel;

import java.util.List;

public class OrderErrorMessage extends BaseMessage {
    /**
     * Starts null because the constructor never assigns it, so the sender must set it before
     * posting.
     */
    public List<OrderErrorModel> list;

    public OrderErrorMessage() {
        super(MessageType.ORDER_ERROR_LIST);
    }

    public static class OrderErrorModel extends BaseModel {
        /**
         * Both fields start as empty strings, so the getters return "" rather than null until a
         * setter stores something else.
         */
        private String orderNo = "";    //订单号
        private String errorType = "";   //问题单类型

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getErrorType() {
            return errorType;
        }

        public void setErrorType(String errorType) {
            this.errorType = errorType;
        }
    }
}
