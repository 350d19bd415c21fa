/*
 * Shows level products in a ListView with at most one selected row. The selection is a position in
 * selectIndex, where -1 means none; setList resets it to -1 and setSelectIndex stores a new one,
 * each followed by a redraw. getView reuses rows through a holder that sets itself as the view
 * tag, and the holder compares its bound position with selectIndex to choose a selected or normal
 * background.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.LevelProductModel;

import java.util.List;

public class TableLevelProductAdapter extends BaseAdapter {
    private List<LevelProductModel> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * -1 equals no row position, so nothing is highlighted.
     */
    private int selectIndex = -1;

    public TableLevelProductAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<LevelProductModel> list) {
        mList = list;
        // Reset because a position chosen in the old list would point at an unrelated item in the
        // new one.
        selectIndex = -1;
        this.notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex) {
        // Not bounds-checked: a value outside 0 to count-1 highlights nothing, and passing the
        // current index again keeps it selected rather than clearing it.
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public LevelProductModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LevelProductModel model = mList.get(position);
        MyHolderView holderView;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_table_level_product_layout, null);
            holderView = new MyHolderView(convertView);
        } else {
            holderView = (MyHolderView) convertView.getTag();
        }
        holderView.model = model;
        holderView.index = position;
        holderView.update();
        return convertView;
    }

    private class MyHolderView extends RecyclerView.ViewHolder {
        public TextView nameTv;
        public TextView specTv;
        LevelProductModel model;
        int index = 0;

        public MyHolderView(final View itemView) {
            super(itemView);
            // The tag is set here because getView does not set it, yet reads it back on reuse.
            itemView.setTag(this);
            nameTv = itemView.findViewById(R.id.nameTv);
            specTv = itemView.findViewById(R.id.specTv);
        }


        public void update() {
            if (selectIndex == index) {
                itemView.setBackgroundResource(R.drawable.style_view_selected);
                nameTv.setTextColor(Color.WHITE);
            } else {
                itemView.setBackgroundResource(R.drawable.round_all_whilte_gray_line_bg);
                nameTv.setTextColor(itemView.getResources().getColor(R.color.gray_80));
            }
            nameTv.setText(model.getGoodsName());
            // The spec view is shown only when the goods ID is positive; 0 or a negative ID uses
            // GONE, which also removes its space from the row.
            specTv.setVisibility(model.getGoodsId() > 0 ? View.VISIBLE : View.GONE);
        }
    }

}
