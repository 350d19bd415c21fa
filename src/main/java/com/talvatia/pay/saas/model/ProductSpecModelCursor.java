/*
 * Writes ProductSpecModel entities into the ObjectBox store. put gathers the stored fields, passes
 * them to one native collect call keyed by the entity's specId, and copies the id the store
 * returns back into the entity. Factory lets the entity metadata create a cursor for each
 * transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ProductSpecModelCursor extends Cursor<ProductSpecModel> {
    private final static ProductSpecModel_.ProductSpecModelIdGetter ID_GETTER = ProductSpecModel_.__ID_GETTER;


    private final static int __ID_goodsId = ProductSpecModel_.goodsId.id;
    private final static int __ID_specName = ProductSpecModel_.specName.id;
    private final static int __ID_isRequired = ProductSpecModel_.isRequired.id;
    private final static int __ID_json = ProductSpecModel_.json.id;
    private final static int __ID_sort = ProductSpecModel_.sort.id;


    public ProductSpecModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductSpecModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProductSpecModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ProductSpecModel entity) {
        String specName = entity.getSpecName();
        // A property id of 0 paired with a null value leaves that slot out, so null strings are
        // not written.
        int __id3 = specName != null ? __ID_specName : 0;
        String isRequired = entity.getIsRequired();
        int __id7 = isRequired != null ? __ID_isRequired : 0;
        String json = entity.getJson();
        int __id4 = json != null ? __ID_json : 0;

        // Only specName, isRequired, json, goodsId and sort are stored; the counts and flags are
        // rebuilt from json by parsing.
        long __assignedId = collect313311(cursor, entity.getSpecId(),PUT_FLAG_FIRST|PUT_FLAG_COMPLETE,__id3, specName, __id7, isRequired, __id4, json, 0, null, __ID_goodsId, entity.getGoodsId(), __ID_sort, entity.getSort(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the assigned id back means a later put of the same object updates that record
        // instead of adding a new one.
        entity.setSpecId(__assignedId);
        return __assignedId;
    }



    static final class Factory implements CursorFactory<ProductSpecModel> {
        @Override
        public Cursor<ProductSpecModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ProductSpecModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
