/*
 * Fills one horizontal row of equal-width product cells, keeping the existing cells when the
 * column count is unchanged and hiding cells past the end of the product list.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnListViewItemMultiClickListener;
import com.talvatia.pay.saas.model.ProductModel;

import java.util.List;

public class NoImageProductRow extends LinearLayout {

    public NoImageProductRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(List<ProductModel> products, int columns, int section, int itemPosition, OnListViewItemMultiClickListener listener) {
        // The cells are rebuilt only when the column count changes, so later binds with the same
        // count reuse the existing children.
        if (getChildCount() != columns) {
            removeAllViews();
            int horizontal = getResources().getDimensionPixelSize(R.dimen.dp_7);
            int vertical = getResources().getDimensionPixelSize(R.dimen.dp_4);
            for (int i = 0; i < columns; i++) {
                ProductCustomView pcv = new ProductCustomView(getContext(), true);
                // Zero width with weight 1 splits the row evenly across the columns.
                LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
                lp.setMargins(horizontal, vertical, horizontal, vertical);
                addView(pcv, lp);
            }
        }
        for (int position = 0; position < columns; position++) {
            ProductCustomView pcv = (ProductCustomView) getChildAt(position);
            // INVISIBLE keeps the empty cells' space, so a short row keeps the same cell widths.
            // For example, 2 products in 4 columns leave cells 2 and 3 blank.
            if (position >= products.size()) {
                pcv.setVisibility(INVISIBLE);
            } else {
                pcv.setVisibility(VISIBLE);
                pcv.setProductData(false, 5, products.get(position), section, itemPosition, position, null, listener);
            }
        }
    }
}
