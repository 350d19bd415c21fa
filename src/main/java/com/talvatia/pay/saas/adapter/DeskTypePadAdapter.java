/*
 * Lays out desk areas as selectable buttons, with a top and a bottom button in each RecyclerView
 * item. layerType decides how areas map to items: 0 puts one area per item, 1 puts one of the
 * first rowCount areas on top and the area rowCount further on at the bottom, and 2 puts
 * consecutive pairs together. setLayerType and setRowCount must be called before setDataList,
 * because the item count is computed there. The selection is a single index into the data list; a
 * click stores it from the button's tag, redraws everything and reports the index to
 * OnPositionClickListener.
 */
package com.talvatia.pay.saas.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.DeskAreaModel;

import java.util.List;

/**
 * 桌位 区域
 */
public class DeskTypePadAdapter extends RecyclerView.Adapter<DeskTypePadAdapter.MyViewHolder> {

    List<DeskAreaModel> dataList;

    /**
     * A value of -1 means no area is selected.
     */
    private int selectIndex = -1;

    /**
     * This is used only in layer type 1, as the top-row width and the offset to the bottom area.
     */
    private int rowCount = 8;


    /**
     * This is the item count cached by setDataList; changing the layer type or row count later
     * does not update it.
     */
    int count;

    private int layerType = 0;

    public void setDataList(List<DeskAreaModel> dataList) {
        this.dataList = dataList;

        // A null list gives zero items.
        count = dataList == null ? 0 : dataList.size();

        switch (layerType) {
            case 0:
                break;
            case 1:
                // The item count is rowCount, or the list size when that is smaller. For example,
                // 12 areas with rowCount 8 give items 0–7 on top, bottoms 8–11 on items 0–3, and
                // no bottom on items 4–7.
                count = Math.min(rowCount, count);
                break;
            case 2:
                // Half the size is rounded up: 5 areas give 3 items, and the last item's bottom
                // button is hidden.
                if (count % 2 != 0) {
                    count++;
                }
                count = count / 2;
                break;
            default:
                break;
        }

        notifyDataSetChanged();
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }


    public void setLayerType(int layerType) {
        this.layerType = layerType;
    }

    public void setSelectIndex(int selectIndex) {
        // Setting the same index again skips the redraw.
        if (this.selectIndex == selectIndex) {
            return;
        }
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_desk_area_pad, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // The index is reset on every bind, because update overwrites it with data positions.
        myViewHolder.index = position;
        myViewHolder.update();
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CheckBox topBtn;
        CheckBox bottomBtn;

        TextView topCountTv;
        TextView bottomCountTv;

        int index;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            topBtn = itemView.findViewById(R.id.topBtn);
            bottomBtn = itemView.findViewById(R.id.bottomBtn);
            topBtn.setOnClickListener(onPositionClick);
            bottomBtn.setOnClickListener(onPositionClick);
            topCountTv = itemView.findViewById(R.id.topCountTv);
            bottomCountTv = itemView.findViewById(R.id.bottomCountTv);
        }

        void update() {
            switch (layerType) {
                case 1:
                    showText(index, topBtn, topCountTv);

                    // From here on the holder's index is the bottom area's data position;
                    // onBindViewHolder sets it afresh before the next update.
                    index += rowCount;
                    // A bottom area exists only while the offset position is still inside the
                    // list.
                    if (index < dataList.size()) {
                        showText(index, bottomBtn, bottomCountTv);
                    } else {
                        hiddeBottom();
                    }
                    break;
                case 0:
                    // Layer type 0 never uses the bottom button.
                    hiddeBottom();
                    showText(index, topBtn, topCountTv);
                    break;
                case 2:
                    // This turns the item position into the top area's data position: item 2 shows
                    // areas 4 and 5.
                    index = index * 2;
                    showText(index, topBtn, topCountTv);
                    // The pre-increment moves the index to the bottom area before the bounds
                    // check.
                    if (++index < dataList.size()) {
                        showText(index, bottomBtn, bottomCountTv);
                    } else {
                        hiddeBottom();
                    }
                    break;
                default:
                    break;
            }

        }

        View.OnClickListener onPositionClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                // The tapped box is checked at once, before the full redraw repaints every button.
                checkBox.setChecked(true);
                // The tag holds the data index that showText stored, not the item position.
                selectIndex = (int) v.getTag();
                notifyDataSetChanged();
                if (onPositionClickListener != null) {
                    onPositionClickListener.onPositionClick((int) v.getTag());
                }
            }
        };


        private void showText(int index, CheckBox checkBox, TextView countTv) {
            // Setting the button visible here restores a bottom button that an earlier bind hid on
            // a recycled item.
            checkBox.setText(dataList.get(index).getAreaName());
            checkBox.setTag(index);
            checkBox.setChecked(selectIndex == index);

            checkBox.setVisibility(View.VISIBLE);
            // The selected area gets the selected background with white text; every other area
            // gets the normal background with dark text.
            if (selectIndex == index) {
                checkBox.setBackgroundResource(R.drawable.bg_bind_desk_top_area_select);
                checkBox.setTextColor(Color.parseColor("#ffffff"));
            } else {
                checkBox.setBackgroundResource(R.drawable.bg_bind_desk_top_area_normal);
                checkBox.setTextColor(Color.parseColor("#292929"));
            }
        }

        private void hiddeBottom() {
            // Both the bottom button and its count view are hidden.
            bottomCountTv.setVisibility(View.GONE);
            bottomBtn.setVisibility(View.GONE);
        }
    }

    /**
     * This is optional; without it, clicks still change the selection and redraw the list.
     */
    private OnPositionClickListener onPositionClickListener;

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    public interface OnPositionClickListener {
        void onPositionClick(int index);
    }

}
