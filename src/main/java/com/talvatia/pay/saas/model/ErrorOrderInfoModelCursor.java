/*
 * Writes ErrorOrderInfoModel entities into an ObjectBox store. The nested Factory creates a cursor
 * bound to a transaction. put reads the two string properties, sends them with the entity's id to
 * the native collect call in one pass, then stores the returned id back on the entity.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * CAUTION: Generated code. Do not modify!
 */
public final class ErrorOrderInfoModelCursor extends Cursor<ErrorOrderInfoModel> {
    static final class Factory implements CursorFactory<ErrorOrderInfoModel> {
        @Override
        public Cursor<ErrorOrderInfoModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ErrorOrderInfoModelCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Reads tableId through the metadata class's getter, so getId and the id passed to put agree.
     */
    private static final ErrorOrderInfoModel_.ErrorOrderInfoModelIdGetter ID_GETTER = ErrorOrderInfoModel_.__ID_GETTER;

    private final static int __ID_actionId = ErrorOrderInfoModel_.actionId.id;
    private final static int __ID_extInfo = ErrorOrderInfoModel_.extInfo.id;

    public ErrorOrderInfoModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ErrorOrderInfoModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ErrorOrderInfoModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ErrorOrderInfoModel entity) {
        String actionId = entity.getActionId();
        // A property id of 0 tells collect to skip the slot, which is how a null string is left
        // unwritten.
        int __id1 = actionId != null ? __ID_actionId : 0;
        String extInfo = entity.getExtInfo();
        int __id2 = extInfo != null ? __ID_extInfo : 0;

        // FIRST and COMPLETE together mark this single call as carrying the whole object. The
        // trailing zeros and nulls fill the unused slots of the fixed-size native signature.
        long __assignedId = collect313311(cursor, entity.getTableId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, actionId, __id2, extInfo,
                0, null, 0, null, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0.0f,
                0, 0.0);
        // Writing the assigned id back means a later put of the same entity updates that row
        // instead of inserting a new one.
        entity.setTableId(__assignedId);
        return __assignedId;
    }
}
