/*
 * Writes ShopSpecModel objects into an ObjectBox store, using property ids read from
 * ShopSpecModel_ to tell the native cursor which column each value fills. put splits one object
 * over two collect calls, strings first and then the numbers, and copies the assigned key back
 * into the object. The nested Factory builds a cursor bound to a transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ShopSpecModelCursor extends Cursor<ShopSpecModel> {
    private final static ShopSpecModel_.ShopSpecModelIdGetter ID_GETTER = ShopSpecModel_.__ID_GETTER;

    private final static int __ID_relateSpecTempId = ShopSpecModel_.relateSpecTempId.id;
    private final static int __ID_specName = ShopSpecModel_.specName.id;
    private final static int __ID_json = ShopSpecModel_.json.id;
    private final static int __ID_reserve1 = ShopSpecModel_.reserve1.id;
    private final static int __ID_sort = ShopSpecModel_.sort.id;
    private final static int __ID_isClick = ShopSpecModel_.isClick.id;
    private final static int __ID_specType = ShopSpecModel_.specType.id;

    public ShopSpecModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ShopSpecModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ShopSpecModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ShopSpecModel entity) {
        String specName = entity.getSpecName();
        // Property id 0 makes collect400000 skip that slot, so a null string is left out of the
        // record; json, reserve1 and specType are handled the same way.
        int __id2 = specName != null ? __ID_specName : 0;
        String json = entity.getJson();
        int __id3 = json != null ? __ID_json : 0;
        String reserve1 = entity.getReserve1();
        int __id4 = reserve1 != null ? __ID_reserve1 : 0;
        String specType = entity.getSpecType();
        int __id7 = specType != null ? __ID_specType : 0;

        // This PUT_FLAG_FIRST call passes key 0 and only buffers the four strings; the record is
        // finished by the next call, which carries PUT_FLAG_COMPLETE and the real key.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, specName, __id3, json, __id4, reserve1, __id7, specType);
        // The key comes from getSpecTempId, and in ObjectBox a key of 0 asks for a new id; isClick
        // is sent as 1 or 0 in a long slot, and the final 0, 0 pair fills the unused fourth slot.
        long specTempId = collect004000(cursor, entity.getSpecTempId(), PUT_FLAG_COMPLETE,
                __ID_relateSpecTempId, entity.getRelateSpecTempId(), __ID_sort, entity.getSort(),
                __ID_isClick, entity.isClick() ? 1 : 0, 0, 0);
        // Writing the returned id back means a later put of the same object updates its record
        // instead of inserting another.
        entity.setSpecTempId(specTempId);
        return specTempId;
    }

    @Internal
    static final class Factory implements CursorFactory<ShopSpecModel> {
        @Override
        public Cursor<ShopSpecModel> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ShopSpecModelCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
