/*
 * A cancel-reason picker that cannot be dismissed by back or outside touches. A spinner lists the
 * given strings; choosing the last entry reveals a free-text field and the keyboard. Submit sends
 * either the selected string or the typed text to the listener, along with the dialog, and then
 * closes; cancel only closes.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;

public class CancelReasonDialog extends Dialog {

    private Activity activity;

    private OnCancelReasonListener onConfirmListener;

    private String[] arrays;

    private String title;

    /**
     * The last element of arrays is the entry that turns on free-text input.
     */
    public CancelReasonDialog(final Activity activity, String title,
                              final String[] arrays, OnCancelReasonListener onDialogConfirmClickListener) {
        super(activity, R.style.Dialog);
        this.activity = activity;
        this.title=title;
        this.arrays=arrays;
        this.onConfirmListener = onDialogConfirmClickListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_cancel_reason);
        this.setCanceledOnTouchOutside(false);
        this.initView();

    }


    protected void initView(){
        // Together with setCanceledOnTouchOutside(false), this leaves the cancel and submit
        // buttons as the only ways to close.
        this.setCancelable(false);
        TextView cancelTV = (TextView) this.findViewById(R.id.cancel);
        TextView titleTextView = (TextView) this.findViewById(R.id.titleTextView);
        TextView submitTV = (TextView) this.findViewById(R.id.submit);
        final Spinner typeSp = (Spinner) this.findViewById(R.id.typeSp);
        typeSp.setAdapter(new ArrayAdapter<>(activity,
                R.layout.simple_list_item_1, arrays));
        final EditText otherEt = (EditText) this.findViewById(R.id.otherEt);

        titleTextView.setText(title);
        // The free-text field starts without the keyboard until the last spinner entry is chosen.
        KeyboardUtils.hideInput(otherEt, activity);
        typeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The last position is the free-text entry: with four reasons, index 3 shows the
                // text field and keyboard, and indexes 0 to 2 hide them.
                if (i == adapterView.getCount() - 1) {
                    otherEt.setVisibility(View.VISIBLE);
                    KeyboardUtils.showInput(otherEt, activity);
                } else {
                    otherEt.setVisibility(View.GONE);
                    KeyboardUtils.hideInput(otherEt, activity);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before closing, so it does not stay open over the activity.
                KeyboardUtils.hideInput(otherEt, activity);
                CancelReasonDialog.this.dismiss();
            }
        });
        submitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideInput(otherEt, activity);
                // By default the reason is the selected spinner entry's text.
                String reason = typeSp.getAdapter().getItem(typeSp.getSelectedItemPosition()).toString();
                if (otherEt.getVisibility() == View.VISIBLE) {
                    // Empty free text shows the hint as an error and returns, keeping the dialog
                    // open.
                    if (otherEt.getText().length() < 1) {
                        otherEt.setError(otherEt.getHint());
                        return;
                    }
                    reason = otherEt.getText().toString();
                }

                if (onConfirmListener != null) {
                    // The listener also receives this dialog, but the dialog closes itself right
                    // after the call anyway.
                    onConfirmListener.onDialogClick(reason, CancelReasonDialog.this);
                }

                CancelReasonDialog.this.dismiss();
            }
        });
    }



}
