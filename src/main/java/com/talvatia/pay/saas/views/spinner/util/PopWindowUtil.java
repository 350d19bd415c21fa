/*
 * Shows the single-choice spinner list as a drop-down popup anchored under the spinner view and as
 * wide as it. The static popupWindow holds the current popup. showPopupWindows first dismisses any
 * popup that is open, and closePopupWindows dismisses it on request. Item taps go to the adapter's
 * listener, and each dismissal reports -1 through that same listener.
 */
package com.talvatia.pay.saas.views.spinner.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.spinner.SpinnearBean;
import com.talvatia.pay.saas.views.spinner.adapter.MySpinnerPopListArrayAdapter;

import java.util.ArrayList;

public class PopWindowUtil {

    /**
     * The popup currently shown. showPopupWindows and closePopupWindows clear it; the dismiss
     * listener does not.
     */
    private static PopupWindow popupWindow = null;

    public static void showPopupWindows(final Context context, final View spinnerview, ArrayList<SpinnearBean> mArrayList,
                                        final MySpinnerPopListArrayAdapter.OnMyItemClickListener itemClickListener, int selecteItem) {

        // Dismissing the earlier popup also fires its dismiss listener, so its caller gets -1
        // before the new list opens.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        View popView = LayoutInflater.from(context).inflate(R.layout.spinnerview_pop_list_layout, null);
        popView.measure(0, 0);

        View itemView = LayoutInflater.from(context).inflate(R.layout.spinnerview_pop_list_item, null);
        // measure(0, 0) uses unspecified specs and gives the view its natural size; this item view
        // is inflated only to learn the height of one row.
        itemView.measure(0, 0);

        ListView listView = (ListView) popView.findViewById(R.id.list);
        MySpinnerPopListArrayAdapter mArrayAdapter = new MySpinnerPopListArrayAdapter(context, R.layout.spinnerview_pop_list_item, mArrayList, selecteItem);
        listView.setAdapter(mArrayAdapter);
        mArrayAdapter.setOnMyItemClickListener(itemClickListener);
        listView.setSelectionFromTop(selecteItem, 0);
        // 超过8条时限制高度为8个条目
        if (mArrayList.size() <= 8) {
            // The width follows the spinner's measured width, so the spinner must already be laid
            // out. With eight rows or fewer, the height wraps the content.
            popupWindow = new PopupWindow(popView, spinnerview.getMeasuredWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            // With more than eight rows the height is eight row heights, for example 48 px rows
            // give 384 px, and the list scrolls for the rest.
            popupWindow = new PopupWindow(popView, spinnerview.getMeasuredWidth(), itemView.getMeasuredHeight() * 8);
        }
        popupWindow.setTouchable(true);
        // Being focusable lets the popup take key events such as back, which dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(itemClickListener != null){
                    itemClickListener.OnMyItemClick(-1);
                }
            }
        });
        // Outside touches are enabled along with a transparent background drawable, so a tap
        // outside closes the popup without drawing a visible frame.
        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        // Drops down right under the anchor, with no offset.
        popupWindow.showAsDropDown(spinnerview, 0, 0);
    }

    public static void closePopupWindows() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
