/*
 * Static helpers that give a RecyclerView a new layout manager built from the view's own context,
 * and jump a linear list to a given item without animation.
 */
package com.talvatia.pay.saas.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout managers for lists.
 */
public class RecyclerViewUitl {

    public static void setVertcal(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public static void setHorizontal(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * The grid lays out spanCount items across each row and scrolls vertically, the
     * GridLayoutManager default.
     */
    public static void setGrid(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
    }

    /** Scrolls so that position becomes the first visible item. */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView recyclerView, int position) {
        // A negative position, such as -1 from a failed lookup, is ignored. Offset 0 puts the
        // item's leading edge at the list's leading edge.
        if (position >= 0) {
            manager.scrollToPositionWithOffset(position, 0);
        }
    }
}
