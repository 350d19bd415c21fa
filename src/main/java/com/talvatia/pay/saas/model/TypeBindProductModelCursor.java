package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor 一般不用管.
 * The generated actual Cursor implementation class.
 */
public final class TypeBindProductModelCursor extends Cursor<TypeBindProductModel> {
    /**
     * Internal class to enable ID property access from the generic Cursor super class with good performance.
     */
    private final static TypeBindProductModel_.TypeBindProductModelIdGetter ID_GETTER = TypeBindProductModel_.__ID_GETTER;

    private final static int __ID_productId = TypeBindProductModel_.productId.id;
    private final static int __ID_typeId = TypeBindProductModel_.typeId.id;

    public TypeBindProductModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TypeBindProductModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TypeBindProductModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(TypeBindProductModel object) {
        long __assignedId = collect004000(cursor, object.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_productId, object.getProductId(), __ID_typeId, object.getTypeId(),
                0, 0, 0, 0);
        // Writing the assigned id back lets a later put update this row instead of inserting a new
        // one.
        object.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<TypeBindProductModel> {
        @Override
        public Cursor<TypeBindProductModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TypeBindProductModelCursor(tx, cursor, boxStore);
        }
    }
}
