/*
 * Lays out search results as rows of up to three product cards for a ListView, where each element
 * of the outer list is one row. getView inflates or reuses a row, parses each product's JSON the
 * first time it is shown, sizes the row to a fixed share of the parent's height, then fills the
 * three card slots and hands each the click listener. The parent height and the derived row height
 * are cached across getView calls and recomputed only when the parent's height changes.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.listener.OnListViewItemMultiClickListener;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.views.ProductCustomView;

import java.util.List;

public class ProductPadSearchAdapter extends BaseAdapter {
    private Context mContext;
    private List<List<ProductModel>> listProduct;
    private OnListViewItemMultiClickListener onItemClickListener;
    /**
     * Passed unchanged to every card as its display style; this class itself never changes it from
     * 0.
     */
    private int showStyle = 0;

    public ProductPadSearchAdapter(Context context, List<List<ProductModel>> listProduct) {
        this.mContext = context;
        this.listProduct = listProduct;
    }

    /**
     * Fallback height for when the parent has not been laid out yet: screen height minus 160 dp.
     * As a field initializer it runs at construction, before the constructor body.
     */
    int recyclerViewHeight = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(160);

    // 缓存父高度和计算后的item高度，避免每次getView都重新计算
    private int cachedParentHeight = -1;
    /**
     * -1 marks both values as not yet filled, so the first ensureHeightCache call computes them.
     */
    private int cachedPageItemHeight = -1;

    /**
     * Tries the laid-out height first, then the measured height, and only then the fixed fallback.
     */
    private int resolveAvailableHeight(ViewGroup parent) {
        // 依次尝试实际高度、测量高度，都无效时使用默认高度
        int availableHeight = parent.getHeight();
        if (availableHeight <= 0) {
            availableHeight = parent.getMeasuredHeight();
        }
        if (availableHeight <= 0) {
            availableHeight = recyclerViewHeight;
        }
        return availableHeight;
    }

    private void ensureHeightCache(ViewGroup parent) {
        int currentHeight = resolveAvailableHeight(parent);
        if (currentHeight == cachedParentHeight) {
            return;
        }
        cachedParentHeight = currentHeight;
        // Integer division, e.g. a 1000 px parent with a PAGE_ITEM_COUNT of 6 gives 166 px rows,
        // and the 4 px remainder stays unused.
        cachedPageItemHeight = currentHeight / SettingConst.PAGE_ITEM_COUNT;
    }

    public void setOnItemClickListener(OnListViewItemMultiClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return listProduct == null ? 0 : listProduct.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return listProduct.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        if (itemView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_product_show_grid3, parent, false);

        }
        View expandView = itemView.findViewById(R.id.expandView);
        if (expandView != null) {
            expandView.setVisibility(View.GONE);
        }
        // Each product's JSON is parsed at most once: the flag is set before parseWithJSON, so
        // later binds of the same row skip the parse.
        for (int i = 0; i < listProduct.get(position).size(); i++) {
            ProductModel productModel = listProduct.get(position).get(i);
            if (!productModel.isParseJson) {
                productModel.isParseJson = true;
                productModel.parseWithJSON();
            }
        }

        // 父布局高度不变时使用缓存的item高度
        ensureHeightCache(parent);

        ViewGroup.LayoutParams params = itemView.getLayoutParams();


        // Every row gets the same height whatever its content, so PAGE_ITEM_COUNT rows fill the
        // available height.
        params.height = cachedPageItemHeight;
        itemView.setLayoutParams(params);


        ProductCustomView viewArr[] = new ProductCustomView[3];
        viewArr[0] = itemView.findViewById(R.id.product_view1);
        viewArr[1] = itemView.findViewById(R.id.product_view2);
        viewArr[2] = itemView.findViewById(R.id.product_view3);

        //设置商品VIew显示数据
        int validProductCount = listProduct.get(position).size();
        // Slots past the row's product count become INVISIBLE rather than GONE, so they keep their
        // width and the filled cards stay in their columns; a row with more than three products
        // shows only the first three. Visibility is reset here on every bind, so a recycled row
        // never keeps its old slots.
        for (int i = 0; i < 3; i++) {
            if (viewArr[i] == null) continue;
            viewArr[i].setVisibility(i < validProductCount ? View.VISIBLE : View.INVISIBLE);
            if (viewArr[i].getVisibility() == View.VISIBLE) {
                // The row position and the slot index i are passed together with the listener.
                viewArr[i].setProductData(false, showStyle, listProduct.get(position).get(i), 0,
                        position, i, null, onItemClickListener);
            }
        }

        return itemView;
    }

}
