/*
 * Click callback giving the clicked position and the RecyclerView adapter it came from.
 */
package com.talvatia.pay.saas.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {
    void onItemClick(int position, RecyclerView.Adapter adapter);
}
