/*
 * Shows the given tax entries in a vertical list inside a dialog built on BaseDialog, with
 * TaxFeeAdapter drawing each row; tapping outside the dialog closes it.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.TaxFeeAdapter;
import com.talvatia.saas.order.client.tax.model.TaxInfo;

import java.util.List;

/**
 * Lists the order's taxes; a row opens its detail.
 */
public class TaxFeeListDialog extends BaseDialog {
    /**
     * Kept as passed in, and this same list reference is handed to the adapter.
     */
    private final List<TaxInfo> taxInfoList;

    public TaxFeeListDialog(Context context, List<TaxInfo> taxInfoList) {
        super(context);
        this.taxInfoList = taxInfoList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.tax_fee_list_dialog);
        RecyclerView recyclerView = findViewById(R.id.taxFeeRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built once here from the list given to the constructor.
        recyclerView.setAdapter(new TaxFeeAdapter(taxInfoList));
    }
}
