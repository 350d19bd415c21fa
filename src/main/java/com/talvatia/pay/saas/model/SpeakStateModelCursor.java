/*
 * Writes SpeakStateModel objects into an ObjectBox store with a single collect313311 call and
 * hands the assigned id back to the object. Property ids come from SpeakStateModel_, and the
 * Factory builds these cursors for a transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class SpeakStateModelCursor extends Cursor<SpeakStateModel> {
    private final static SpeakStateModel_.SpeakStateModelIdGetter ID_GETTER =
            SpeakStateModel_.__ID_GETTER;

    private final static int __ID_actionId = SpeakStateModel_.actionId.id;

    private final static int __ID_type = SpeakStateModel_.type.id;

    private final static int __ID_state = SpeakStateModel_.state.id;

    public SpeakStateModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SpeakStateModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SpeakStateModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(SpeakStateModel entity) {
        String state = entity.getState();
        // Id 0 makes the native side ignore the slot, so a null state is left out of the record.
        int __id4 = state != null ? __ID_state : 0;

        // One call with both PUT_FLAG_FIRST and PUT_FLAG_COMPLETE writes the whole record; type,
        // an int, travels in the second long slot after actionId, and every remaining slot pairs
        // id 0 with a zero or null value.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id4, state, 0, null, 0, null, 0, null,
                __ID_actionId, entity.getActionId(), __ID_type, entity.getType(),
                0, 0L, 0, 0, 0, 0,
                0, 0, 0, 0.0f, 0, 0);
        entity.setId(id);
        return id;
    }

    @Internal
    static final class Factory implements CursorFactory<SpeakStateModel> {
        @Override
        public Cursor<SpeakStateModel> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new SpeakStateModelCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
