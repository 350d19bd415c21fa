/*
 * For each cell, reserves space on its right and below it, then draws the drawable into that
 * space. Cells in the last column get no right gap and cells in the last row get no bottom gap.
 * The column count comes from a GridLayoutManager and is 1 otherwise, which turns the grid into a
 * single column. A position's column is taken as pos % span, so cells are assumed to fill rows in
 * adapter order, one span each.
 */
package com.talvatia.pay.saas.views.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid divider: the drawable is drawn along the right and bottom edge of every cell except the
 * last column and the last row.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public GridItemDecoration(Context context, Drawable divider) {
        this.divider = divider;
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    private boolean lastColumn(int pos, int span) {
        // Example with span 3: positions 2, 5 and 8 are in the last column.
        return (pos + 1) % span == 0;
    }

    private boolean lastRow(int pos, int span, int count) {
        // Example with span 3: for count 7, 7 % 3 = 1, so only position 6 is in the last row. For
        // count 9 the last full row, from position 6 on, counts as the last row.
        return pos >= count - (count % span == 0 ? span : count % span);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Without a drawable, no space is reserved and onDraw draws nothing.
        if (divider == null) {
            return;
        }
        int pos = parent.getChildAdapterPosition(view);
        int span = spanCount(parent);
        int count = state.getItemCount();
        outRect.set(0, 0, lastColumn(pos, span) ? 0 : divider.getIntrinsicWidth(),
                lastRow(pos, span, count) ? 0 : divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int span = spanCount(parent);
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!lastRow(pos, span, count)) {
                int top = child.getBottom() + lp.bottomMargin;
                // The bottom strip is extended to the right by the divider width, so it also fills
                // the corner where the right strip ends.
                divider.setBounds(child.getLeft() - lp.leftMargin, top,
                        child.getRight() + lp.rightMargin + divider.getIntrinsicWidth(), top + divider.getIntrinsicHeight());
                divider.draw(c);
            }
            if (!lastColumn(pos, span)) {
                int left = child.getRight() + lp.rightMargin;
                // The right strip spans the cell's height plus its top and bottom margins, from
                // just past the cell's right margin.
                divider.setBounds(left, child.getTop() - lp.topMargin, left + divider.getIntrinsicWidth(),
                        child.getBottom() + lp.bottomMargin);
                divider.draw(c);
            }
        }
    }
}
