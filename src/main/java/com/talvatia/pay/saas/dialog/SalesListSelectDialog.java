/*
 * Shows a three-column grid of check models taken from a SalesGoodsStatisModel, either its group
 * list or its spec list, and lets the user submit or clear the choice. setData picks the list and
 * can be called before or after the dialog is created; onCreate builds the adapter from whichever
 * list is current at that time. Both buttons report the isGroup flag to the registered listener
 * and then dismiss the dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.SpecListAdapter;
import com.talvatia.pay.saas.listener.OnSalesListSelectDialogSubmitListener;
import com.talvatia.pay.saas.model.BaseSalesCheckModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class SalesListSelectDialog extends Dialog implements View.OnClickListener, OnSalesListSelectDialogSubmitListener {

    TextView submit, cancel;


    RecyclerView specRv;


    private List<BaseSalesCheckModel> specCheckModels = new ArrayList<>();
    private Context mContext;
    private OnSalesListSelectDialogSubmitListener mListener;
    private SpecListAdapter specListAdapter;
    private SalesGoodsStatisModel salesGoodsStatisModel;
    private boolean isGroup;
    /**
     * True until the first group-mode setData call, so the check-all default applies once per
     * dialog instance and later setData calls keep the user's checks.
     */
    private boolean isFirst;


    public SalesListSelectDialog(Context context) {
        super(context);
        this.mContext = context;
        isFirst = true;
    }

    public SalesListSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        isFirst = true;
    }

    public void setOnSpecSelectDialogSubmitListener(OnSalesListSelectDialogSubmitListener listener) {
        this.mListener = listener;
    }

    public void setData(SalesGoodsStatisModel salesGoodsStatisModel, boolean isGroup) {
        this.salesGoodsStatisModel = salesGoodsStatisModel;
        this.isGroup = isGroup;
        if (isGroup) {
            specCheckModels = salesGoodsStatisModel.getGroupCheckModels();
        } else {
            specCheckModels = salesGoodsStatisModel.getSpecCheckModels();
        }

        // For example, the first setData(model, true) checks every group entry, a second call
        // leaves their states alone, and spec mode never checks entries automatically.
        if (isGroup && isFirst) {
            for (BaseSalesCheckModel baseSalesCheckModel : specCheckModels) {
                baseSalesCheckModel.setCheck(true);
            }
            isFirst = false;
        }
        // Before onCreate there is no adapter yet, and setValues will use the list assigned here.
        if (specListAdapter != null) {
            specListAdapter.setData(specCheckModels);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_spec_select);
        // Outside taps do not close the dialog, so it ends through its buttons or Back.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        submit = findViewById(R.id.submit);
        cancel = findViewById(R.id.cancel);

        specRv = findViewById(R.id.specRv);

        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);
        specRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The cancel button is relabelled and calls onEmpty rather than simply closing.
        cancel.setText(I18nUtils.getString(R.string.zhi_kong));
        setValues();
    }

    private void setValues() {
        specListAdapter = new SpecListAdapter(salesGoodsStatisModel, specCheckModels, R.layout.layout_spec_select_item);
        specRv.setAdapter(specListAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                onSubmit(isGroup);
                break;
            case R.id.cancel:
                onEmpty(isGroup);
                break;
        }
    }

    /**
     * Implements the same listener interface it forwards to; the call reaches mListener when one
     * is set, and the dialog closes either way.
     */
    @Override
    public void onSubmit(boolean group) {
        if (mListener != null) {
            mListener.onSubmit(group);
        }
        dismiss();
    }

    @Override
    public void onEmpty(boolean group) {
        if (mListener != null) {
            mListener.onEmpty(group);
        }
        dismiss();
    }

}
