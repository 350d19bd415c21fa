/*
 * Writes OrderOfflineExtModel entities through an ObjectBox cursor. The nested Factory builds a
 * cursor for a given transaction and native handle. put reads the entity's fields and passes them,
 * with the property ids cached from OrderOfflineExtModel_, to the native collect call; it then
 * stores the returned key back into the entity.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for table "OrderOfflineExtModel".
 */
public final class OrderOfflineExtModelCursor extends Cursor<OrderOfflineExtModel> {
    private static final OrderOfflineExtModel_.OrderOfflineExtModelIdGetter ID_GETTER = OrderOfflineExtModel_.__ID_GETTER;

    private final static int __ID_actionId = OrderOfflineExtModel_.actionId.id;
    private final static int __ID_orderVersion = OrderOfflineExtModel_.orderVersion.id;

    public OrderOfflineExtModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderOfflineExtModel_.__INSTANCE, boxStore);
    }


    @Override
    public final long getId(OrderOfflineExtModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(OrderOfflineExtModel entity) {
        String actionId = entity.getActionId();
        // A null actionId is passed with property id 0, which makes the native call skip that slot
        // instead of writing a string.
        int __id1 = actionId != null ? __ID_actionId : 0;

        long tableId = collect313311(cursor, entity.getTableId(), 3, __id1, actionId, 0, null, 0, null, 0, null, __ID_orderVersion, entity.getOrderVersion(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the key back means a later put of the same object updates its record rather than
        // inserting a new one.
        entity.setTableId(tableId);
        return tableId;
    }

    static final class Factory implements CursorFactory<OrderOfflineExtModel> {
        @Override
        public Cursor<OrderOfflineExtModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OrderOfflineExtModelCursor(tx, cursor, boxStore);
        }
    }
}
