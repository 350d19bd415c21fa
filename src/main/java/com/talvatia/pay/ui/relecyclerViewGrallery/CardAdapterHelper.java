package com.talvatia.pay.ui.relecyclerViewGrallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.ui.utils.DisplayUtil;

/**
 * Sizes gallery cards as CardScaleHelper expects: each card is the list width less
 * 2 * (PAGE_PADDING + SHOW_LEFT_CARD_WIDTH) dp, and the first and last cards get an outer margin
 * so they sit centred with a strip of the neighbour showing.
 */
public class CardAdapterHelper {
    private static final int PAGE_PADDING = 15;
    private static final int SHOW_LEFT_CARD_WIDTH = 15;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        lp.width = parent.getWidth() - DisplayUtil.dp2px(2 * (PAGE_PADDING + SHOW_LEFT_CARD_WIDTH), parent.getResources());
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int padding = DisplayUtil.dp2px(PAGE_PADDING, itemView.getResources());
        itemView.setPadding(padding, 0, padding, 0);
        int edge = padding + DisplayUtil.dp2px(SHOW_LEFT_CARD_WIDTH, itemView.getResources());
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        lp.leftMargin = position == 0 ? edge : 0;
        lp.rightMargin = position == itemCount - 1 ? edge : 0;
        itemView.setLayoutParams(lp);
    }
}
