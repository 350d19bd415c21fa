/*
 * Writes a ProductTypeModel into ObjectBox as one record built from a series of native collect
 * calls. Property ids cached from ProductTypeModel_ tell the store which column each value belongs
 * to, and a null string is sent with id 0 so that slot is skipped. The last call stores the record
 * and yields its id, which is written back into the entity. The nested Factory lets ObjectBox
 * create this cursor for a transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox数据库操作类
 */
public final class ProductTypeModelCursor extends Cursor<ProductTypeModel> {
    private final static ProductTypeModel_.ProductTypeModelIdGetter ID_GETTER = ProductTypeModel_.__ID_GETTER;

    /**
     * Column ids are read once from ProductTypeModel_ and must match the ids declared there.
     */
    private final static int __ID_typeName = ProductTypeModel_.typeName.id;
    private final static int __ID_tState = ProductTypeModel_.tState.id;
    private final static int __ID_json = ProductTypeModel_.json.id;
    private final static int __ID_typePic = ProductTypeModel_.typePic.id;
    private final static int __ID_sort = ProductTypeModel_.sort.id;
    private final static int __ID_actonCode = ProductTypeModel_.actonCode.id;
    private final static int __ID_relateTypeId = ProductTypeModel_.relateTypeId.id;
    private final static int __ID_pid = ProductTypeModel_.pid.id;
    private static final int __ID_reserve1 = ProductTypeModel_.reserve1.id;
    private static final int __ID_tPadState = ProductTypeModel_.tPadState.id;
    private static final int __ID_isShowBuffet = ProductTypeModel_.isShowBuffet.id;
    private static final int __ID_localProducCount = ProductTypeModel_.localProducCount.id;
    private static final int __ID_hasSubTypesWithProducts = ProductTypeModel_.hasSubTypesWithProducts.id;

    public ProductTypeModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductTypeModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProductTypeModel entity) {
        return ID_GETTER.getId(entity);
    }


    /**
     * Only fields with an id constant above are written; isCheck, subTypeList, goodsTypeLangList
     * and typeNameLanguageInfo are not.
     */
    @Override
    public final long put(ProductTypeModel entity) {
        String typeName = entity.getTypeName();
        int __id1 = typeName != null ? __ID_typeName : 0;
        String tstate = entity.getTState();
        int __id2 = tstate != null ? __ID_tState : 0;
        String json = entity.getJson();
        int __id3 = json != null ? __ID_json : 0;
        String typePic = entity.getTypePic();
        int __id4 = typePic != null ? __ID_typePic : 0;

        // Flag 1 on this first call opens the record; the following calls add to it.
        collect400000(this.cursor, 0, 1, __id1, typeName, __id2, tstate, __id3, json, __id4, typePic);

        String actoncode = entity.getActonCode();
        int __id5 = actoncode != null ? __ID_actonCode : 0;
        String reserve1 = entity.getReserve1();
        int __id6 = reserve1 != null ? __ID_reserve1 : 0;
        String tPadState = entity.getTPadState();
        int __id7 = tPadState != null ? __ID_tPadState : 0;

        String isShowBuffet = entity.getIsShowBuffet();
        int __id8 = isShowBuffet != null ? __ID_isShowBuffet : 0;
        collect400000(this.cursor, 0, 0, __id5, actoncode, __id6, reserve1, __id7, tPadState, __id8, isShowBuffet);

        // The long values are passed with their column ids, the boolean is encoded as 1 or 0, and
        // unused string and number slots are filled with 0 or null.
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_relateTypeId, entity.getRelateTypeId(), __ID_pid, entity.getPid(), __ID_sort, entity.getSort(), __ID_hasSubTypesWithProducts, entity.isHasSubTypesWithProducts() ? 1 : 0, 0, 0, 0,0, 0, 0.0f, 0, 0.0);

        // Flag 2 completes the record; a typeId of 0 makes ObjectBox assign a new id, any other
        // value overwrites the record with that id.
        long __insertedId = collect004000(this.cursor, entity.getTypeId(), 2,__ID_localProducCount, entity.getLocalProducCount(), 0,0, 0,0, 0,0);

        // Writing the id back means a later put of the same object updates the record instead of
        // inserting another.
        entity.setTypeId(__insertedId);
        return __insertedId;
    }



    static final class Factory implements CursorFactory<ProductTypeModel> {
        @Override
        public Cursor<ProductTypeModel> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ProductTypeModelCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
