/*
 * Signals a shopping-cart change for a scene under the SHOP_CART type. It names the product by
 * goods id and, when built from a ProductModel, also by that instance's uuid.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.model.ProductModel;

public class ShopCartMessage extends BaseMessage {
    public int sceneType; //场景
    public long goodsId;    //商品id
    public String productUuid;  //商品本地唯一uuid，可以判断同一个商品的不同实例
    /**
     * Neither constructor sets isAdd or index, so the sender assigns them after construction.
     */
    public boolean isAdd = false; //是否加单
    public int index;   //当前更新到列表的位置

    public ShopCartMessage(int sceneType, long goodsId) {
        this.what = MessageType.SHOP_CART;
        this.sceneType = sceneType;
        this.goodsId = goodsId;
    }

    public ShopCartMessage(int sceneType, ProductModel productModel) {
        this.what = MessageType.SHOP_CART;
        this.sceneType = sceneType;
        // With a null product the message keeps goodsId 0 and productUuid null.
        if (null != productModel) {
            this.goodsId = productModel.getGoodsId();
            this.productUuid = productModel.getUuid();
        }
    }
}
