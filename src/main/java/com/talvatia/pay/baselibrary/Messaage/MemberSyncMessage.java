/*
 * Event of type UPDATE_MEMBER_PAGE_TO_PAY that carries the order number passed to its constructor.
 */
package com.talvatia.pay.baselibrary.Messaage;

public class MemberSyncMessage extends BaseMessage {

    public String orderNo = "";

    public MemberSyncMessage(String orderNo) {
        this.orderNo = orderNo;
        this.what = MessageType.UPDATE_MEMBER_PAGE_TO_PAY;
    }
}
