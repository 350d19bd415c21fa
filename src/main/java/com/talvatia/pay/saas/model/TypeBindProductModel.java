/*
 * ObjectBox link row with one product–group pair per row, so a product in several groups has
 * several rows.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 商品与分组的绑定关系，一个商品可属于多个分组
 */
@Entity
public class TypeBindProductModel {
    @Id
    private long id;
    private long productId;
    private long typeId;

    /**
     * ObjectBox uses the empty constructor to build objects when it reads rows.
     */
    public TypeBindProductModel() {
    }

    public TypeBindProductModel(long productId, long typeId) {
        this.productId = productId;
        this.typeId = typeId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProductId() {
        return productId;
    }

    public long getTypeId() {
        return typeId;
    }
}
