/*
 * Lists units in an AdapterView and tracks at most one selected unit by its English id string, not
 * by position. setSelectUnit toggles that id and redraws, so a row's text view is marked selected
 * only when its id matches. getSelectUnit maps the stored id back to a model. An empty string
 * means nothing is selected.
 */
package com.talvatia.pay.saas.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.UnitModel;

import java.util.List;

public class UnitSelectAdapter extends BaseAdapter {
    private Context context;

    private LayoutInflater inflater;

    /**
     * Stored as passed, not copied; if null, getCount reports no rows.
     */
    private List<UnitModel> list;

    /**
     * Never null: it starts empty and is set only to empty or to a non-empty id.
     */
    private String selectUnit = "";

    public UnitSelectAdapter(Context context, List<UnitModel> list) {
        this.context = context;
        this.list = list;
        inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Calling twice with the same id first selects it and then clears it; a null or empty id also
     * clears the selection.
     */
    public void setSelectUnit(String englishUnit) {
        // Selecting the current unit again clears the selection
        if (TextUtils.isEmpty(englishUnit) || englishUnit.equals(selectUnit)) {
            selectUnit = "";
        } else {
            selectUnit = englishUnit;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * A linear search that returns the first model whose English id equals the stored id; it
     * returns null when nothing is selected, the list is null, or no model matches.
     */
    public UnitModel getSelectUnit() {
        if (!TextUtils.isEmpty(selectUnit)) {
            if (list != null) {
                for (UnitModel model : list) {
                    if (selectUnit.equals(model.getUnitEngId())) {
                        return model;
                    }
                }
            }
        }

        return null;
    }

    @Override
    public UnitModel getItem(int position) {
        // A negative position returns null instead of throwing.
        return position < 0 ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHoder hoder = null;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_unit_select, null);
            hoder = new MyHoder(convertView);
            convertView.setTag(hoder);
        } else {
            hoder = (MyHoder) convertView.getTag();
        }
        UnitModel model = list.get(position);
        hoder.txtTv.setText(model.getUnitName());

        // TextUtils.equals accepts null, so a model with a null id is simply shown as not
        // selected.
        if (TextUtils.equals(selectUnit, model.getUnitEngId())) {
            hoder.txtTv.setSelected(true);
        } else {
            hoder.txtTv.setSelected(false);
        }

        return convertView;
    }

    private class MyHoder extends RecyclerView.ViewHolder {
        TextView txtTv;

        public MyHoder(View itemView) {
            super(itemView);
            this.txtTv = itemView.findViewById(R.id.txtTv);
        }
    }
}
