/*
 * Three abstract hooks split the work. getRootViewLayoutId picks a layout for each view type,
 * newViewHolder wraps the inflated root, and initViewHolder fills the holder with its model. The
 * models live in a raw untyped list that setModels replaces. A click reports the model captured at
 * bind time together with the holder's position at click time.
 */
package com.talvatia.pay.saas.views.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over models: subclasses give the row layout, their MyViewHolder and the
 * binding; a row tap goes to OnItemClickRecycleListener with its position and item.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.MyViewHolder> {
    protected final Context mContext;
    /**
     * Starts empty and is never null, because setModels swaps null for a new list.
     */
    protected List models = new ArrayList();
    protected OnItemClickRecycleListener mClickRecycleListener;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    protected abstract int getRootViewLayoutId(int itemType);

    protected abstract MyViewHolder newViewHolder(View rootView, int itemType);

    protected abstract void initViewHolder(MyViewHolder holder, int position, Object model);

    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with mContext from the constructor rather than the parent's context; itemType
        // is whatever getItemViewType returns.
        return newViewHolder(LayoutInflater.from(mContext).inflate(getRootViewLayoutId(viewType), parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Object model = getItem(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickRecycleListener != null) {
                    // The position is read at click time and can be NO_POSITION; the model is the
                    // one captured when the row was bound.
                    mClickRecycleListener.itemClick(holder.getAdapterPosition(), model);
                }
            }
        });
        initViewHolder(holder, position, model);
    }

    public void setModels(List models) {
        this.models = models == null ? new ArrayList() : models;
        notifyDataSetChanged();
    }

    public void setOnItemClickRecycleListener(OnItemClickRecycleListener listener) {
        this.mClickRecycleListener = listener;
    }

    public interface OnItemClickRecycleListener {
        void itemClick(int position, Object object);
    }

    public abstract static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View rootView) {
            super(rootView);
            // initView runs while the MyViewHolder constructor is still executing, before the
            // subclass's field initialisers and constructor body. initView therefore must not rely
            // on them.
            initView();
        }

        protected abstract void initView();

        public View getRootView() {
            return itemView;
        }

        public <T extends View> T findViewById(int id) {
            // Searches the row on every call, without the id cache that BaseHolder keeps.
            return itemView.findViewById(id);
        }
    }
}
