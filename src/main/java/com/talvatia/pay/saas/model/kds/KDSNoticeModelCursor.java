/*
 * Writes KDSNoticeModel instances into ObjectBox. put reads each field from the entity, drops null
 * string and list fields by tagging them with property id 0, and converts the dish list to a
 * string. It then passes all values, with the order number and desk flag as longs, to one collect
 * call. The store's id is written back into the entity, and Factory, reached through
 * KDSNoticeModel_, builds a cursor per transaction.
 */
package com.talvatia.pay.saas.model.kds;

import com.talvatia.pay.saas.utils.ListToStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.ArrayList;

// WARNING: THIS CODE IS GENERATED FOR OBJECTBOX! ANY CHANGES MAY BE LOST, DUE TO A BUILD OVERWRITE.

/**
 * Cursor for DB entity "KDSNoticeModel".
 * Generated for internal use.
 */
@Internal
public final class KDSNoticeModelCursor extends Cursor<KDSNoticeModel> {
    /**
     * One converter per cursor turns the dish list into the stored string.
     */
    private final ListToStringConverter makeDishDetailListConverter = new ListToStringConverter();
    private static final KDSNoticeModel_.KDSNoticeModelIdGetter ID_GETTER = KDSNoticeModel_.__ID_GETTER;


    /**
     * Column ids are read once from the KDSNoticeModel_ constants so put can tag each value with
     * its column.
     */
    private final static int __ID_orderNo = KDSNoticeModel_.orderNo.id;
    private final static int __ID_thridOrderNo = KDSNoticeModel_.thridOrderNo.id;
    private final static int __ID_isShowInDesk = KDSNoticeModel_.isShowInDesk.id;
    private final static int __ID_makeDishDetailList = KDSNoticeModel_.makeDishDetailList.id;
    private final static int __ID_tableTalvatiaId = KDSNoticeModel_.tableTalvatiaId.id;

    public KDSNoticeModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KDSNoticeModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(KDSNoticeModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return 返回将作为实体ID的值
     * @inheritDoc
     */
    @SuppressWarnings("unchecked")
    @Override
    public final long put(KDSNoticeModel entity) {
        String thridOrderNo = entity.getThridOrderNo();
        // An id of 0 tells collect to skip the paired value, which is how a null field stays
        // unset.
        int __id2 = thridOrderNo != null ? __ID_thridOrderNo : 0;
        ArrayList<String> makeDishDetailList = entity.getMakeDishDetailList();
        int __id3 = makeDishDetailList != null ? __ID_makeDishDetailList : 0;
        // Conversion runs only for a non-null list; otherwise the string stays null and is skipped
        // with id 0.
        String __makeDishDetailList = __id3 != 0 ? makeDishDetailListConverter.convertToDatabaseValue(makeDishDetailList) : null;
        String tableTalvatiaId = entity.getTableTalvatiaId();
        int __id4 = tableTalvatiaId != null ? __ID_tableTalvatiaId : 0;

        // Unused slots of the fixed-shape collect call are filled with zeros and the boolean goes
        // in as 1 or 0. An entity id of 0 makes the store assign a new id, while a non-zero id
        // replaces that row.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, thridOrderNo, __id3, __makeDishDetailList, __id4, tableTalvatiaId, 0, null, __ID_orderNo,
                entity.getOrderNo(), __ID_isShowInDesk, entity.isShowInDesk() ? 1L : 0L, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means putting the same object again updates its row instead of
        // inserting a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<KDSNoticeModel> {
        @Override
        public Cursor<KDSNoticeModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KDSNoticeModelCursor(tx, cursor, boxStore);
        }
    }
}
