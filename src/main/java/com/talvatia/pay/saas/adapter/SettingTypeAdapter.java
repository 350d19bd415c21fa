/*
 * Renders setting type names in a RecyclerView and marks one position as selected by text colour.
 * setSelectTable stores that position and redraws all rows; each holder compares it with its bound
 * position in update. A click passes the holder's bound position and this adapter to the
 * OnItemClickListener, which decides whether to call setSelectTable.
 */
package com.talvatia.pay.saas.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemClickListener;

import java.util.List;

public class SettingTypeAdapter extends RecyclerView.Adapter<SettingTypeAdapter.MyViewHolder> {
    List<String> dataList;
    /**
     * Starts at 0, so the first row shows as selected before setSelectTable is called; the value
     * is compared with int row positions.
     */
    private long selectTable = 0;

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setSelectTable(long selectTable) {
        this.selectTable = selectTable;
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_setting_type, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // The click listener is created once per holder, so the position is stored here on each
        // bind to make clicks report the current item rather than the first one bound.
        myViewHolder.index = position;
        myViewHolder.update();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type_name;
        int index;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_type_name = itemView.findViewById(R.id.tv_type_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index, SettingTypeAdapter.this);
                    }
                }
            });
        }

        void update() {
            tv_type_name.setText(dataList.get(index));
            // The int index widens to long for the comparison; with selectTable 2, row 2 gets the
            // highlight colour and every other row the dark default.
            if (selectTable == index) {
                tv_type_name.setTextColor(Color.parseColor("#FB1B4E"));
            }else {
                tv_type_name.setTextColor(Color.parseColor("#071A31"));
            }
        }
    }


}
