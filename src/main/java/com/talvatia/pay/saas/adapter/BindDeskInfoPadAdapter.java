/*
 * Shows tables in a RecyclerView for binding. Each cell shows the table name, a sub-table count,
 * the seat count, a marker for eating model "02" taken from the shared desk state, and a bound
 * label when the table's term id is in the bound-id list. Three setters replace the tables, the
 * selection or the bound ids, and each one redraws every cell. A cell is styled as selected, bound
 * or normal, in that order of priority. A click reports the cell's bound position and this adapter
 * to the OnItemClickListener.
 */
package com.talvatia.pay.saas.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class BindDeskInfoPadAdapter extends RecyclerView.Adapter<BindDeskInfoPadAdapter.MyViewHolder> {
    /**
     * Null until setDataList is called; getItemCount returns 0 then.
     */
    List<DeskInfoModel> dataList;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts out as an empty list, so the contains checks in update work before setBindDeskList is
     * called.
     */
    private List<String> listBindDeskIds = new ArrayList<>();
    /**
     * May stay null, and then no table is drawn as selected.
     */
    private List<DeskInfoModel> listSelectDeskInfoModel;

    public void setDataList(List<DeskInfoModel> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    public void setSelectTable(List<DeskInfoModel> listSelectDeskInfoModel){
        this.listSelectDeskInfoModel = listSelectDeskInfoModel;
        this.notifyDataSetChanged();
    }

    public void setBindDeskList(List<String> listBindDeskIds) {
        this.listBindDeskIds = listBindDeskIds;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_bind_desk_pad, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // The position is stored on the holder because both update and the click listener read
        // index from there.
        myViewHolder.index = i;
        myViewHolder.update();

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Built once for each adapter instance: it pulses alpha between 0.1 and 1.0, taking 1000 ms
     * each way, forever.
     */
    Animation animation = getAlphaAnimation(1000);

    /**
     * Alpha runs from 0.1 to 1.0 over duration milliseconds. With REVERSE and INFINITE it fades
     * back and forth without stopping.
     */
    private Animation getAlphaAnimation(long duration) {
        Animation animation = new AlphaAnimation(0.1f, 1.0f);
        //设置动画执行的次数
        animation.setRepeatCount(Animation.INFINITE);
        //动画的反复模式
        animation.setRepeatMode(Animation.REVERSE);
        //设置动画播放时间
        animation.setDuration(duration);
        return animation;
    }

    /**
     * Finds its child views once, in the constructor. index is changed on each bind, and model is
     * refreshed in update.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_desk_name;
        TextView tv_child_desk_count;
        TextView tv_desk_seat_num;
        ImageView img_people;
        ImageView img_select;
        TextView eatTypeTv;
        TextView tv_desk_status_name;
        int index;
        DeskInfoModel model;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_desk_name = itemView.findViewById(R.id.tv_desk_name);
            tv_child_desk_count = itemView.findViewById(R.id.tv_child_desk_count);
            tv_desk_seat_num = itemView.findViewById(R.id.tv_desk_seat_num);
            img_people = itemView.findViewById(R.id.img_people);
            img_select = itemView.findViewById(R.id.img_select);
            eatTypeTv = itemView.findViewById(R.id.eatTypeTv);
            tv_desk_status_name = itemView.findViewById(R.id.tv_desk_status_name);
            // Created once per holder. It reads index when the click happens, so it reports the
            // latest bound position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(index, BindDeskInfoPadAdapter.this);
                }

            });

        }

        void update() {
            model = dataList.get(index);
            // Fetches the live state for this table's term id from the shared DeskStateManager;
            // only its eatingModel is used below.
            DeskStateModel deskStateModel = DeskStateManager.getInstance().getDeskStateModel(model.getTermId());
            //餐台名
            tv_desk_name.setText(model.getTableNm());
            //子餐台数量
            if (model.subTableList != null && model.subTableList.size() > 0) {
                tv_child_desk_count.setVisibility(View.VISIBLE);
                tv_child_desk_count.setText(String.valueOf(model.subTableList.size()));
            } else {
                tv_child_desk_count.setVisibility(View.GONE);
            }
            //坐位数
            tv_desk_seat_num.setText(model.getSeatNum() + I18nUtils.getString(R.string.ren_zhuo));
            //判断是否已经选中

            boolean isSelectTable = false;
            // A table counts as selected when an entry in the selection list has the same area id,
            // table name and seat count; object identity is not used. For example, a selection
            // entry for table "A1" with 4 seats in the same area marks this A1 cell, and the loop
            // stops at the first match.
            if (listSelectDeskInfoModel != null && listSelectDeskInfoModel.size() > 0) {
                for (int i = 0; i < listSelectDeskInfoModel.size(); i++) {
                    DeskInfoModel table = listSelectDeskInfoModel.get(i);
                    if (model.getAreaId() == table.getAreaId() && model.getTableNm().equals(table.getTableNm()) && model.getSeatNum() == table.getSeatNum()) {
                        isSelectTable = true;
                        break;
                    }
                }
            }
            // equals is called on the literal, so a null eatingModel hides the marker rather than
            // throwing.
            eatTypeTv.setVisibility("02".equals(deskStateModel.eatingModel) ? View.VISIBLE : View.GONE);
            // INVISIBLE keeps the label's space in the layout for unbound tables, while GONE would
            // remove it.
            tv_desk_status_name.setVisibility(listBindDeskIds.contains(model.getTermId()) ? View.VISIBLE:View.INVISIBLE);
            tv_desk_status_name.setText(listBindDeskIds.contains(model.getTermId())?I18nUtils.getString(R.string.yi_bang_ding):"");
            // Selection wins over binding: a bound table that is also selected uses the selected
            // style. The branches rewrite the background, text colors and icon, so a reused holder
            // does not keep the previous table's look.
            if (isSelectTable) {
                //选中
                itemView.setBackgroundResource(R.drawable.bg_bind_desk_pad_select);
                tv_desk_name.setTextColor(Color.parseColor("#ffffff"));
                tv_desk_seat_num.setTextColor(Color.parseColor("#ffffff"));
                tv_desk_status_name.setTextColor(Color.parseColor("#ffffff"));
                tv_child_desk_count.setBackgroundResource(R.drawable.round_while_bg);
                tv_child_desk_count.setTextColor(Color.parseColor("#292929"));
                img_people.setImageResource(R.mipmap.img_bind_desk_people_num_select);
                img_select.setVisibility(View.VISIBLE);
            } else {
                // The tick is hidden for every unselected cell, whether it is bound or not.
                img_select.setVisibility(View.GONE);
                // Bound but not selected: red text and the dining icon go with the bound label
                // shown above.
                if (listBindDeskIds.contains(model.getTermId())){
                    itemView.setBackgroundResource(R.drawable.bg_desk_status_pad_wait_order);
                    tv_desk_name.setTextColor(Color.parseColor("#fb1b4e"));
                    tv_desk_seat_num.setTextColor(Color.parseColor("#fb1b4e"));
                    tv_child_desk_count.setBackgroundResource(R.drawable.round_while_bg);
                    tv_child_desk_count.setTextColor(Color.parseColor("#292929"));
                    img_people.setImageResource(R.mipmap.img_desk_status_dining_tag);
                    tv_desk_status_name.setTextColor(Color.parseColor("#FB1B4E"));
                }else {
                    itemView.setBackgroundResource(R.drawable.bg_bind_desk_pad_normal);
                    tv_desk_name.setTextColor(Color.parseColor("#292929"));
                    tv_desk_seat_num.setTextColor(Color.parseColor("#292929"));
                    tv_child_desk_count.setBackgroundResource(R.drawable.round_black);
                    tv_child_desk_count.setTextColor(Color.parseColor("#ffffff"));
                    img_people.setImageResource(R.mipmap.img_bind_desk_people_num_normal);
                }
            }
        }

    }
}
