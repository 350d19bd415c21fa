/*
 * Wraps a caller's list in a RecyclerView adapter: a subclass names the item layout for each view
 * type and fills each row in convert. onCreateViewHolder inflates that layout into a VH, and
 * onBindViewHolder passes convert the row's item and position. VH remembers each child view it has
 * looked up by id, so later binds of a recycled row skip the view search.
 */
package com.talvatia.pay.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list: subclasses give the item layout and bind each item in convert.
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {
    /**
     * The caller's list itself is kept, not a copy, so the caller must notify the adapter after
     * changing it.
     */
    private final List<T> datas;

    public QuickAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void convert(VH holder, T data, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return VH.get(parent, getLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked for a position.
        return datas == null ? 0 : datas.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        /**
         * One cache per row view, keyed by view id; it lives as long as the holder is recycled.
         */
        private final SparseArray<View> views = new SparseArray<>();

        public VH(View itemView) {
            super(itemView);
        }

        public static VH get(ViewGroup parent, int layoutId) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // A lookup that finds nothing is stored as null and searched again on the next call.
            View v = views.get(id);
            if (v == null) {
                v = itemView.findViewById(id);
                views.put(id, v);
            }
            return (V) v;
        }

        public void setText(int id, String text) {
            ((TextView) getView(id)).setText(text);
        }
    }
}
