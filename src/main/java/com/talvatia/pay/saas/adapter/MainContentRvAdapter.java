/*
 * Pages payment methods in groups of three. Each row of this adapter is a full-width nested
 * RecyclerView whose MainContentItemAdapter lays out one group in a three-column grid.
 * getItemCount turns the inherited model count into a page count, and getItem builds the sublist
 * for a page. initViewHolder hands that sublist to the nested adapter together with this adapter's
 * item click listener.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式   适配器
 */
public class MainContentRvAdapter extends BaseRecyclerAdapter {
    public MainContentRvAdapter(Context c) {
        super(c);
    }

    @Override
    protected MyViewHolder newViewHolder(View rootView, int ItemType) {
        return new Holder(rootView);
    }

    /**
     * Models per page, and also the column count of the nested grid.
     */
    public final static int MAX_COUNT = 3;

    @Override
    public int getItemCount() {
        int orignCount = super.getItemCount();
        // Ceiling division: 7 models give 7 / 3 = 2 with a remainder, so 3 pages. 6 models give
        // exactly 2 pages, and 0 give 0.
        return orignCount % MAX_COUNT != 0 ? orignCount / MAX_COUNT + 1 : orignCount / MAX_COUNT;
    }

    @Override
    public Object getItem(int position) {
        List list = new ArrayList<>();
        int startIndex = position * MAX_COUNT;
        // Indices past the end are skipped, so the last page may be short: page 2 of 7 models
        // holds only index 6.
        for (int i = startIndex; i < startIndex + MAX_COUNT; i++) {
            if (models.size() > i) {
                list.add(models.get(i));
            }
        }
        return list;
    }

    @Override
    protected void initViewHolder(MyViewHolder holder, int position, Object model) {
        Holder currHolder = (Holder) holder;
        // Each bind replaces the nested adapter's models with that page's sublist.
        currHolder.mainContentItemAdapter.setModels((List) model);
        currHolder.mainContentItemAdapter.setOnItemClickRecycleListener(mClickRecycleListener);
    }

    @Override
    protected int getRootViewLayoutId(int ItemType) {
        return R.layout.item_recyclerview;
    }


    private static class Holder extends MyViewHolder {
        RecyclerView rv;

        MainContentItemAdapter mainContentItemAdapter;

        public Holder(View rootView) {
            super(rootView);
        }

        @Override
        protected void initView() {
            rv = (RecyclerView) findViewById(R.id.rv);
            // The nested adapter and grid are created once per holder, so recycled rows reuse
            // them.
            mainContentItemAdapter = new MainContentItemAdapter(rv.getContext());
            rv.setAdapter(mainContentItemAdapter);
            GridLayoutManager layoutManager = new GridLayoutManager(rv.getContext(), MAX_COUNT);
            rv.setLayoutManager(layoutManager);
            DisplayMetrics dm = getRootView().getResources().getDisplayMetrics();
            // The width is the full screen width and the height fills the parent.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
            getRootView().setLayoutParams(layoutParams);
        }

    }
}
