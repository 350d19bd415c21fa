/*
 * Shows tax lines in a RecyclerView, one row per TaxInfo, with a colored bracketed type label, the
 * tax type name and the formatted tax amount. Tapping a row opens a detail dialog for that row's
 * model, and taps that come too fast after one another are ignored. A list passed to setDataList
 * is copied, while the list passed to the constructor is stored as given.
 */
package com.talvatia.pay.saas.adapter;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.saas.order.client.tax.model.TaxInfo;

import java.util.ArrayList;
import java.util.List;

public class TaxFeeAdapter extends RecyclerView.Adapter<TaxFeeAdapter.TaxFeeHolder> {
    /**
     * Null after the no-argument constructor until setDataList is called; getItemCount treats null
     * as empty.
     */
    private List<TaxInfo> dataList;

    public TaxFeeAdapter(List<TaxInfo> dataList) {
        this.dataList = dataList;
    }

    public TaxFeeAdapter() {

    }

    public void setDataList(List<TaxInfo> dataList) {
        this.dataList = loadDataList(dataList);
        notifyDataSetChanged();
    }


    /**
     * The copy keeps later changes to the caller's list out of the adapter; the argument must not
     * be null, since ArrayList's copy constructor throws NullPointerException on null.
     */
    private static List<TaxInfo> loadDataList(List<TaxInfo> dataList) {
        return new ArrayList<>(dataList);
    }

    @NonNull
    @Override
    public TaxFeeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaxFeeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tax_fee, parent, false));
    }

    @Override
    public void onBindViewHolder(TaxFeeAdapter.TaxFeeHolder holder, int position) {
        TaxInfo model = dataList.get(position);
        // Holders are recycled, so the model is reassigned on each bind; the click listener reads
        // it at click time and so opens the dialog for the row shown.
        holder.model = model;
        holder.update();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class TaxFeeHolder extends RecyclerView.ViewHolder {
        private TextView nameTv;
        private TextView amtTv;
        TaxInfo model;


        public TaxFeeHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.nameTv);
            amtTv = itemView.findViewById(R.id.amtTv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that ClickUtils reports as a fast double click are dropped, so a double
                    // tap does not open two dialogs.
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    DialogUtils.showTaxFeeDetailDialog(model);
                }
            });
        }

        public void update() {
            SpannableStringBuilder spannableString = new SpannableStringBuilder();


            // Type "01" gets a green label and any other type the main color; in both cases the
            // bracketed text comes from ConstHelps and is passed 12 as its size argument.
            if ("01".equals(model.getTaxType())) {
                StringHelp.hignStr(spannableString, "[" + ConstHelps.getTaxFreeTypePrintStr(model.getTaxType()) + "]", LanguageUtils.getColor(R.color.green), 12);
            } else {
                StringHelp.hignStr(spannableString, "[" + ConstHelps.getTaxFreeTypePrintStr(model.getTaxType()) + "]", LanguageUtils.getColor(R.color.pad_main_color), 12);
            }

            // The type name follows the colored label in the same text.
            spannableString.append(model.getTaxTypeName());

            nameTv.setText(spannableString);

            amtTv.setText(StringHelp.formatSymbolMoneyFen(model.getTaxAmount()));
        }
    }
}
