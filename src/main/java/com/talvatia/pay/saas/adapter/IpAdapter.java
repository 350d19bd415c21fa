/*
 * Lists devices one row per device, showing each one's ip and, when present, its serial. getView
 * inflates rows with the LayoutInflater obtained from the context. It tags each new row with its
 * holder and reuses that holder for recycled views.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.Device;

import java.util.List;

public class IpAdapter extends BaseAdapter {
    private List<Device> list;
    private Context context;
    private LayoutInflater inflater;

    LayoutInflater _LayoutInflater;

    public IpAdapter(Context context) {
        this.context = context;
        _LayoutInflater = LayoutInflater.from(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public void setList(List<Device> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns null instead of throwing when no list is set.
        return list == null ? null : list.get(arg0);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHoder hoder;
        if (convertView == null) {
            convertView = _LayoutInflater.inflate(R.layout.item_ip_adapter, null);
            // The same inflated view serves as both the lookup root and the item view.
            hoder = new MyHoder(convertView, convertView);
            convertView.setTag(hoder);
        } else {
            hoder = (MyHoder) convertView.getTag();
        }
        // Throws if list is null. getCount returns 0 in that case, so no rows are requested.
        hoder.option = list.get(position);
        hoder.index = position;
        hoder.update();
        return convertView;
    }


    private class MyHoder extends RecyclerView.ViewHolder {
        Device option;
        private View vb;
        private TextView ipTextView;
        private TextView deviceSnTv;
        int index;

        public MyHoder(View view, View itemView) {
            super(itemView);
            this.vb = view;
            ipTextView = (TextView) view.findViewById(R.id.ipTextView);
            deviceSnTv = (TextView) view.findViewById(R.id.deviceSnTv);
        }

        public void update() {
            ipTextView.setText(option.ip);
            // A null or empty serial hides the serial view with GONE, so the row collapses to the
            // ip line. A recycled row that was showing a serial is reset here.
            if (!TextUtils.isEmpty(option.serial)) {
                deviceSnTv.setText(option.serial);
                deviceSnTv.setVisibility(View.VISIBLE);
            } else {
                deviceSnTv.setVisibility(View.GONE);
            }
        }
    }
}
