/*
 * Saves DBMemberModel objects into the ObjectBox store within a transaction. Property ids are
 * copied once from DBMemberModel_ into static ints. put hands every stored field, paired with its
 * id, to a single native collect call and writes the id that call returns back into tableId. The
 * nested Factory is the CursorFactory that DBMemberModel_ publishes, so the library builds this
 * cursor through it.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * CAUTION: Generated code - DO NOT modify!
 */
public final class DBMemberModelCursor extends Cursor<DBMemberModel> {
    private final static DBMemberModel_.DBMemberModelIdGetter ID_GETTER = DBMemberModel_.__ID_GETTER;

    private final static int __ID_openId = DBMemberModel_.openId.id;
    private final static int __ID_orderNo = DBMemberModel_.orderNo.id;
    private final static int __ID_updateTime = DBMemberModel_.updateTime.id;
    private final static int __ID_json = DBMemberModel_.json.id;

    public DBMemberModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBMemberModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DBMemberModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(DBMemberModel entity) {
        String openId = entity.getOpenId();
        // A null string is paired with property id 0, which makes the collect call skip that slot,
        // so the stored property stays absent instead of holding an empty value.
        int __id1 = openId != null ? __ID_openId : 0;
        String json = entity.getJson();
        int __id5 = json != null ? __ID_json : 0;

        // The whole object fits in this one call, so flags 3 marks it as both the first and the
        // completing call. A tableId of 0 makes the store assign a new id, while a non-zero
        // tableId overwrites that record.
        long __assignedId = collect313311(cursor, entity.getTableId(), 3,
                __id1, openId, __id5, json,
                0, null, 0, null,
                __ID_orderNo, (long) entity.getOrderNo(),
                __ID_updateTime, (long) entity.getUpdateTime(),
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0,
                0, 0, 0);
        // Writing the id back means a later put of the same object updates its record instead of
        // inserting another.
        entity.setTableId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DBMemberModel> {
        @Override
        public Cursor<DBMemberModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DBMemberModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
