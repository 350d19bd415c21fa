/*
 * Extends ArrayAdapter with a caller-given row layout that must contain listitemText. getView
 * reuses or inflates a row, writes the choice's name and marks the row selected when its position
 * equals selectedItem. A tap only reports the position; it does not move the highlight.
 */
package com.talvatia.pay.saas.views.spinner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.spinner.SpinnearBean;

import java.util.ArrayList;

/**
 * Single-choice list of spinner choices; the selected row is highlighted and a tapped row's
 * position goes to OnMyItemClickListener.
 */
public class MySpinnerPopListArrayAdapter extends ArrayAdapter<SpinnearBean> {
    private final int resource;
    /**
     * Fixed at construction; -1 or any out-of-range value highlights no row.
     */
    private final int selectedItem;
    private OnMyItemClickListener onMyItemClickListener;

    public MySpinnerPopListArrayAdapter(Context context, int resource, ArrayList<SpinnearBean> list, int selectedItem) {
        super(context, resource, list);
        this.resource = resource;
        this.selectedItem = selectedItem;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when the list offers no recycled row.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.listitemText);
        textView.setText(getItem(position).getParaName());
        // Sets both the text and the row, true or false, so a recycled row that was highlighted
        // earlier loses the highlight.
        textView.setSelected(position == selectedItem);
        convertView.setSelected(position == selectedItem);
        // Rebound on every getView so a recycled row reports its current position; the listener
        // field is read at tap time, so it can be set after the rows exist.
        convertView.setOnClickListener(v -> {
            if (onMyItemClickListener != null) {
                onMyItemClickListener.OnMyItemClick(position);
            }
        });
        return convertView;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }

    public interface OnMyItemClickListener {
        void OnMyItemClick(int position);
    }
}
