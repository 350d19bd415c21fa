/*
 * Writes one ProductPromotionModel into ObjectBox with two collect calls. The first starts the row
 * with the four string columns, and the second adds goodsId, promotionId and check, completes the
 * row and returns its id. The column numbers come from ProductPromotionModel_, and getId uses that
 * class's id getter.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor that writes ProductPromotionModel rows; property ids come from
 * ProductPromotionModel_.
 */
public final class ProductPromotionModelCursor extends Cursor<ProductPromotionModel> {
    private final static ProductPromotionModel_.ProductPromotionModelIdGetter ID_GETTER = ProductPromotionModel_.__ID_GETTER;

    /**
     * Read once from ProductPromotionModel_ when this class loads.
     */
    private final static int __ID_goodsId = ProductPromotionModel_.goodsId.id;
    private final static int __ID_recUpdTm = ProductPromotionModel_.recUpdTm.id;
    private final static int __ID_promotionId = ProductPromotionModel_.promotionId.id;
    private final static int __ID_promotionType = ProductPromotionModel_.promotionType.id;
    private final static int __ID_promotionMemo = ProductPromotionModel_.promotionMemo.id;
    private final static int __ID_json = ProductPromotionModel_.json.id;
    private final static int __ID_check = ProductPromotionModel_.check.id;

    public ProductPromotionModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductPromotionModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProductPromotionModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * An entity with id 0 gets a new id from the store, which is written back with setId and
     * returned; a non-zero id is used as given, because the id is assignable.
     */
    @Override
    public final long put(ProductPromotionModel entity) {
        String recUpdTm = entity.getRecUpdTm();
        // Property id 0 makes collect skip the slot, so null strings are not written.
        int __id7 = recUpdTm != null ? __ID_recUpdTm : 0;
        String promotionType = entity.getPromotionType();
        int __id3 = promotionType != null ? __ID_promotionType : 0;
        String promotionMemo = entity.getPromotionMemo();
        int __id4 = promotionMemo != null ? __ID_promotionMemo : 0;
        String json = entity.getJson();
        int __id5 = json != null ? __ID_json : 0;

        // PUT_FLAG_FIRST opens the row without finishing it, so the completing call below must
        // follow.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id7, recUpdTm, __id3, promotionType, __id4, promotionMemo, __id5, json);

        // Finishes the row: goodsId and promotionId as longs, check as an int.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_goodsId, entity.getGoodsId(), __ID_promotionId, entity.getPromotionId(), 0, 0L,
                __ID_check, entity.isCheck() ? 1 : 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back lets a second put of the same object update this row instead of
        // adding a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ProductPromotionModel> {
        @Override
        public Cursor<ProductPromotionModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProductPromotionModelCursor(tx, cursor, boxStore);
        }
    }
}
