/*
 * Shows tables as RecyclerView cards with the name, the seat count and, unless the table state is
 * "00", the order amount. Selection is kept on each DeskInfoModel's select flag. In single-select
 * mode, binding clears that flag on every model whose table id differs from the last clicked one.
 * The adapter never sets select to true, so the OnItemClickListener or the caller must mark the
 * clicked model and refresh. A click records the model and then reports its position together with
 * this adapter.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class DeskNameAdapter extends RecyclerView.Adapter<DeskNameAdapter.DeskNameViewHolder> {

    /**
     * 是否是单选
     */
    private boolean isSingleSelect = true;

    /**
     * This list comes from the constructor or from setDataList; the models in it are changed
     * during binding.
     */
    List<DeskInfoModel> dataList;

    private Context mContext;

    /**
     * This is the model last clicked, and it is recorded only while a click listener is set.
     */
    private DeskInfoModel selectModel;


    public DeskNameAdapter(Context mContext, List<DeskInfoModel> dataList, boolean isSingleSelect) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.isSingleSelect = isSingleSelect;
    }

    public void setDataList(List<DeskInfoModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DeskNameViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_desk_name, viewGroup, false);
        return new DeskNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeskNameViewHolder myViewHolder, final int position) {
        DeskInfoModel model = dataList.get(position);
        myViewHolder.deskNameTv.setText(model.getTableNm());
        // When the state is "00", binding also writes a current seat count of 0 back onto the
        // model and hides the amount.
        if (model.getTableState().equals("00")) {
            model.setCurSeatNum(0L);
            myViewHolder.moneyTv.setVisibility(View.GONE);
        } else {
            myViewHolder.moneyTv.setVisibility(View.VISIBLE);
            myViewHolder.moneyTv.setText(StringHelp.formatSymbolMoneyFen(model.getOrderAmt()));
        }
        // The seat count is followed by the translated per-table suffix.
        myViewHolder.accountTv.setText(model.getSeatNum() + I18nUtils.getString(R.string.ren_zhuo));
        // Before the first click selectModel is null, so nothing is cleared. Only rows being bound
        // are cleared, so after a click the whole list must be refreshed to drop stale selections.
        if (isSingleSelect && selectModel != null && model.getTableId() != selectModel.getTableId()) {
            model.setSelect(false);
        }
        // Selected cards use white text on the selected background; the others use dark text, the
        // c11 color for the amount and the normal background.
        if (model.isSelect()) {
            myViewHolder.deskNameTv.setTextColor(Color.parseColor("#FFffffff"));
            myViewHolder.accountTv.setTextColor(Color.parseColor("#FFffffff"));
            myViewHolder.moneyTv.setTextColor(Color.parseColor("#FFffffff"));
            myViewHolder.itemView.setBackgroundResource(R.drawable.bg_new_desk_info3);
        } else {
            myViewHolder.deskNameTv.setTextColor(Color.parseColor("#FF333333"));
            myViewHolder.accountTv.setTextColor(Color.parseColor("#FF333333"));
            myViewHolder.moneyTv.setTextColor(mContext.getResources().getColor(R.color.color_c11));
            myViewHolder.itemView.setBackgroundResource(R.drawable.bg_new_desk_info);
        }
        // A new listener is made on every bind, capturing this model and this bind-time position.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a click neither records selectModel nor does anything else.
                if (onItemClickListener != null) {
                    selectModel = model;
                    onItemClickListener.onItemClick(position, DeskNameAdapter.this);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class DeskNameViewHolder extends RecyclerView.ViewHolder {

        private TextView accountTv;
        private TextView moneyTv;
        private TextView deskNameTv;

        public DeskNameViewHolder(@NonNull View itemView) {
            super(itemView);
            deskNameTv = itemView.findViewById(R.id.deskNameTv);
            moneyTv = itemView.findViewById(R.id.moneyTv);
            accountTv = itemView.findViewById(R.id.accountTv);
        }

    }

}
