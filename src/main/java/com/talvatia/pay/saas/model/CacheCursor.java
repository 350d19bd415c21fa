/*
 * Writes Cache entities, each a string key plus a byte array, into an ObjectBox store. Cache_
 * supplies the property ids and the id getter, and hands the nested Factory to the store.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class CacheCursor extends Cursor<Cache> {
    static final class Factory implements CursorFactory<Cache> {
        @Override
        public Cursor<Cache> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new CacheCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private final static Cache_.CacheIdGetter ID_GETTER = Cache_.__ID_GETTER;

    private final static int __ID_key = Cache_.key.id;
    private final static int __ID_data = Cache_.data.id;

    public CacheCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Cache_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Cache entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Cache entity) {
        String key = entity.getKey();
        // A null key or null data is sent with property id 0, so the store skips that slot.
        int __id1 = key != null ? __ID_key : 0;
        byte[] data = entity.getData();
        int __id2 = data != null ? __ID_data : 0;

        // Both properties fit in one call, with key in the first string slot and data in the
        // byte-array slot. The call therefore carries PUT_FLAG_FIRST and PUT_FLAG_COMPLETE
        // together, and the returned id is written into mId.
        long __assignedId = collect313311(cursor, entity.getMId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, key, 0, null, 0, null,
                __id2, data, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setMId(__assignedId);
        return __assignedId;
    }
}
