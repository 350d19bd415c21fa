/*
 * Shows each customer label's name in a RecyclerView row. setDataList replaces the list and
 * redraws everything; binding stores the position in the holder, and update looks up the model
 * from the adapter's current list.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.CustomerLabelModel;

import java.util.List;

public class CustomerLabelAdapter extends RecyclerView.Adapter<CustomerLabelAdapter.MyViewHolder> {

    List<CustomerLabelModel> dataList;

    public void setDataList(List<CustomerLabelModel> dataList) {
        // Keeps the caller's list object and redraws all rows.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_label, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // update reads dataList at this index, so the list must still hold that position when the
        // holder is bound.
        myViewHolder.index = position;
        myViewHolder.update();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView labelTv;

        CustomerLabelModel model;

        int  index;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            labelTv = itemView.findViewById(R.id.txtTv);

        }

        void update() {
            model = dataList.get(index);
            labelTv.setText(model.labelName);
        }
    }


}
