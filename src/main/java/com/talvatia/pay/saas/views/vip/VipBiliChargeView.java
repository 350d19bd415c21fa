/*
 * Inflates its layout and restricts the amount field to decimal input. It adds two text watchers:
 * DecimalInputTextWatcher, then one that calls updateGive after every edit. setVipModel stores the
 * rule, shows its hint text and clears the input. updateGive turns the text into an amount with
 * AmtHelps.strToAmt and shows the rule's bonus-money and bonus-points text for it.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talvatia.pay.dialog.utils.DecimalInputTextWatcher;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.databinding.ViewVipBiliChargeBinding;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.RechargeRuleModel;

/**
 * Ratio recharge ("02"): the member types any amount; the rule's description is shown with the
 * bonus money and points that amount earns.
 */
public class VipBiliChargeView extends LinearLayout {
    /**
     * Public so callers can read the typed amount directly.
     */
    public final EditText biliInputEt;
    private final ViewVipBiliChargeBinding binding;
    /**
     * Null until setVipModel; while it is null, updateGive leaves the result views as they are.
     */
    private RechargeRuleModel ruleModel;

    public VipBiliChargeView(Context context) {
        this(context, null);
    }

    public VipBiliChargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = ViewVipBiliChargeBinding.inflate(LayoutInflater.from(context), this, true);
        biliInputEt = binding.biliInputEt;
        biliInputEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Registered before the watcher below, so it is called first on each change.
        biliInputEt.addTextChangedListener(new DecimalInputTextWatcher(biliInputEt, 9, 2));
        biliInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateGive();
            }
        });
    }

    public void setVipModel(MemberInfoModel vipModel, RechargeRuleModel ruleModel) {
        this.ruleModel = ruleModel;
        // A null rule shows an empty hint.
        binding.giveAmtTxt.setText(ruleModel == null ? "" : ruleModel.getHintTxt());
        // Runs after the rule is stored, so the results are recomputed for the new rule with an
        // empty input.
        clearView();
    }

    public void clearView() {
        biliInputEt.setText("");
        updateGive();
    }

    private void updateGive() {
        if (ruleModel == null) {
            return;
        }
        long amt;
        // If the conversion throws NumberFormatException the amount counts as 0, and the results
        // show the rule's text for 0 instead of failing.
        try {
            amt = AmtHelps.strToAmt(biliInputEt.getText().toString()).longValue();
        } catch (NumberFormatException e) {
            amt = 0;
        }
        // Both texts come from the rule's own calculation; this view only passes the amount and
        // displays the results.
        binding.giveMoneySulTv.setText(ruleModel.calGiveAmtTxt(amt));
        binding.givePointSulTv.setText(ruleModel.calGivePointTxt(amt));
    }
}
