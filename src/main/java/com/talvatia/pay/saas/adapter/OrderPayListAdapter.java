/*
 * Shows payment records in a ListView. getView reuses convertView, whose holder is stored as its
 * tag, sets the holder's position and model, and calls update. update draws the pay name, the
 * amount or refunded amount, a deposit toggle, a refund button and an expandable list of the
 * payment's sub-records. User actions go to OnPayActionListener: refund, deposit toggle and
 * loading sub-records. Expanding or collapsing a loaded list flips showList on the model and
 * redraws all rows.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class OrderPayListAdapter extends BaseAdapter {
    List<OrderPayModel> dataList;
    private LayoutInflater inflater;
    private Context context;
    private int refundColor;
    private int payColor;

    public OrderPayListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Both colors are read once here and used when building the sub-record text in update.
        this.refundColor = context.getResources().getColor(R.color.red);
        this.payColor = context.getResources().getColor(R.color.green);
    }

    /**
     * Stores the given list and redraws; getCount then follows its size, and a null list shows no
     * rows.
     */
    public void setDataList(List<OrderPayModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public List<OrderPayModel> getDataList() {
        return dataList;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        OrderPayModel model = dataList.get(i);
        PayTypeHolder holder;
        // A new holder is created only for a freshly inflated row; its constructor sets the tag
        // that getTag reads back when the row is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_pay_list_layout, null);
            holder = new PayTypeHolder(convertView);
        } else {
            holder = (PayTypeHolder) convertView.getTag();
        }
        // The index and model are reset on every call because rows are recycled, and the click
        // listeners read model when the tap happens.
        holder.index = i;
        holder.model = model;
        holder.update();
        return convertView;
    }

    private OnPayActionListener onPayActionListener;

    public void setOnPayActionListener(OnPayActionListener onPayActionListener) {
        this.onPayActionListener = onPayActionListener;
    }

    private class PayTypeHolder extends RecyclerView.ViewHolder {
        TextView nameTv, priceTv, infoTv, infoPrice, depositDisAmtCb, refundBtn;
        View lineView;
        ImageView showIv;
        int index;
        OrderPayModel model;

        public PayTypeHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            nameTv = itemView.findViewById(R.id.nameTv);
            priceTv = itemView.findViewById(R.id.priceTv);
            refundBtn = itemView.findViewById(R.id.refundBtn);
            showIv = itemView.findViewById(R.id.showIv);
            depositDisAmtCb = itemView.findViewById(R.id.depositDisAmtCb);
            infoTv = itemView.findViewById(R.id.infoTv);
            infoPrice = itemView.findViewById(R.id.infoPrice);
            lineView = itemView.findViewById(R.id.lineView);
            refundBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refund is offered only when the paid amount is positive;
                    // setOnPayActionListener must be called before any tap, since the listener is
                    // used without a null check.
                    if (!ClickUtils.isFastDoubleClick() && model.getRealPayAmt() > 0) {
                        onPayActionListener.onRefundAmt(model);
                    }
                }
            });
            depositDisAmtCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter does not change the model; it passes the opposite of the current
                    // deposit flag and leaves the update and redraw to the listener.
                    boolean isSelect = !model.isDepositDisPayAmt();
                    onPayActionListener.changeDepositState(model, isSelect);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows without a record ignore taps. If the records are not loaded yet, the
                    // listener is asked to load them; otherwise the expanded state is flipped and
                    // all rows redraw.
                    if (!model.hasRecord()) {
                        return;
                    }
                    if (!model.hasList()) {
                        onPayActionListener.queryPayList(model);
                        return;
                    }
                    model.showList = !model.showList;
                    OrderPayListAdapter.this.notifyDataSetChanged();
                }
            });


        }

        public void update() {
            nameTv.setText(model.getPayName());
            // The deposit toggle appears only for a deposit with a positive paid amount; INVISIBLE
            // keeps its space so the row layout does not shift.
            if (model.isDeposit() && model.getRealPayAmt() > 0) {
                depositDisAmtCb.setVisibility(View.VISIBLE);
                if (model.isDepositDisPayAmt()) {
                    depositDisAmtCb.setTextColor(priceTv.getResources().getColor(R.color.orange_hign));
                    depositDisAmtCb.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_select_red, 0, 0, 0);

                } else {
                    depositDisAmtCb.setTextColor(priceTv.getResources().getColor(R.color.gray_60));
                    depositDisAmtCb.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_small_normal, 0, 0, 0);

                }
                depositDisAmtCb.setEnabled(true);
            } else {
                depositDisAmtCb.setVisibility(View.INVISIBLE);
                depositDisAmtCb.setEnabled(false);

            }
            showIv.setVisibility(model.hasRecord() ? View.VISIBLE : View.GONE);
            // A positive amount shows in red with a refund button unless LMAppConfig.isDeskProject
            // is true; zero or less shows the yi_tui_kuan_b_1 label plus the refund amount in gray
            // with no button.
            if (model.getRealPayAmt() > 0) {
                priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getRealPayAmt()));
                priceTv.setTextColor(priceTv.getResources().getColor(R.color.casiher_amt_red));
                refundBtn.setVisibility(LMAppConfig.isDeskProject() ? View.GONE : View.VISIBLE);
            } else {
                priceTv.setText(I18nUtils.getString(R.string.yi_tui_kuan_b_1) + StringHelp.formatSymbolMoneyFen(model.getRefundAmt()));
                priceTv.setTextColor(priceTv.getResources().getColor(R.color.gray_60));
                refundBtn.setVisibility(View.GONE);
            }
            // When expanded, it builds two parallel texts, one with labels and times and one with
            // amounts, adding a newline to both before every record after the first so each amount
            // lines up with its label; with two records the second starts on line two of each
            // text.
            if (model.showList && model.hasList()) {
                showIv.setRotation(180);
                infoTv.setVisibility(View.VISIBLE);
                SpannableStringBuilder info = new SpannableStringBuilder();
                SpannableStringBuilder infoPriceStr = new SpannableStringBuilder();
                for (OrderPayModel record : model.recordList) {
                    if (info.length() > 0) {
                        info.append("\n");
                        infoPriceStr.append("\n");
                    }

                    // A record counts as a refund if it is flagged as one or its amount is
                    // negative; it then shows tui_kuan_9 with the refund time in red, and
                    // otherwise zhi_fu with the pay time in green.
                    if (record.isRefundRecord() || record.getPayAmt() < 0) {
                        StringHelp.hignStr(info, I18nUtils.getString(R.string.tui_kuan_9), refundColor);
                        info.append(record.getRefundTm());
                        StringHelp.hignStr(infoPriceStr, StringHelp.formatSymbolMoneyFen(record.getPayAmt()), refundColor);
                    } else {
                        StringHelp.hignStr(info, I18nUtils.getString(R.string.zhi_fu), payColor);
                        info.append(record.getPayTm());
                        StringHelp.hignStr(infoPriceStr, StringHelp.formatSymbolMoneyFen(record.getPayAmt()), payColor);
                    }
                    // Both texts are reassigned on every pass, so the views end up showing every
                    // record after the last one.
                    infoTv.setText(info);
                    infoPrice.setText(infoPriceStr);
                }
            } else {
                showIv.setRotation(0);
                infoTv.setVisibility(View.GONE);

            }
            // The amount column and divider follow infoTv, so they are shown only while the record
            // list is expanded.
            infoPrice.setVisibility(infoTv.getVisibility());
            lineView.setVisibility(infoTv.getVisibility());
        }
    }


    public interface OnPayActionListener {
        void onRefundAmt(OrderPayModel model);

        void changeDepositState(OrderPayModel model, boolean isCheck);

        void queryPayList(OrderPayModel model);

    }
}
