/*
 * Writes DBOrderModel objects into the ObjectBox store. Each native collect call carries only a
 * fixed number of values per type, so put spreads the fifteen stored fields over four calls: two
 * calls of four strings each, one for the longs, ints and the double, and one for guestsCount
 * together with the id. The first call is flagged as the start of the object and the last as its
 * completion, so the four must run in this order on the same cursor. The id returned by the last
 * call is written back to entity.id. Property ids come from DBOrderModel_ and not from field
 * order, because the two differ.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * CAUTION: Generated code - DO NOT modify!
 */
public final class DBOrderModelCursor extends Cursor<DBOrderModel> {
    private final static DBOrderModel_.DBOrderModelIdGetter ID_GETTER = DBOrderModel_.__ID_GETTER;

    private final static int __ID_orderNo = DBOrderModel_.orderNo.id;
    private final static int __ID_timeCrt = DBOrderModel_.timeCrt.id;
    private final static int __ID_name = DBOrderModel_.name.id;
    private final static int __ID_cashier = DBOrderModel_.cashier.id;
    private final static int __ID_totalAmt = DBOrderModel_.totalAmt.id;
    private final static int __ID_totalCount = DBOrderModel_.totalCount.id;
    private final static int __ID_productSize = DBOrderModel_.productSize.id;
    private final static int __ID_tableTermId = DBOrderModel_.tableTermId.id;
    private final static int __ID_type = DBOrderModel_.type.id;
    private final static int __ID_thirdOrderNo = DBOrderModel_.thirdOrderNo.id;
    private final static int __ID_lightTableId = DBOrderModel_.lightTableId.id;
    private final static int __ID_lightTableName = DBOrderModel_.lightTableName.id;
    private final static int __ID_cashierMemo = DBOrderModel_.cashierMemo.id;
    private final static int __ID_guestsCount = DBOrderModel_.guestsCount.id;
    private final static int __ID_json = DBOrderModel_.json.id;

    public DBOrderModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBOrderModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DBOrderModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(DBOrderModel entity) {
        String name = entity.getName();
        // A null string pairs with id 0, which makes collect skip it. getName never returns null
        // or empty, so name is always stored.
        int __id4 = name != null ? __ID_name : 0;
        String cashier = entity.getCashier();
        int __id5 = cashier != null ? __ID_cashier : 0;
        String tableTermId = entity.getTableTermId();
        int __id9 = tableTermId != null ? __ID_tableTermId : 0;
        String thirdOrderNo = entity.getThirdOrderNo();
        int __id11 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;

        // Flag 1 opens the object. The key is 0 here because the real id is passed only with the
        // completing call.
        collect400000(cursor, 0, 1,
                __id4, name, __id5, cashier,
                __id9, tableTermId, __id11, thirdOrderNo);
        String lightTableId = entity.getLightTableId();
        int __id12 = lightTableId != null ? __ID_lightTableId : 0;
        String lightTableName = entity.getLightTableName();
        int __id13 = lightTableName != null ? __ID_lightTableName : 0;
        String cashierMemo = entity.getCashierMemo();
        int __id14 = cashierMemo != null ? __ID_cashierMemo : 0;
        String json = entity.getJson();
        int __id16 = json != null ? __ID_json : 0;

        // Flag 0 marks a middle call that adds the remaining four strings to the object opened
        // above.
        collect400000(cursor, 0, 0,
                __id12, lightTableId, __id13, lightTableName,
                __id14, cashierMemo, __id16, json);
        // Unused slots take id 0 and a null or 0 value. Longs, the two ints and totalCount each go
        // to their own typed slot.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_orderNo, (long) entity.getOrderNo(),
                __ID_timeCrt, (long) entity.getTimeCrt(),
                __ID_totalAmt, (long) entity.getTotalAmt(),
                __ID_productSize, entity.getProductSize(),
                __ID_type, entity.getType(),
                0, 0,
                0, 0,
                __ID_totalCount, entity.getTotalCount());
        // Flag 2 completes the object with entity.id as key. An id of 0 inserts and returns a new
        // id, while any other value overwrites that record.
        long __assignedId = collect004000(cursor, entity.id, 2,
                __ID_guestsCount, entity.getGuestsCount(),
                0, 0,
                0, 0,
                0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DBOrderModel> {
        @Override
        public Cursor<DBOrderModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DBOrderModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
