package com.talvatia.pay.ui.relecyclerViewGrallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Centres the nearest card, except while mNoNeedToScroll is set (resting on the first or last page).
 */
public class CardLinearSnapHelper extends LinearSnapHelper {
    public boolean mNoNeedToScroll = false;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (mNoNeedToScroll) return new int[]{0, 0};
        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}
