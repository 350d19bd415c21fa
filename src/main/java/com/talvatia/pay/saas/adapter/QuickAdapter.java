/*
 * Generic RecyclerView adapter: onCreateViewHolder inflates the layout that the subclass's
 * getLayoutId gives for the view type, and onBindViewHolder hands the item at that position to
 * convert. VH caches child views by id, so repeated binds skip findViewById.
 */
package com.talvatia.pay.saas.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list: subclasses give the item layout and bind one item.
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {
    /**
     * Kept as passed, without a copy; a null list counts as 0 items.
     */
    protected List<T> mDatas;

    public QuickAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void convert(VH holder, T data, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return VH.get(parent, getLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        private VH(View itemView) {
            super(itemView);
        }

        public static VH get(ViewGroup parent, int layoutId) {
            // Inflated with attachToRoot false, so the parent's layout params apply while
            // RecyclerView attaches the view itself.
            return new VH(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            // An id that is not in the item caches null, and the next call searches again.
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            // Unchecked cast: the caller's target type must match the view's class, or the
            // assignment throws ClassCastException.
            return (V) view;
        }

        public void setText(int id, CharSequence text) {
            TextView view = getView(id);
            view.setText(text);
        }
    }
}
