/*
 * Shows list pickers as modal dialogs. One is a single-choice list that reports the tapped row
 * through the adapter's item listener. The other is a multi-choice list with confirm and cancel
 * buttons that reports a per-row Boolean selection. Both methods inflate the layout into the
 * static view, give it to a new Dialog kept in the static dialog field, and then clear view. When
 * a dialog is dismissed, by closeDialog, by back or by an outside touch, the caller gets a
 * sentinel: -1 for the single list and an empty list for the multiple one.
 */
package com.talvatia.pay.saas.views.spinner.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.spinner.SpinnearBean;
import com.talvatia.pay.saas.views.spinner.adapter.MySpinnerPopListArrayAdapter;
import com.talvatia.pay.saas.views.spinner.adapter.MySpinnerPopMultListArrayAdapter;

import java.util.ArrayList;

public class DialogUtil {

    /**
     * Holds the inflated layout only while a show method builds the dialog; it goes back to null
     * once the dialog owns it.
     */
    private static View view;
    /**
     * The dialog shown last, or null after it is dismissed; this is the only dialog closeDialog
     * acts on.
     */
    private static Dialog dialog = null;

    /**
     * selecteItem goes to the adapter to mark the current choice, and it also scrolls the list so
     * that row sits at the top.
     */
    public static void showListDialog(final Context context, ArrayList<SpinnearBean> mArrayList,
                                      final MySpinnerPopListArrayAdapter.OnMyItemClickListener itemClickListener, int selecteItem) {


        view = View.inflate(context, R.layout.spinnerview_pop_list_layout, null);
        ListView listView = (ListView) view.findViewById(R.id.list);
        MySpinnerPopListArrayAdapter mArrayAdapter = new MySpinnerPopListArrayAdapter(context, R.layout.spinnerview_pop_list_item, mArrayList, selecteItem);
        listView.setAdapter(mArrayAdapter);
        mArrayAdapter.setOnMyItemClickListener(itemClickListener);
        listView.setSelectionFromTop(selecteItem, 0);
        dialog = new Dialog(context, R.style.dialogutil_list_style);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Runs on every dismissal, including one started by closeDialog, so the listener hears -1
        // whenever the dialog goes away.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(itemClickListener != null){
                    itemClickListener.OnMyItemClick(-1);
                }
                // The parameter shadows the field, so the class name is needed. The field is
                // cleared only if it still points at this dialog, which keeps a newer dialog
                // opened since then.
                if (DialogUtil.dialog == dialog) {
                    DialogUtil.dialog = null;
                }
            }
        });
        dialog.setContentView(view);
        view = null;
        dialog.show();
    }


    public static void showListMultDialog(final Context context, ArrayList<SpinnearBean> mArrayList,
                                          final MySpinnerPopMultListArrayAdapter.OnMyMultItemClickListener itemClickListener) {


        view = View.inflate(context, R.layout.spinnerview_pop_list_layout_mult, null);
        ListView listView = (ListView) view.findViewById(R.id.list);
        final MySpinnerPopMultListArrayAdapter mArrayAdapter = new MySpinnerPopMultListArrayAdapter(context, R.layout.spinnerview_pop_list_item_mult, mArrayList);
        listView.setAdapter(mArrayAdapter);
        mArrayAdapter.setOnMyItemClickListener(itemClickListener);

        // Confirm passes the adapter's Boolean list, one entry per row, to the listener; it does
        // not close the dialog itself.
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                   ArrayList<Boolean> selecteIndx = new ArrayList<>();
                   selecteIndx = mArrayAdapter.getSelecteIndex();
                   itemClickListener.OnMyMultItemClick(selecteIndx);
                }
            }
        });

        // Cancel goes through closeDialog, so the dismiss listener below reports an empty
        // selection.
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });

        dialog = new Dialog(context, R.style.dialogutil_list_style);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // An empty list signals a dismissal rather than a confirmed selection.
                if(itemClickListener != null){
                    itemClickListener.OnMyMultItemClick(new ArrayList<Boolean>());
                }
                if (DialogUtil.dialog == dialog) {
                    DialogUtil.dialog = null;
                }
            }
        });
        dialog.setContentView(view);
        view = null;
        dialog.show();
    }

    /**
     * Does nothing when no dialog is stored or the stored one is already hidden. Nulling the field
     * here does not stop the dismiss listener, which still notifies the caller.
     */
    public static void closeDialog(){
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
