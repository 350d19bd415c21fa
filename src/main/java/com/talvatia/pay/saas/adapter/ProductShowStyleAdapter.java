/*
 * Shows a list of product display styles, each as an icon and a name, and reports taps to a
 * listener. Each holder remembers the position it was last bound to; update draws the selected or
 * normal background, icon and text color from the config's own isSelect flag, and a click hands
 * that position plus the adapter to the listener. Replacing the data list or setting selectTable
 * rebinds every row.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.ProductShowStyleConfig;

import java.util.List;

public class ProductShowStyleAdapter extends RecyclerView.Adapter<ProductShowStyleAdapter.MyViewHolder> {
    List<ProductShowStyleConfig> dataList;

    /**
     * Built once per adapter: fades from 10% to full opacity over 1000 ms and back again,
     * repeating without end.
     */
    Animation animation = getAlphaAnimation(1000);

    public void setDataList(List<ProductShowStyleConfig> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    /**
     * Defaults to -1; setSelectTable stores a new value and rebinds all rows.
     */
    private int selectTable = -1;

    public void setSelectTable(int selectTable) {
        this.selectTable = selectTable;
        notifyDataSetChanged();
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_prodduct_show_style, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // The position is stored on the holder at bind time, so a later click reports whichever
        // position this holder was bound to last.
        myViewHolder.index = i;
        myViewHolder.update();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_style;
        TextView tv_style_name;
        /**
         * Written on every bind; used both to look up the config in update and as the position
         * reported on click.
         */
        int index;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img_style = itemView.findViewById(R.id.img_style);
            tv_style_name = itemView.findViewById(R.id.tv_style_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Nothing is reported when no listener is set; otherwise the listener gets
                        // the bound index and this adapter.
                        onItemClickListener.onItemClick(index, ProductShowStyleAdapter.this);
                    }
                }
            });
        }

        void update() {

            // Reads dataList directly; bind positions stay below getItemCount, which is
            // dataList.size().
            ProductShowStyleConfig item = dataList.get(index);
            tv_style_name.setText(item.getStyleName());
            // Selected rows get the select background, the selected icon and #FB1B4E text; all
            // others get the normal background, the normal icon and black text.
            if (item.isSelect()) {
                itemView.setBackgroundResource(R.drawable.bg_choice_product_show_style_select);
                img_style.setImageResource(item.getImgSelect());
                tv_style_name.setTextColor(Color.parseColor("#FB1B4E"));
            } else {
                itemView.setBackgroundResource(R.drawable.bg_choice_product_show_style_normal);
                img_style.setImageResource(item.getImgNormal());
                tv_style_name.setTextColor(Color.parseColor("#000000"));
            }
        }

    }

    /**
     * REVERSE mode plays every other repeat backwards, so alpha goes 0.1 to 1.0 and then 1.0 to
     * 0.1, each leg lasting Millis ms.
     */
    private Animation getAlphaAnimation(long Millis) {
        Animation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);

        alphaAnimation.setRepeatCount(Animation.INFINITE);

        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setDuration(Millis);
        return alphaAnimation;
    }

}
