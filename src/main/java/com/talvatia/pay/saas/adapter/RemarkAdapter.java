/*
 * Shows remark strings in a ListView and highlights those found in a set passed in by the caller.
 * The set is kept by reference and read in each getView, so a caller that changes it and calls
 * notifyDataSetChanged sees rows redrawn with the new highlighting. Rows are reused through a
 * holder kept in the view tag.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;

import java.util.List;
import java.util.Set;

public class RemarkAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    private Set<String> strSet;
    private LayoutInflater inflater;
    private int selectColor;
    private int noSelectColor;

    public RemarkAdapter(Context context, List<String> list, Set<String> strSet) {
        this.context = context;
        this.list = list;
        this.strSet = strSet;
        // Both colours are resolved once here instead of on every row bind.
        selectColor = context.getResources().getColor(R.color.pad_main_color);
        noSelectColor = context.getResources().getColor(R.color.color_666666);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHoder myHoder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_remark, null);
            myHoder = new MyHoder(convertView);
            convertView.setTag(myHoder);
        } else {
            myHoder = (MyHoder) convertView.getTag();
        }
        String s = list.get(position);
        myHoder.txtTv.setText(s);
        // Matching is by string equality, so two identical remarks in the list are highlighted
        // together; the selected state and the text colour are set side by side in both branches
        // so a reused row never keeps the previous look.
        if (strSet.contains(s)) {
            myHoder.txtTv.setSelected(true);
            myHoder.txtTv.setTextColor(selectColor);
        } else {
            myHoder.txtTv.setSelected(false);
            myHoder.txtTv.setTextColor(noSelectColor);
        }
        return convertView;
    }

    private class MyHoder extends RecyclerView.ViewHolder {
        TextView txtTv;

        public MyHoder(View itemView) {
            super(itemView);
            txtTv = itemView.findViewById(R.id.txtTv);
        }
    }

}
