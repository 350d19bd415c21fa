/*
 * Subclasses only fill rows through bindItemView. The adapter inflates mLayoutId for every view
 * type and wraps each row in a BaseHolder. It also sets a new click listener on the row at each
 * bind. The list passed in is stored by reference.
 */
package com.talvatia.pay.saas.views.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list, each row inflated from one layout; a row tap goes to
 * OnItemClickListener with its position and item.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    protected List<T> mList;
    protected int mLayoutId;
    private OnItemClickListener<T> onItemClickListener;

    public BaseAdapter(List<T> list, int layoutId) {
        this.mList = list;
        this.mLayoutId = layoutId;
    }

    protected abstract void bindItemView(int position, BaseHolder<T> holder, T item);

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseHolder<>(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseHolder<T> holder, int position) {
        final T item = mList.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not at bind time, so a row that has
                // moved since binding reports where it is now. NO_POSITION, as for a row being
                // removed, is ignored. The item is looked up again for the same reason.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(pos, v, mList.get(pos));
                }
            }
        });
        bindItemView(position, holder, item);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty. setData(null) is allowed, and getData then returns null.
        return mList == null ? 0 : mList.size();
    }

    public List<T> getData() {
        return mList;
    }

    public void setData(List<T> list) {
        this.mList = list;
        // This rebinds every row. Because the list is stored by reference, later edits to it need
        // their own notify call.
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, View view, T item);
    }
}
