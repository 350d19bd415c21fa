/*
 * Copies each choice's selectedState into a parallel flag list at construction and binds every
 * row's check from that list. A tap flips the row's flag and updates its CheckedTextView in place.
 * The beans themselves are never updated here, so callers read the result through getSelecteIndex.
 */
package com.talvatia.pay.saas.views.spinner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.spinner.SpinnearBean;

import java.util.ArrayList;

/**
 * Multi-choice list of spinner choices: a tap toggles a row's check, starting from each choice's
 * selected state; getSelecteIndex gives one flag per row.
 */
public class MySpinnerPopMultListArrayAdapter extends ArrayAdapter<SpinnearBean> {
    private final int resource;
    /**
     * Entry i belongs to list position i as it was at construction.
     */
    private final ArrayList<Boolean> selecteIndex = new ArrayList<>();
    private OnMyMultItemClickListener onMyMultItemClickListener;

    public MySpinnerPopMultListArrayAdapter(Context context, int resource, ArrayList<SpinnearBean> list) {
        super(context, resource, list);
        this.resource = resource;
        // Fills exactly one flag for each choice, starting from its current selectedState.
        for (SpinnearBean bean : list) {
            selecteIndex.add(bean.getSelectedState());
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        final CheckedTextView checkedTextView = convertView.findViewById(R.id.id_checkedTextView);
        checkedTextView.setText(getItem(position).getParaName());
        // The check is set from the flags on every bind, so recycled rows show their own state.
        checkedTextView.setChecked(selecteIndex.get(position));
        // Replaced on each bind, so the captured position and CheckedTextView always belong to the
        // row currently shown.
        convertView.setOnClickListener(v -> {
            selecteIndex.set(position, !selecteIndex.get(position));
            checkedTextView.setChecked(selecteIndex.get(position));
        });
        return convertView;
    }

    public ArrayList<Boolean> getSelecteIndex() {
        // Returns the live list rather than a copy, so later taps show up in a list obtained
        // earlier.
        return selecteIndex;
    }

    public void setOnMyItemClickListener(OnMyMultItemClickListener onMyMultItemClickListener) {
        this.onMyMultItemClickListener = onMyMultItemClickListener;
    }

    public interface OnMyMultItemClickListener {
        void OnMyMultItemClick(ArrayList<Boolean> selecteIndex);
    }
}
