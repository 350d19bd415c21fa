/*
 * Lets the cashier set a manual discount on an order, either as an amount or as a ratio, and keeps
 * the two fields in step. Each time the dialog is shown, it reloads the order values from its
 * ManualDisModel and works out the cap MAX_DIS_AMT: directly in offline mode, otherwise after
 * loading the cashier discount config through DataManager. Touching either field opens a custom
 * keyboard. When that keyboard closes, the other value is recomputed through AmtHelps, and hintTv
 * is shown or hidden against the cap.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.config.utils.SettingSharedPrefenceUtil;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.ManualDisModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;

/**
 * 手动折扣
 */
public class ManualDiscontDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {
    /**
     * Receives the result on submit. It may stay null, and submit then only closes the dialog.
     */
    ManualDisContentListener listener;
    /**
     * These are BigDecimal copies of the ManualDisModel values. The amounts are in fen, which the
     * Fen formatters and the times-100 conversion of typed amounts imply, and disNumBc is the
     * ratio shown in the ratio field.
     */
    BigDecimal orderAmtBc = BigDecimal.ZERO; //订单原始金额
    BigDecimal disNumBc = BigDecimal.ZERO;//实际折扣率
    BigDecimal disAmtBc = BigDecimal.ZERO;//实际折扣额
    BigDecimal notDisAmtBc = BigDecimal.ZERO;//不可操作金额
    TextView orderAmtTv;
    EditText discountAmtEt;
    EditText discountRatioEt;
    TextView hintTv;
    ManualDisModel manualDisModel;
    /**
     * Built once in onCreate and reused for the ratio field, whereas the amount field builds a new
     * keyboard on every touch.
     */
    KeyBoardDialog keyBoardDialog;
    /**
     * Cast to Activity for both keyboards, so it must hold an Activity.
     */
    Context mContext;
    /**
     * The value hintTv is checked against, in fen. Null means no cap check. It is recomputed on
     * every show, so a value from an earlier show never carries over.
     */
    BigDecimal MAX_DIS_AMT = null;
    /**
     * Only replaced after a successful config load, so a failed load falls back to the config from
     * an earlier show, if there was one.
     */
    NetConfigModel configModel;

    public ManualDiscontDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only this constructor sets mContext and manualDisModel, and both onCreate and the show
     * listener rely on them.
     */
    public ManualDiscontDialog(Context context, ManualDisModel orderModel) {
        super(context, R.style.Dialog);
        mContext = context;
        this.manualDisModel = orderModel;
    }

    /**
     * Copies the model into the BigDecimal fields right away. The show listener reloads
     * orderAmtBc, disNumBc and disAmtBc from the same model, so before a show this mainly swaps
     * the model and sets notDisAmtBc, which the listener leaves alone.
     */
    public void setOrderModel(ManualDisModel orderModel) {
        this.manualDisModel = orderModel;
        this.orderAmtBc = BigDecimal.valueOf(orderModel.orderAmt);
        this.disNumBc = BigDecimal.valueOf(orderModel.disNum);
        this.disAmtBc = BigDecimal.valueOf(orderModel.disAmt);
        this.notDisAmtBc = BigDecimal.valueOf(orderModel.noDisAmt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_dialog_manaul_dis);
        hintTv = findViewById(R.id.hintTv);
        orderAmtTv = findViewById(R.id.orderAmtTv);
        discountAmtEt = findViewById(R.id.discountAmtEt);
        discountRatioEt = findViewById(R.id.discountRatioEt);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        discountAmtEt.setOnTouchListener(this);
        discountRatioEt.setOnTouchListener(this);

        // The keyboard first targets the amount field in amount-input mode. The ratio touch
        // handler later retargets this same instance.
        keyBoardDialog = new KeyBoardDialog((Activity) mContext)
                .setEtFirstSelected(true)
                .setEtCurrentShow(discountAmtEt)
                .changeSceneType(SceneType.AMT_INPUT);
        // Runs on every show, so reopening the dialog resets both fields from manualDisModel and
        // drops any edits that were not submitted.
        this.setOnShowListener(dialog -> {
            // Offline mode skips the config request and sets the cap to the whole order amount.
            if (LMAppConfig.ENABLE_OFFLINE) {
                this.orderAmtBc = BigDecimal.valueOf(manualDisModel.orderAmt);
                this.disNumBc = BigDecimal.valueOf(manualDisModel.disNum);
                this.disAmtBc = BigDecimal.valueOf(manualDisModel.disAmt);
                MAX_DIS_AMT = this.orderAmtBc;
                //订单金额
                orderAmtTv.setText(StringHelp.formatSymbolMoneyFen(orderAmtBc.longValue()));
                //折扣金额
                discountAmtEt.setText(StringHelp.formatMoneyFen(disAmtBc.longValue()));
                //折扣率
                discountRatioEt.setText(StringHelp.formatDoubleCount(disNumBc.doubleValue()));
            } else {
                // A loading dialog covers the request and is dismissed at the end of the callback,
                // whether or not the load succeeded.
                ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.vip_toast_load_data));
                DataManager.getInstance().loadSystemConfig(SettingSharedPrefenceUtil.getInstance(mContext).getVersionId(),
                        new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus status) {
                                if (status.success) {
                                    configModel = (NetConfigModel) status.obj;
                                }
                                orderAmtBc = BigDecimal.valueOf(manualDisModel.orderAmt);
                                disNumBc = BigDecimal.valueOf(manualDisModel.disNum);
                                disAmtBc = BigDecimal.valueOf(manualDisModel.disAmt);
                                MAX_DIS_AMT = null;
                                // Without a usable config, the cap is the order amount itself.
                                if (configModel == null || configModel.getCashierDis() == null) {
                                    MAX_DIS_AMT = orderAmtBc;
                                } else {
                                    // When the lowest-ratio rule is on, the cap is the order
                                    // amount minus AmtHelps.preAmt of the order amount and the
                                    // lowest ratio. That ratio is read from SSAppConfig, not from
                                    // configModel.
                                    if (configModel.getCashierDis().isLowestState()) {
                                        MAX_DIS_AMT = orderAmtBc.subtract(
                                                AmtHelps.preAmt(orderAmtBc, BigDecimal.valueOf((SSAppConfig.getCashierDisConfig().getLowestDis()))));
                                    }
                                    // The limit rule then keeps the smaller cap. For example, an
                                    // order of 10000 with only the limit rule on and getLimitDis
                                    // 3000 gives 3000, while a cap of 2000 from the lowest-ratio
                                    // rule would stay 2000.
                                    if (configModel.getCashierDis().isLimitState()) {
                                        if (MAX_DIS_AMT == null || MAX_DIS_AMT.longValue() > configModel.getCashierDis().getLimitDis()) {
                                            MAX_DIS_AMT = BigDecimal.valueOf(configModel.getCashierDis().getLimitDis());
                                        }
                                    }
                                }
                                //订单金额
                                orderAmtTv.setText(StringHelp.formatSymbolMoneyFen(orderAmtBc.longValue()));
                                //折扣金额
                                discountAmtEt.setText(StringHelp.formatMoneyFen(disAmtBc.longValue()));
                                //折扣率
                                discountRatioEt.setText(StringHelp.formatDoubleCount(disNumBc.doubleValue()));
                                ActivityManager.getInstance().dismissDialog();
                            }
                        }
                );
            }
        });
    }


    public void setListener(ManualDisContentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelTv:
                dismiss();
                break;
            case R.id.confirmTv:
            case R.id.tv_submit:
                // A visible hint means the cap check failed, so its text is shown as a toast and
                // the dialog stays open.
                if (hintTv.getVisibility() == View.VISIBLE) {
                    AppInfoUtils.toast(hintTv.getText().toString());
                    return;
                }
                if (listener != null) {
                    // Passes the order amount minus the discount amount, for example 10000 - 1500
                    // = 8500, together with the ratio as a double.
                    listener.manualDiscount(orderAmtBc.longValue() - disAmtBc.longValue(), disNumBc.doubleValue());
                }
                dismiss();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A keyboard only opens on ACTION_DOWN, so each tap opens one keyboard rather than one per
        // move or up event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // The ratio field points the shared keyboard at itself in discount mode, then shows it
            // as a bottom bubble with the system soft keyboard hidden.
            if (v == discountRatioEt) {
                keyBoardDialog.setEtCurrentShow(discountRatioEt)
                        .setEtFirstSelected(true)
                        .changeSceneType(SceneType.AMT_DISCOUNT)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(DisplayUtil.dp2px(0f))
                        .hideSoftInputMethod()
                        .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog keyBoardDialog1) {
                                // When the keyboard closes, empty text restores the previous
                                // ratio. A changed ratio updates disNumBc, recomputes disAmtBc
                                // from it through AmtHelps.preAmt, and rewrites both fields in
                                // their standard format. An unchanged ratio leaves the text as
                                // typed.
                                String disStr = discountRatioEt.getText().toString();
                                if (TextUtils.isEmpty(disStr)) {
                                    discountRatioEt.setText(StringHelp.formatDoubleCount(disNumBc.doubleValue()));
                                } else {
                                    BigDecimal disNumBc2 = AmtHelps.strToBigDecimal(disStr);
                                    if (disNumBc2.compareTo(disNumBc) != 0) {
                                        disNumBc = disNumBc2;
                                        BigDecimal disAmtBc2 = AmtHelps.preAmt(orderAmtBc, disNumBc);
                                        if (disAmtBc2.compareTo(disAmtBc) != 0) {
                                            disAmtBc = disAmtBc2;
                                            discountAmtEt.setText(StringHelp.formatMoneyFen(disAmtBc.longValue()));
                                        }
                                        discountRatioEt.setText(StringHelp.formatDoubleCount(disNumBc.doubleValue()));
                                    }
                                }
                                // compareTo == 1 means strictly greater. With an order of 10000, a
                                // discount of 8000 and a cap of 1500, 2000 exceeds 1500 and the
                                // hint appears. A difference equal to the cap hides the hint but
                                // keeps its space.
                                if (MAX_DIS_AMT != null && orderAmtBc.subtract(disAmtBc).compareTo(MAX_DIS_AMT) == 1) {
                                    hintTv.setVisibility(View.VISIBLE);
                                    hintTv.setText(ConfigResHelper.getString(R.string.dialogs_max_discount_large) + StringHelp.formatSymbolMoneyFen(MAX_DIS_AMT.doubleValue()));
                                } else {
                                    hintTv.setVisibility(View.INVISIBLE);
                                }

                            }

                        })
                        .show();
            } else if (v == discountAmtEt) {

                // The amount field gets a new keyboard on each touch, with
                // setTextChangeEnable(false), unlike the reused ratio keyboard.
                new KeyBoardDialog((Activity) mContext)
                        .setEtCurrentShow(discountAmtEt)
                        .setEtFirstSelected(true)
                        .changeSceneType(SceneType.AMT_INPUT)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setTextChangeEnable(false)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(DisplayUtil.dp2px(0f))
                        .hideSoftInputMethod()
                        .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog keyBoardDialog1) {
                                String disStr = discountAmtEt.getText().toString();
                                if (TextUtils.isEmpty(disStr)) {
                                    discountAmtEt.setText(StringHelp.formatMoneyFen(disAmtBc.longValue()));
                                } else {

                                    // Typed text is scaled by 100 to match the fen amounts held in
                                    // disAmtBc, so 12.5 becomes 1250.
                                    BigDecimal disAmtBc2 = AmtHelps.strToBigDecimal(disStr).multiply(BigDecimal.valueOf(100L));
                                    if (disAmtBc2.compareTo(disAmtBc) != 0) {
                                        disAmtBc = disAmtBc2;
                                        // The ratio is derived back from AmtHelps.pctAmt of the
                                        // order amount and the discount amount, also scaled by
                                        // 100. The ratio field is only rewritten when the ratio
                                        // changed.
                                        BigDecimal disNumBc2 = AmtHelps.pctAmt(orderAmtBc, disAmtBc).multiply(BigDecimal.valueOf(100L));
                                        if (disNumBc2.compareTo(disNumBc) != 0) {
                                            disNumBc = disNumBc2;
                                            discountRatioEt.setText(StringHelp.formatDoubleCount(disNumBc.doubleValue()));
                                        }
                                        discountAmtEt.setText(StringHelp.formatMoneyFen(disAmtBc.longValue()));
                                    }

                                }
                                // This is the same cap check as in the ratio path, and it runs
                                // after every close, even when nothing changed.
                                if (MAX_DIS_AMT != null && orderAmtBc.subtract(disAmtBc).compareTo(MAX_DIS_AMT) == 1) {
                                    hintTv.setVisibility(View.VISIBLE);
                                    hintTv.setText(ConfigResHelper.getString(R.string.dialogs_max_discount_large) + StringHelp.formatSymbolMoneyFen(MAX_DIS_AMT.doubleValue()));
                                } else {
                                    hintTv.setVisibility(View.INVISIBLE);
                                }
                            }
                        })
                        .show();
            }
        }
        // Returning false lets the EditText still handle the touch itself.
        return false;
    }


    /**
     * Called just before the dialog dismisses on a submit that passes the cap check.
     */
    public interface ManualDisContentListener {
        /**
         * @param disAmt 折扣金额
         * @param disNum 折扣率
         */
        public void manualDiscount(long disAmt, double disNum);

    }
}
