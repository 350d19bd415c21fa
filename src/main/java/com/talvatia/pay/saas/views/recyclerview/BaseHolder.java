/*
 * Caches each view lookup per row, so a found view is searched for only once per id for the life
 * of the holder.
 */
package com.talvatia.pay.saas.views.recyclerview;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseAdapter; views found by id are cached.
 */
public class BaseHolder<T> extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A missing id stores null, so the next call searches again. The result is cast
            // without a check, so a wrong target type fails with ClassCastException where the
            // caller uses it.
            views.put(id, view);
        }
        return (V) view;
    }
}
