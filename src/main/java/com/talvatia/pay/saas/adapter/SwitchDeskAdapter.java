/*
 * Lists desks in a RecyclerView and highlights the one matching a chosen desk. setSelectTable
 * stores the chosen DeskInfoModel and redraws; each row compares its term ID with the chosen one
 * in update, so matching is by ID, not by object or position. A click passes the holder's bound
 * position and this adapter to the OnItemClickListener. setSelectTable must be given a non-null
 * model before any row binds, since update reads its term ID without a check.
 */
package com.talvatia.pay.saas.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.DeskInfoModel;

import java.util.List;

public class SwitchDeskAdapter extends RecyclerView.Adapter<SwitchDeskAdapter.MyViewHolder> {
    List<DeskInfoModel> dataList;
    /**
     * Chosen desk, matched against rows by getTermId.
     */
    private DeskInfoModel selectDeskInfoModel;

    public void setDataList(List<DeskInfoModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setSelectTable(DeskInfoModel selectDeskInfoModel) {
        this.selectDeskInfoModel = selectDeskInfoModel;
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_switch_desk, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // Stored so the click listener, created once per holder, reports the position of the item
        // bound now.
        myViewHolder.index = position;
        myViewHolder.update();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        int index;
        DeskInfoModel model;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index, SwitchDeskAdapter.this);
                    }
                }
            });
        }

        void update() {
            model = dataList.get(index);
            tv_content.setText(model.getTableNm());
            // equals is called on the chosen desk's term ID, so that ID must not be null; a row
            // with a null term ID simply does not match.
            if (selectDeskInfoModel.getTermId().equals(model.getTermId())) {
                tv_content.setBackgroundResource(R.drawable.bg_switch_desk_select);
                tv_content.setTextColor(Color.parseColor("#FB1B4E"));
            } else {
                tv_content.setBackgroundResource(R.drawable.bg_switch_desk_normal);
                tv_content.setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    /**
     * Built once per adapter at construction; the adapter code itself starts it on no view.
     */
    Animation animation = getAlphaAnimation(1000);


    /**
     * 透明度变化动画
     *
     * @param duration 动画持续时间 ms 单位
     * @return 返回透明度动画
     */
    private Animation getAlphaAnimation(long duration) {
        // Fades from 0.1 to full opacity over 1000 ms, then REVERSE with INFINITE plays it back,
        // giving a pulse of 1000 ms in and 1000 ms out without end.
        Animation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(duration);
        return animation;
    }

}
