/*
 * ObjectBox cursor that writes OrderMultiPayTypeModel entities, working from the
 * OrderMultiPayTypeModel_ metadata class. It reads property ids and the IdGetter from that class,
 * and the metadata class hands the nested Factory to ObjectBox. put sends every field in one
 * native call and stores the returned id on the entity.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "OrderMultiPayTypeModel".
 */
public final class OrderMultiPayTypeModelCursor extends Cursor<OrderMultiPayTypeModel> {
    private final static OrderMultiPayTypeModel_.OrderMultiPayTypeModelIdGetter ID_GETTER = OrderMultiPayTypeModel_.__ID_GETTER;

    /**
     * These property ids come from the metadata class, so they stay in step with the Property
     * definitions there.
     */
    private final static int __ID_orderNo = OrderMultiPayTypeModel_.orderNo.id;
    private final static int __ID_payAmt = OrderMultiPayTypeModel_.payAmt.id;
    private final static int __ID_payType = OrderMultiPayTypeModel_.payType.id;
    private final static int __ID_updateTime = OrderMultiPayTypeModel_.updateTime.id;

    public OrderMultiPayTypeModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderMultiPayTypeModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(OrderMultiPayTypeModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of this object within its box.
     */
    @Override
    public final long put(OrderMultiPayTypeModel entity) {
        String payType = entity.getPayType();
        // A null payType is sent with property id 0, so that string slot is left out of the write.
        int __id3 = payType != null ? __ID_payType : 0;

        // One call carries everything. The first string slot holds payType and the other three are
        // unused, then come the three long properties, and the trailing zeros fill unused integer
        // slots. An entity id of 0 makes ObjectBox assign a new id.
        long id = collect313311(cursor, entity.getId(),
                PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id3, payType, 0, null, 0, null, 0, null,
                __ID_orderNo, entity.getOrderNo(),
                __ID_payAmt, entity.getPayAmt(),
                __ID_updateTime, entity.getUpdateTime(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means a second put of the same object updates that record instead of
        // inserting another.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<OrderMultiPayTypeModel> {
        @Override
        public Cursor<OrderMultiPayTypeModel> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new OrderMultiPayTypeModelCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
