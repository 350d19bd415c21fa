/*
 * Describes one change to an order: an order product paired with an operation code, add or delete.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderProductModel;

/**
 * 改变订单商品 实体
 */
public class ChangeOrderProductModel extends BaseModel
{

    public static final int ADD = 1;
    public static final int DELETE = 2;

    /**
     * Defaults to 0, which matches neither ADD nor DELETE.
     */
    public int type = 0; // 操作类型 ：1 添加 2 删除

    public OrderProductModel model;

    public ChangeOrderProductModel()
    {

    }

    public ChangeOrderProductModel(OrderProductModel model, int type)
    {
        this.model = model;
        this.type = type;
    }

    /**
     * 是否删除商品
     */
    public boolean isDeleteProduct()
    {
        return type == DELETE;
    }

}
