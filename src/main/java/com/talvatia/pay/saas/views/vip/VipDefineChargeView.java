/*
 * Inflates its layout and limits the amount and bonus-amount fields to decimals through
 * DecimalInputTextWatcher. The points field accepts whole numbers only. Apart from the binding it
 * keeps no state: callers read each field as trimmed text and do any parsing themselves.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talvatia.pay.dialog.utils.DecimalInputTextWatcher;
import com.talvatia.pay.saas.databinding.ViewDefineRechargeTypeBinding;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.RechargeRuleModel;

/**
 * Manual recharge ("03"): the cashier types the amount, and optionally a bonus amount and bonus
 * points.
 */
public class VipDefineChargeView extends LinearLayout {
    private final ViewDefineRechargeTypeBinding binding;

    public VipDefineChargeView(Context context) {
        this(context, null);
    }

    public VipDefineChargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = ViewDefineRechargeTypeBinding.inflate(LayoutInflater.from(context), this, true);
        // Both money fields get the same decimal input type and the same limiter.
        for (EditText et : new EditText[]{binding.biliInputEt, binding.manualFreeAmtEt}) {
            et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            et.addTextChangedListener(new DecimalInputTextWatcher(et, 9, 2));
        }
        // No decimal flag, so points are whole numbers.
        binding.manualFreePonitEt.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setVipModel(MemberInfoModel vipModel, RechargeRuleModel ruleModel) {
        // Neither argument is read; switching member or rule just empties all three fields.
        clearView();
    }

    public void clearView() {
        binding.biliInputEt.setText("");
        binding.manualFreeAmtEt.setText("");
        binding.manualFreePonitEt.setText("");
    }

    public String getInputAmt() {
        // Returns the raw trimmed text, possibly empty; nothing here parses or checks it.
        return binding.biliInputEt.getText().toString().trim();
    }

    public String getFreeAmt() {
        return binding.manualFreeAmtEt.getText().toString().trim();
    }

    public String getFreePoint() {
        return binding.manualFreePonitEt.getText().toString().trim();
    }
}
