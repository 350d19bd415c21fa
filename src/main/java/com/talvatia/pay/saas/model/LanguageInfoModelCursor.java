/*
 * Writes LanguageInfoModel rows into an ObjectBox store through a native cursor, using the
 * property ids held in LanguageInfoModel_. put first sends the zh, hk, en and th strings in a
 * collect400000 call flagged PUT_FLAG_FIRST. It then sends ja, in and kr, the two relation longs
 * and the int type in a collect313311 call flagged PUT_FLAG_COMPLETE, which stores the row and
 * returns its id. That id is written back through setId. The nested Factory builds this cursor for
 * a given transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class LanguageInfoModelCursor extends Cursor<LanguageInfoModel> {
    private static final LanguageInfoModel_.LanguageInfoModelIdGetter ID_GETTER = LanguageInfoModel_.__ID_GETTER;

    private final static int __ID_type = LanguageInfoModel_.type.id;
    private final static int __ID_relateId = LanguageInfoModel_.relateId.id;
    private final static int __ID_relateParentId = LanguageInfoModel_.relateParentId.id;
    private final static int __ID_zh = LanguageInfoModel_.zh.id;
    private final static int __ID_hk = LanguageInfoModel_.hk.id;
    private final static int __ID_en = LanguageInfoModel_.en.id;
    private final static int __ID_th = LanguageInfoModel_.th.id;
    private final static int __ID_ja = LanguageInfoModel_.ja.id;
    private final static int __ID_in = LanguageInfoModel_.in.id;
    private final static int __ID_kr = LanguageInfoModel_.kr.id;

    public LanguageInfoModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LanguageInfoModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LanguageInfoModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(LanguageInfoModel entity) {
        String zh = entity.getZh();
        // A property id of 0 marks the slot as unused, so a null translation is left out of the
        // row.
        int __id5 = zh != null ? __ID_zh : 0;
        String hk = entity.getHk();
        int __id6 = hk != null ? __ID_hk : 0;
        String en = entity.getEn();
        int __id7 = en != null ? __ID_en : 0;
        String th = entity.getTh();
        int __id8 = th != null ? __ID_th : 0;

        // PUT_FLAG_FIRST opens the record, so this call must run before the completing call below.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id5, zh,
                __id6, hk,
                __id7, en,
                __id8, th);
        String ja = entity.getJa();
        int __id9 = ja != null ? __ID_ja : 0;
        String in = entity.getIn();
        int __id10 = in != null ? __ID_in : 0;
        String kr = entity.getKr();
        int __id11 = kr != null ? __ID_kr : 0;

        // relateId and relateParentId fill the long slots and type fills an int slot, each with
        // its real property id because primitives cannot be null; unused slots are 0 or null. An
        // id of 0 makes ObjectBox assign a new one, and a non-zero id targets that row.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id9, ja, __id10, in, __id11, kr,
                0, null,
                __ID_relateId, entity.getRelateId(), __ID_relateParentId, entity.getRelateParentId(), 0, 0,
                __ID_type, entity.getType(),
                0, 0, 0, 0, 0, 0.0F, 0, 0.d);
        // Writing the id back lets a later put of the same object update the row instead of adding
        // a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<LanguageInfoModel> {
        @Override
        public Cursor<LanguageInfoModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LanguageInfoModelCursor(tx, cursor, boxStore);
        }
    }
}
