/*
 * A dialog for typing one order-level value, chosen by inputType: a discount amount, a discount
 * rate, a received amount, a payment amount, a refund amount or a fast cash payment. Constructors
 * or the static factory set the mode and amounts. initView binds the views and calls
 * changeDisConfig, which resolves the discount config and then runs updateInputType; that sets the
 * title, hint and keyboard limits, and for the three discount modes it first calls checkMaxValue.
 * Confirm checks the entry against those limits, sends it to the optional listener and dismisses
 * the dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.model.CashierDisConfig;
import com.talvatia.pay.saas.fragment.BaseDialogFragment;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;

public class InputOrderAmtDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * 输入整单优惠
     */
    public final static int TYPE_ORDER_DIS_AMT = 0;
    /**
     * 输入整单折扣率
     */
    public final static int TYPE_ORDER_DISCOUNT = 1;

    /**
     * 输入整单实收
     */
    public final static int TYPE_ORDER_IN_AMT = 2;

    /**
     * 输入整单支付
     */
    public final static int TYPE_ORDER_PAY_AMT = 3;
    /**
     * 整单退款
     */
    public final static int TYPE_ORDER_REFUND_PAY_AMT = 4;

    /**
     * Set only through getFastCashOrderPay. The keyboard then types into cashAmtTv instead of
     * editText, and the change due is shown in changeAmtTv.
     */
    public final static int TYPE_FAST_CASH_PAY = 5;

    /**
     * Optional. Every callback is null-checked, so a dialog with no listener only closes.
     */
    private OnInputOrderAmtListener onInputOrderAmtListener;
    TextView titleTv;
    TextView msgTv;
    TextView editText;
    View inputLy;

    RadioGroup fastAmtRg;
    View cashLayout;
    TextView changeAmtTv, cashAmtTv;
    /**
     * 输入类型
     */
    int inputType;

    /**
     * Initial text for the input. For the discount-amount, discount-rate and received-amount
     * modes, checkMaxValue normalizes it before updateInputType shows it.
     */
    String lastValue;
    /**
     * Meaning depends on the mode: the order amount for the discount modes, the payment's real
     * paid amount for refunds, and the amount still due for payment and fast cash.
     */
    long payAmt = 0;
    /**
     * Base amount from which checkMaxValue derives maxDisAmt and maxDiscount.
     */
    long canDiscountAmt = 0;
    /** 最多输入 **/
    long maxDisAmt;
    /**
     * Lowest allowed discount rate as a percent. It stays 0 (no lower bound) unless checkMaxValue
     * finds that the config limits the discount.
     */
    double maxDiscount = 0;
    /**
     * In non-cash payment mode it is both the keyboard's maximum and the prefilled value.
     */
    long canPayAmt = 0;
    /**
     * Only read in fast cash mode, where it makes confirm reject a cash amount below payAmt.
     */
    boolean isCheckPayAmt = false;

    /**
     * Default config; changeDisConfig may replace it with the cashier's own config.
     */
    CashierDisConfig cashierDisConfig = SSAppConfig.getCashierDisConfig();

    OrderPayModel orderPayModel;
    PayTypeModel payTypeModel;
    CashierInfoModel cashierInfoModel;
    /**
     * 是否输入现金金额
     **/
    boolean isInputCash = false;


    /**
     * Used by getFastCashOrderPay. Fields not set here keep Java defaults, so inputType starts as
     * TYPE_ORDER_DIS_AMT.
     */
    public InputOrderAmtDialog() {
    }

    /**
     * Used for the discount-amount, discount-rate and received-amount modes.
     */
    public InputOrderAmtDialog(int inputType, long canDiscountAmt, long orderPayAmt, String lastValue) {
        isFullWindow = false;
        this.inputType = inputType;
        this.canDiscountAmt = canDiscountAmt;
        this.payAmt = orderPayAmt;
        this.lastValue = lastValue;
    }

    /**
     * 退款
     *
     * @param orderPayModel
     * @param inputValue
     */
    public InputOrderAmtDialog(OrderPayModel orderPayModel, long inputValue) {
        isFullWindow = false;
        this.inputType = TYPE_ORDER_REFUND_PAY_AMT;
        this.orderPayModel = orderPayModel;
        // The refund ceiling is the payment's real paid amount, which becomes the keyboard maximum
        // in updateInputType.
        this.payAmt = orderPayModel.getRealPayAmt();
        // The prefill is kept as display text, not as a number.
        this.lastValue = StringHelp.formatMoneyFen(inputValue);
    }

    /**
     * Payment mode. A cash pay type switches to the cash layout, where the user may type more than
     * is due and the change is shown.
     */
    public InputOrderAmtDialog(PayTypeModel payTypeModel, long payAmt, long canPayAmt) {
        isFullWindow = false;
        this.inputType = TYPE_ORDER_PAY_AMT;
        this.payAmt = payAmt;
        this.canPayAmt = canPayAmt;

        this.payTypeModel = payTypeModel;
        isInputCash = payTypeModel.isCashPay();
    }

    public static InputOrderAmtDialog getFastCashOrderPay(long payAmt, boolean isCheckPayAmt) {
        InputOrderAmtDialog inputOrderAmtDialog = new InputOrderAmtDialog();
        inputOrderAmtDialog.inputType = TYPE_FAST_CASH_PAY;
        inputOrderAmtDialog.isCheckPayAmt = isCheckPayAmt;
        inputOrderAmtDialog.payAmt = payAmt;
        return inputOrderAmtDialog;
    }

    /**
     * Must be called before the view is built, because changeDisConfig reads it from initView.
     */
    public void setCashierInfoModel(CashierInfoModel cashierInfoModel) {
        this.cashierInfoModel = cashierInfoModel;
    }

    /**
     * Worked example: canDiscountAmt 10000, lowest rate 80 with its switch on gives disRate 0.8
     * and rateAmt 2000; a limit of 1500 with its switch on then gives maxDisAmt 1500. With both
     * switches off, both values equal canDiscountAmt, so maxDisAmt is 10000.
     */
    private void checkMaxValue() {
        // 当前最多可支付优惠金额
        maxDisAmt = canDiscountAmt;
        maxDiscount = 0;
        BigDecimal maxDisAmtD = BigDecimal.valueOf(maxDisAmt);
        // 最低支付=可优惠金额 x （1 - 最低折扣率）
        BigDecimal disRate = BigDecimal.valueOf(cashierDisConfig.getLowestDis() / 100D);
        if (!cashierDisConfig.isLowestState()) {
            disRate = BigDecimal.valueOf(0);
        }
        BigDecimal rateAmt = BigDecimal.ONE.subtract(disRate).multiply(maxDisAmtD);
        BigDecimal limitDis = BigDecimal.valueOf(cashierDisConfig.getLimitDis());
        if (!cashierDisConfig.isLimitState()) {
            limitDis = maxDisAmtD;
        }
        // longValue drops any fractional part of the smaller bound.
        maxDisAmt = rateAmt.min(limitDis).longValue();

        String disText = "0";
        if (inputType == TYPE_ORDER_DIS_AMT) {// 输入优惠
            // Drops any sign from the previous value, so a negative discount shows as positive.
            lastValue = StringHelp.formatMoneyFen(Math.abs(AmtHelps.strToAmt(lastValue).longValue()));
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(I18nUtils.getString(R.string.gai_ding_dan_zui_da_ke_jian_mian_b));
            StringHelp.hignStr(builder, StringHelp.formatSymbolMoneyFen(maxDisAmt), Color.RED);
            msgTv.setText(builder);
            msgTv.setVisibility(View.VISIBLE);
            // No upper bound is set on the keyboard; the maxDisAmt cap is enforced in confirm.
            numKeyboardView.getConfig()
                    .reset()
                    .setMaxValue("")
                    .setMinValue("0")
                    .setInputType(KeyboardConfig.TextInputType.AMT);
        } else if (inputType == TYPE_ORDER_DISCOUNT) {
            maxDiscount = 0;
            lastValue = StringHelp.discountString(lastValue);
            // The rate is derived only when the config actually lowers the cap. Example: 10000
            // with cap 1500 gives (8500 / 10000) × 100 = 85.0, so the lowest allowed discount is
            // 85%. With no reduction, disText stays "0".
            if (maxDisAmt >= 0 && maxDisAmtD.longValue() > 0 && maxDisAmt != maxDisAmtD.longValue()) {
                maxDiscount = BigDecimal.valueOf(maxDisAmtD.longValue() - maxDisAmt)
                        .divide(maxDisAmtD, 6, BigDecimal.ROUND_DOWN)
                        .multiply(BigDecimal.valueOf(100), AmtHelps.DISCOUNT_CONTEXT).doubleValue();
                disText = maxDiscount + "";
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(new SpannableStringBuilder(I18nUtils.getString(R.string.gai_ding_dan_zui_di_zhe_kou_b)));
            StringHelp.hignStr(builder, disText + "%", Color.RED);
            builder.append(I18nUtils.getString(R.string.dzui_duo_ke_jian_mian_b));
            StringHelp.hignStr(builder, StringHelp.formatSymbolMoneyFen(maxDisAmt), Color.RED);
            msgTv.setText(builder);
            msgTv.setVisibility(View.VISIBLE);
            // The keyboard bounds the rate between the derived minimum and 100.
            numKeyboardView.getConfig()
                    .useDiscount()
                    .setMinValue(disText)
                    .setMaxValue("100");
        } else if (inputType == TYPE_ORDER_IN_AMT) {// 输入实收金额
            // 最低支付 = 总金额 - 可优惠金额
            lastValue = StringHelp.formatMoneyFen(Math.abs(AmtHelps.strToAmt(lastValue).longValue()));
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(I18nUtils.getString(R.string.gai_ding_dan_zui_xiao_zhi_fu_jin_e_b));
            // The minimum payment shown is payAmt - maxDisAmt, e.g. 5000 - 1500 = 3500. Confirm
            // uses the same value.
            StringHelp.hignStr(builder, StringHelp.formatSymbolMoneyFen(payAmt - maxDisAmt), Color.RED);
            msgTv.setText(builder);
            msgTv.setVisibility(View.VISIBLE);
            numKeyboardView.getConfig()
                    .reset()
                    .setMaxValue("")
                    .setMinValue("0")
                    .setInputType(KeyboardConfig.TextInputType.AMT);
        }

    }

    @Override
    protected void onInputConfig() {
        super.onInputConfig();
        isFullWindow = true;
        isCanKeyBoard = false;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_input_order_amt_layout;
    }

    /**
     * The cash views and the radio group are fetched and hidden before changeDisConfig, because
     * updateInputType shows them for cash modes and copies their visibility.
     */
    @Override
    protected void initView() {
        titleTv = findViewById(R.id.titleTv);
        inputLy = findViewById(R.id.inputLy);
        msgTv = findViewById(R.id.msgTv);
        msgTv.setVisibility(View.GONE);
        editText = findViewById(R.id.editText);
        fastAmtRg = findViewById(R.id.fastAmtRg);
        numKeyboardView.initView();
        numKeyboardView.setBackgroundResource(R.color.tran);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        fastAmtRg.setOnCheckedChangeListener(onAmtCheckedChangeListener);

        cashLayout = findViewById(R.id.cashLayout);
        changeAmtTv = findViewById(R.id.changeAmtTv);
        cashAmtTv = findViewById(R.id.cashAmtTv);
        cashLayout.setVisibility(View.GONE);
        fastAmtRg.setVisibility(View.GONE);


        // Must run after every findViewById above, since updateInputType writes to these views.
        changeDisConfig();

        // With first-input-clear on, the first key replaces the prefilled text instead of
        // appending to it.
        numKeyboardView.getConfig().setFirstInputClear(true)
                .setShowConfirm(false);


        // Cash modes bind the keyboard to cashAmtTv and recompute the change on each key. Other
        // modes write to editText with no extra handling.
        if (inputType == TYPE_FAST_CASH_PAY || isInputCash) {
            numKeyboardView.setListenerTextView(cashAmtTv, new OnKeyboardListener() {
                @Override
                public void onKeyboardValueChange(TextView editText, String newValue) {
                    super.onKeyboardValueChange(editText, newValue);
                    updateChangeAmt();
                }
            });
        } else {
            numKeyboardView.setListenerTextView(editText, new OnKeyboardListener() {
                @Override
                public void onKeyboardValueChange(TextView editText, String newValue) {
                    super.onKeyboardValueChange(editText, newValue);
                }
            });
        }
    }

    /**
     * Change is the parsed cash amount minus payAmt, floored at 0. Example: cash parsed to 10000
     * against payAmt 8650 shows 1350; cash 5000 shows 0.
     */
    private void updateChangeAmt() {
        long disAmt = StringHelp.yuanFormatFen(cashAmtTv.getText().toString()) - payAmt;
        if (disAmt < 0) {
            disAmt = 0;
        }
        changeAmtTv.setText(StringHelp.formatMoneyFen(disAmt, true));
    }

    /**
     * Refund and payment modes set their limits here directly. The discount modes delegate to
     * checkMaxValue, which must run before editText gets lastValue because it rewrites lastValue.
     */
    private void updateInputType() {
        switch (inputType) {
            case TYPE_ORDER_DIS_AMT:
                checkMaxValue();
                titleTv.setText(I18nUtils.getString(R.string.qing_shu_ru_zhe_kou_jin_e));
                editText.setHint(I18nUtils.getString(R.string.qing_shu_ru_zhe_kou_jin_e));
                editText.setText(StringHelp.yuanString(lastValue));
                break;
            // A refund is capped at payAmt through the keyboard maximum only; confirm adds no
            // further check.
            case TYPE_ORDER_REFUND_PAY_AMT:
                numKeyboardView.getConfig()
                        .reset()
                        .setMaxValue(StringHelp.formatMoneyFen(payAmt))
                        .setInputType(KeyboardConfig.TextInputType.AMT);
                titleTv.setText(I18nUtils.getString(R.string.zhi_fu_fang_shi_b) + orderPayModel.getPayName());
                editText.setHint(I18nUtils.getString(R.string.qing_shu_ru_tui_kuan_jin_e));
                editText.setText(lastValue);
                msgTv.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder = new SpannableStringBuilder(I18nUtils.getString(R.string.zui_duo_ke_tui_kuan_b));
                StringHelp.hignStr(builder, StringHelp.formatSymbolMoneyFen(payAmt), Color.RED);
                msgTv.setText(builder);
                break;
            case TYPE_ORDER_DISCOUNT:
                checkMaxValue();
                titleTv.setText(I18nUtils.getString(R.string.qing_shu_ru_zhe_kou_lu_1));
                editText.setHint(I18nUtils.getString(R.string.qing_shu_ru_zhe_kou_lu));
                editText.setText(lastValue);
                break;
            case TYPE_ORDER_IN_AMT:
                checkMaxValue();
                titleTv.setText(I18nUtils.getString(R.string.fastcash_input_sh_amt));
                editText.setHint(I18nUtils.getString(R.string.fastcash_input_sh_amt));
                editText.setText(StringHelp.yuanString(lastValue));
                break;
            // Hides the normal input and prefills the cash with exactly payAmt, so the change
            // starts at 0.
            case TYPE_FAST_CASH_PAY:
                titleTv.setText(I18nUtils.getString(R.string.xian_jin_zhi_fu_6) + StringHelp.formatSimpleSymbolFen(payAmt));
                cashAmtTv.setText(StringHelp.formatMoneyFen(payAmt, true));
                changeAmtTv.setText("0");
                cashLayout.setVisibility(View.VISIBLE);
                inputLy.setVisibility(View.GONE);
                break;
            case TYPE_ORDER_PAY_AMT:
                titleTv.setText(I18nUtils.getString(R.string.zhi_fu_fang_shi_b) + payTypeModel.getPayName());
                editText.setHint(I18nUtils.getString(R.string.qing_shu_ru_zhi_fu_jin_e));
                // Cash entry has no keyboard maximum, so overpayment is possible; confirm caps the
                // reported amount at payAmt.
                if (isInputCash) {
                    cashLayout.setVisibility(View.VISIBLE);
                    editText.setVisibility(View.GONE);
                    cashAmtTv.setText(StringHelp.formatMoneyFen(payAmt, true));
                    changeAmtTv.setText("0");
                    numKeyboardView.getConfig()
                            .reset()
                            .setInputType(KeyboardConfig.TextInputType.AMT);
                } else {
                    numKeyboardView.getConfig()
                            .reset()
                            .setMaxValue(StringHelp.formatMoneyFen(canPayAmt))
                            .setInputType(KeyboardConfig.TextInputType.AMT);
                }
                // Filled even when editText is hidden in cash mode, so the empty-text check in
                // onClick still passes.
                editText.setText(StringHelp.formatMoneyFen(canPayAmt));
                msgTv.setVisibility(View.VISIBLE);
                SpannableStringBuilder orderPayBuilder = new SpannableStringBuilder(I18nUtils.getString(R.string.sheng_yu_dai_zhi_fu_b));
                StringHelp.hignStr(orderPayBuilder, StringHelp.formatSymbolMoneyFen(payAmt), Color.RED);
                msgTv.setText(orderPayBuilder);
                break;
        }
        // The quick-amount buttons are shown exactly when the cash layout is visible, and only
        // then get labels.
        fastAmtRg.setVisibility(cashLayout.getVisibility());
        if (fastAmtRg.getVisibility() == View.VISIBLE) {
            initCashAmt();
        }
    }

    private void initAmtRadioButtons() {
    }

    /**
     * Picks a tier of preset cash labels from payAmt / 100 using integer division. Example: payAmt
     * 15000 gives 150, which selects 100/120/150/200. Each child is cast to RadioButton and
     * indexed into the four labels, so the group is expected to hold at most four radio buttons.
     */
    private void initCashAmt() {
        long amt = payAmt / 100;
        String[] fastAmts;
        if (amt <= 100) {
            fastAmts = new String[]{"10", "20", "50", "100"};
        } else if (amt <= 200) {
            fastAmts = new String[]{"100", "120", "150", "200"};
        } else if (amt <= 500) {
            fastAmts = new String[]{"200", "300", "400", "500"};
        } else {
            fastAmts = new String[]{"500", "1000", "1500", "2000"};
        }
        for (int i = 0; i < fastAmtRg.getChildCount(); i++) {
            ((RadioButton) fastAmtRg.getChildAt(i)).setText(LoginCtrl.getInstance().getMoneySymbol() + fastAmts[i]);
        }
    }

    /**
     * Prefers the cashier's own discount config. Any exception along that call chain is ignored
     * and the default stays. If the result is null, the desk manager's config is used. It then
     * lays out the current mode.
     */
    private void changeDisConfig() {
        if (cashierInfoModel != null) {
            try {
                this.cashierDisConfig = cashierInfoModel.getUserModel().getCashierDis().getCashierDisConfig();
            } catch (Exception e) {
            }
        }
        if (cashierDisConfig == null) {
            cashierDisConfig = DeskActionWorkManager.getInstance().getCashierDisConfig();
        }
        updateInputType();
    }

    /**
     * Strips the money symbol from the chosen label, puts the bare number into cashAmtTv and
     * recomputes the change. It writes the text directly rather than through the keyboard.
     */
    private RadioGroup.OnCheckedChangeListener onAmtCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int index) {
            RadioButton rb = findViewById(radioGroup.getCheckedRadioButtonId());
            String disStr = rb.getText().toString().replace(LoginCtrl.getInstance().getMoneySymbol(), "");
            cashAmtTv.setText(disStr);
            updateChangeAmt();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                if (onInputOrderAmtListener != null) {
                    onInputOrderAmtListener.onCancelDialog();
                }
                dismiss();
                break;
            case R.id.confirmBtn:
                // The minimum-cash check applies only to fast cash created with isCheckPayAmt
                // true.
                if (inputType == TYPE_FAST_CASH_PAY && isCheckPayAmt) {
                    if (StringHelp.yuanFormatFen(cashAmtTv.getText().toString()) < payAmt) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.shi_shou_jin_e_bu_neng_xiao_yu_dai_zhi_fu_jin_e) + StringHelp.formatSymbolMoneyFen(payAmt) + "]");
                        return;
                    }
                }
                // Fast cash skips this check because its value is read from cashAmtTv, not
                // editText.
                if (inputType != TYPE_FAST_CASH_PAY && editText.getText().length() == 0) {
                    toast(editText.getHint());
                    return;
                }
                confirm();
                break;
        }
    }

    /**
     * The discount rate is reported as a double through its own callback. Every other mode is
     * parsed into a long and goes through the amount checks, so the rate path returns early.
     */
    public void confirm() {
        String amtStr = editText.getText().toString();
        long amt;
        if (inputType == TYPE_ORDER_DISCOUNT) {
            double discount = StringHelp.formatDoubleCount(amtStr);
            // Enforces the minimum rate from checkMaxValue; with maxDiscount 0, any non-negative
            // rate passes.
            if (discount < maxDiscount) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.gai_ding_dan_zui_di_zhe_kou_wei) + maxDiscount + "%");
                return;
            }
            if (onInputOrderAmtListener != null) {
                onInputOrderAmtListener.onOrderDiscountChange(inputType, discount);
            }
            dismiss();
            return;
        }
        amt = StringHelp.yuanFormatFen(amtStr);
        if (inputType == TYPE_ORDER_DIS_AMT) {
            if (amt > maxDisAmt) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.gai_ding_dan_zui_da_zhe_kou_jin_e) + StringHelp.formatSymbolMoneyFen(maxDisAmt));
                return;
            }
        } else if (inputType == TYPE_ORDER_IN_AMT) {
            // Worked example: payAmt 5000 and maxDisAmt 1500 give p = 3500. An entry of 4000
            // passes and becomes a discount of 1000, which is reported as TYPE_ORDER_DIS_AMT. The
            // mode change sticks on this instance, which is dismissed right after.
            long p = payAmt - maxDisAmt;
            if (amt < p) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.gai_ding_dan_zui_di_zhi_fu_jin_e) + StringHelp.formatSymbolMoneyFen(p));
                return;
            }
            // 实收金额换成优惠金额
            amt = payAmt - amt;
            inputType = TYPE_ORDER_DIS_AMT;
        }

        // For fast cash the value comes from cashAmtTv and is not capped, so an overpayment is
        // reported as typed.
        if (inputType == TYPE_FAST_CASH_PAY) {
            //现金支付扫单 净收就是 实付
            amt = StringHelp.yuanFormatFen(cashAmtTv.getText().toString());
        }
        // Cash payment is capped at what is due. Example: cash 10000 against payAmt 8650 reports
        // 8650, and the extra is the change shown on screen.
        if (inputType == TYPE_ORDER_PAY_AMT && isInputCash) {
            // 现金支付
            amt = StringHelp.yuanFormatFen(cashAmtTv.getText().toString());
            if (amt > payAmt) {
                amt = payAmt;
            }
        }
        // The second argument means different things by mode: a discount amount, a refund amount,
        // a payment amount or the cash received.
        if (onInputOrderAmtListener != null) {
            onInputOrderAmtListener.onOrderAmtChange(inputType, amt);
        }
        dismiss();
    }

    public void setOnInputOrderAmtListener(OnInputOrderAmtListener onInputOrderAmtListener) {
        this.onInputOrderAmtListener = onInputOrderAmtListener;
    }

    /**
     * Every callback has an empty default, so a subclass overrides only the ones it needs.
     * onOrderAmtChange's disAmt carries whatever amount confirm produced for the mode given.
     */
    public static abstract class OnInputOrderAmtListener {
        public void onOrderAmtChange(int inputType, long disAmt) {
        }

        public void onOrderDiscountChange(int inputType, double discount) {
        }

        public void onCancelDialog() {
        }
    }

}
