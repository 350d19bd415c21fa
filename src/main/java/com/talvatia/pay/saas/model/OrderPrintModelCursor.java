/*
 * Writes OrderPrintModel entities through an ObjectBox cursor. Factory creates the cursor for a
 * transaction and native handle. put gathers actionId, lastGoodsListJson and orderVersion with
 * their property ids cached from OrderPrintModel_, passes them to the native collect call with the
 * current tableId, and writes the returned key back into the entity.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for table "OrderPrintModel".
 */
public final class OrderPrintModelCursor extends Cursor<OrderPrintModel> {
    private static final OrderPrintModel_.OrderPrintModelIdGetter ID_GETTER = OrderPrintModel_.__ID_GETTER;

    private final static int __ID_actionId = OrderPrintModel_.actionId.id;
    private final static int __ID_lastGoodsListJson = OrderPrintModel_.lastGoodsListJson.id;
    private final static int __ID_orderVersion = OrderPrintModel_.orderVersion.id;

    public OrderPrintModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderPrintModel_.__INSTANCE, boxStore);
    }


    @Override
    public final long getId(OrderPrintModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(OrderPrintModel entity) {
        String actionId = entity.getActionId();
        int __id1 = actionId != null ? __ID_actionId : 0;
        // getLastGoodsListJson turns null into an empty string, so this check always passes and
        // the property is always written; only actionId can be skipped with id 0.
        String lastGoodsListJson = entity.getLastGoodsListJson();
        int __id2 = lastGoodsListJson != null ? __ID_lastGoodsListJson : 0;

        long tableId = collect313311(cursor, entity.getTableId(), 3, __id1, actionId, __id2, lastGoodsListJson, 0, null, 0, null, __ID_orderVersion, entity.getOrderVersion(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Storing the returned key lets a later put of the same object update its record instead
        // of adding another.
        entity.setTableId(tableId);
        return tableId;
    }

    static final class Factory implements CursorFactory<OrderPrintModel> {
        @Override
        public Cursor<OrderPrintModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OrderPrintModelCursor(tx, cursor, boxStore);
        }
    }
}
