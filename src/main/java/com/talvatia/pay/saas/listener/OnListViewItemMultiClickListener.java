/*
 * Callbacks for list item events (click, long click, delete-or-add and count input), each carrying
 * a type, an action and the item position.
 */
package com.talvatia.pay.saas.listener;

import android.view.View;

public interface OnListViewItemMultiClickListener {
    void onItemClick(int type, int action, int position, View view);

    void onItemLongClick(int type, int action, int position);

    void onItemDeleteOrAddClick(int type, int action, int position, boolean del);

    void onItemInputCountClick(int type, int action, int position);

}
