/*
 * Asks for local product counts to be updated under UPDATE_LOCAL_PRODUCT_COUNT. It uses two
 * parallel lists, where counts.get(i) belongs to goodIds.get(i).
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新商品数量
 */
public class ProductCountMessage extends BaseMessage {
    /**
     * The constructor replaces these empty initial lists with its arguments, so a null argument
     * leaves the field null.
     */
    public List<Long> goodIds = new ArrayList<>();      //需要更新的商品id
    public List<Double> counts = new ArrayList<>();     //对应的商品数量

    public ProductCountMessage(List<Long> goodIds, List<Double> counts) {
        super(MessageType.UPDATE_LOCAL_PRODUCT_COUNT);
        this.goodIds = goodIds;
        this.counts = counts;
    }
}
