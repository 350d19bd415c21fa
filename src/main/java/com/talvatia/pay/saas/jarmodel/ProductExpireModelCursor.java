/*
 * ObjectBox cursor that writes ProductExpireModel entities. put sends the entity's id, its json
 * string and its goodsId to the store in one native call, then stores the returned id on the
 * entity. Factory lets the store create such a cursor for each transaction.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ProductExpireModelCursor extends Cursor<ProductExpireModel> {
    private final static ProductExpireModel_.ProductExpireModelIdGetter ID_GETTER = ProductExpireModel_.__ID_GETTER;

    private final static int __ID_goodsId = ProductExpireModel_.goodsId.id;
    private final static int __ID_json = ProductExpireModel_.json.id;

    public ProductExpireModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductExpireModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProductExpireModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ProductExpireModel entity) {
        String json = entity.getJson();
        // A null json passes property id 0, so that slot is skipped and no value is written.
        int __id2 = json != null ? __ID_json : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, json, 0, null, 0, null, 0, null, __ID_goodsId, entity.getGoodsId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the returned id back means a new entity, passed in with id 0, carries its stored
        // id after put.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ProductExpireModel> {
        @Override
        public Cursor<ProductExpireModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProductExpireModelCursor(tx, cursor, boxStore);
        }
    }

}
