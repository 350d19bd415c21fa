/*
 * Shows desk areas as selectable labels and highlights the one at the stored selection index.
 * setDataList caches the list size in count, which getItemCount returns, so the list must be
 * replaced through setDataList rather than changed in place. Taps go from each holder's click
 * listener to an OnPositionClickListener. The highlight moves only when setSelectIndex is called
 * with a different index.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class DeskTypeSimpleAdapter extends RecyclerView.Adapter<DeskTypeSimpleAdapter.MyViewHolder> {
    private Context mContext;
    List<DeskAreaModel> dataList;
    /**
     * Cached size of dataList, or 0 when the list is null. Only setDataList keeps it in step with
     * the list.
     */
    int count;
    private int selectIndex = 0;

    public void setDataList(List<DeskAreaModel> dataList) {
        this.dataList = dataList;
        count = dataList == null ? 0 : dataList.size();
        notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex) {
        // Skips the full refresh when the index has not changed.
        if (this.selectIndex == selectIndex)
            return;
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public DeskTypeSimpleAdapter(Context context) {
        mContext = context;
    }

    private OnPositionClickListener onPositionClickListener;

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dialog_desk_type, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // The holder keeps its bound position so that its click listener can report it later.
        myViewHolder.index = i;
        myViewHolder.update();
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        int index;

        TextView areaNameTv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            areaNameTv = itemView.findViewById(R.id.tvDeskArea);
            areaNameTv.setOnClickListener(onPositionClick);
        }

        void update() {
            // Position 0 shows a localized total label instead of an area name. Its tag below
            // still comes from element 0's area id, so the list needs an entry at index 0 to bind
            // against.
            if (index == 0) {
                areaNameTv.setText(I18nUtils.getString(R.string.reserve_desk_total));
            } else {
                areaNameTv.setText(dataList.get(index).getAreaName());
            }
            areaNameTv.setTag(dataList.get(index).getAreaId());

            // Only the row equal to selectIndex gets the highlight colour. Every other row is
            // reset to the transparent colour, because a recycled view may still carry an old
            // highlight.
            if (selectIndex == index) {
                areaNameTv.setBackgroundColor(mContext.getResources().getColor(R.color.orange_hign_blue));
            } else {
                areaNameTv.setBackgroundColor(mContext.getResources().getColor(R.color.tran));
            }
        }

        View.OnClickListener onPositionClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing, not even a refresh.
                if (onPositionClickListener != null) {
                    onPositionClickListener.onPositionClick(index);
                    notifyDataSetChanged();
                }
            }
        };

    }

    public interface OnPositionClickListener {
        public void onPositionClick(int position);
    }

}
