/*
 * Shows cart actions in a RecyclerView. Each row has a text label, an icon on the left, and full
 * or 60% opacity depending on the action's enable flag. A tap passes the row's position and this
 * adapter to the OnItemClickListener. The selected index is only stored and returned here;
 * changing it redraws every row.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.CartActionModel;

import java.util.List;

public class CartActionAdapter extends RecyclerView.Adapter<CartActionAdapter.MyActionViewHolder> {
    List<CartActionModel> dataList;
    /**
     * -1 means no action is selected at the start.
     */
    private int selectIndex = -1;
    private OnItemClickListener onItemClickListener;

    public void setDataList(List<CartActionModel> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    public List<CartActionModel> getDataList() {
        return dataList;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        this.notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyActionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_cart_action, viewGroup, false);
        return new MyActionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyActionViewHolder myViewHolder, int i) {
        // Stored on the holder so update and the click listener use the same position.
        myViewHolder.index = i;
        myViewHolder.update();

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class MyActionViewHolder extends RecyclerView.ViewHolder {
        int index;
        TextView textView;

        public MyActionViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            // The click is passed on whatever the action's enable flag is, so any enable check is
            // left to the listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(index, CartActionAdapter.this);
                }

            });
        }

        void update() {
            CartActionModel actionModel = dataList.get(index);
            textView.setText(actionModel.text);
            // icon is a drawable resource id placed on the left; the zeros leave the top, right
            // and bottom without a drawable.
            textView.setCompoundDrawablesWithIntrinsicBounds(actionModel.icon, 0, 0, 0);
            // The row's position is stored in the text view's tag.
            textView.setTag(index);
            // Disabled actions are dimmed to 0.6 alpha but stay in the list.
            itemView.setAlpha(actionModel.enable ? 1.0f : 0.6f);
        }

    }
}
