/*
 * Asks whether returned goods go back to the store or to the supplier and reports the answer
 * through SelectPlaceListener. One shared listener keeps the two radio buttons mutually exclusive,
 * and submit reports whether the store button is checked.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.talvatia.pay.saas.R;

/**
 * 选择退回去向（门店或供应商）
 */

public class SelectReturnPlaceDialog extends Dialog implements View.OnClickListener {
    public interface SelectPlaceListener {
        void selectReturnPlace(boolean isStore);
    }

    RadioButton storeRb;
    RadioButton supplierRb;
    SelectPlaceListener listener;

    public SelectReturnPlaceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelectReturnPlaceDialog(Context context) {
        this(context, R.style.fullDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_return_place);
        initView();
    }

    private void initView() {
        storeRb = findViewById(R.id.storeRb);
        supplierRb = findViewById(R.id.supplierRb);
        supplierRb.setOnCheckedChangeListener(onCheckedChangeListener);
        storeRb.setOnCheckedChangeListener(onCheckedChangeListener);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
    }

    /**
     * Checking one button unchecks the other. The nested callback stops after one round because
     * setChecked with an unchanged state fires no listener: checking store unchecks supplier,
     * whose callback sets store to true, which it already is.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.storeRb:
                    supplierRb.setChecked(!isChecked);
                    break;
                case R.id.supplierRb:
                    storeRb.setChecked(!isChecked);
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                if (listener != null) {
                    // With neither button checked this reports false, the same as choosing the
                    // supplier.
                    listener.selectReturnPlace(storeRb.isChecked());
                }
                dismiss();
                break;
        }
    }


    /**
     * Must be set before submit, or the choice is dropped while the dialog still closes.
     */
    public void setListener(SelectPlaceListener listener) {
        this.listener = listener;
    }
}
