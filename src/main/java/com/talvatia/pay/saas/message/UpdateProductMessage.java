/*
 * Requests a full product refresh under REQUEST_UPDATE_ALL_PRODUCT. It carries a goods count and a
 * sync update time string exactly as the caller supplies them.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class UpdateProductMessage extends BaseMessage {
    public int goodsCount;
    public String syncUpdateTime;

    public UpdateProductMessage(int goodsCount, String syncUpdateTime) {
        this.what = MessageType.REQUEST_UPDATE_ALL_PRODUCT;
        this.goodsCount = goodsCount;
        this.syncUpdateTime = syncUpdateTime;
    }
}
