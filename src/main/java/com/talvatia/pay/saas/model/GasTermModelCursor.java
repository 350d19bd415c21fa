/*
 * Writes GasTermModel entities into an ObjectBox store through a native cursor, using the property
 * ids held in GasTermModel_. put reads each field and sends the first four strings in a
 * collect400000 call flagged PUT_FLAG_FIRST. It then sends the last string and three longs in a
 * collect313311 call flagged PUT_FLAG_COMPLETE, which finishes the record and returns its id. That
 * id is written back into the entity's tableId. The nested Factory lets the store build this
 * cursor for a given transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class GasTermModelCursor extends Cursor<GasTermModel> {
    private static final GasTermModel_.GasTermModelIdGetter ID_GETTER = GasTermModel_.__ID_GETTER;

    private final static int __ID_termId = GasTermModel_.termId.id;
    private final static int __ID_parentTermId = GasTermModel_.parentTermId.id;
    private final static int __ID_tableNm = GasTermModel_.tableNm.id;
    private final static int __ID_tmUserCd = GasTermModel_.tmUserCd.id;
    private final static int __ID_tableSn = GasTermModel_.tableSn.id;
    private final static int __ID_areaId = GasTermModel_.areaId.id;
    private final static int __ID_goodsId = GasTermModel_.goodsId.id;
    private final static int __ID_tableState = GasTermModel_.tableState.id;

    public GasTermModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GasTermModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(GasTermModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(GasTermModel entity) {
        String termId = entity.getTermId();
        // A property id of 0 marks a slot as unused, so a null string is left out of the record
        // instead of being stored.
        int __id1 = termId != null ? __ID_termId : 0;
        String parentTermId = entity.getParentTermId();
        int __id2 = parentTermId != null ? __ID_parentTermId : 0;
        String tableNm = entity.getTableNm();
        int __id3 = tableNm != null ? __ID_tableNm : 0;
        String tmUserCd = entity.getTmUserCd();
        int __id4 = tmUserCd != null ? __ID_tmUserCd : 0;

        // PUT_FLAG_FIRST opens the record, so this call must come before the completing call
        // below; strings are passed in groups of four.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, termId,
                __id2, parentTermId,
                __id3, tableNm,
                __id4, tmUserCd);
        String tableState = entity.getTableState();
        int __id5 = tableState != null ? __ID_tableState : 0;

        // tableSn, areaId and goodsId are always sent with their real property ids because
        // primitives cannot be null, while the unused slots are padded with 0 and null. A tableId
        // of 0 makes ObjectBox assign a new id; a non-zero tableId targets that record.
        long __assignedId = collect313311(cursor, entity.getTableId(), PUT_FLAG_COMPLETE,
                __id5, tableState, 0, null,
                0, null, 0, null,
                __ID_tableSn, entity.getTableSn(), __ID_areaId, entity.getAreaId(),
                __ID_goodsId, entity.getGoodsId(), 0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.d);
        // Writing the id back ties a new entity to its stored record, so a later put with the same
        // object updates it rather than inserting again.
        entity.setTableId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<GasTermModel> {
        @Override
        public Cursor<GasTermModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GasTermModelCursor(tx, cursor, boxStore);
        }
    }
}
