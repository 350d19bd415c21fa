/*
 * Collects a refund request for an order and hands it to an OnRefundDialogListener. setOrderModel
 * must be called before the dialog is shown, because the show handler, the amount field's touch
 * handler, the radio listener and submit all read orderModel. On each show, full refund is
 * preselected, which hides the amount field and the product list. Choosing a custom refund shows
 * them, and picking products makes the adapter report an amount through itemListener, which writes
 * it into the field, capped at the displayed pay amount. Submit checks the amount and the reason,
 * works out refundAmt and refundAll, passes them with the adapter's detail numbers and the stock
 * checkbox to the listener, and then dismisses.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.RefundProductAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderRefundDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "OrderRefundDialog";
    /**
     * Set only through setOrderModel; it is dereferenced without null checks throughout.
     */
    OrderModel orderModel;
    Button submitBtn;
    Button cancelBtn;
    Spinner typeSp;
    EditText otherEt;
    EditText refundAmtEt;
    CheckBox backStockCb;
    TextView amtTv;
    KeyBoardDialog keyBoardDialog;
    /**
     * The detail list shared with the adapter; setOrderModel refills this same object instead of
     * replacing it.
     */
    private List<OrderProductModel> list = new ArrayList<>();
    private RefundProductAdapter adapter;
    private ListView productListView;
    RadioButton refundAllRb, refundCustomRb;
    /**
     * The radio labels as they come from the layout. They are saved in init so that onShow can
     * restore them after swapping in other strings for orders with a pay amount below 1.
     */
    private CharSequence refundAllText, refundCustomText;
    RadioGroup refundTypeRg;
    private OnRefundDialogListener onConfirmListener;
    private Activity activity;

    public OrderRefundDialog(Context context) {
        super(context, R.style.fullDialog);
        // This cast requires an Activity; the other constructors leave activity null, and init
        // passes it to KeyBoardDialog.
        activity = (Activity) context;
    }

    public OrderRefundDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OrderRefundDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refund_layout);
        init();
    }

    /**
     * Clears and refills the shared list, so it can be called again to reuse the dialog for
     * another order; a null order throws here.
     */
    public void setOrderModel(OrderModel orderModel) {
        this.orderModel = orderModel;
        list.clear();
        list.addAll(orderModel.getDetailList());
    }

    private void init() {
        amtTv = (TextView) findViewById(R.id.amtTv);
        refundAmtEt = (EditText) findViewById(R.id.refundAmtEt);
        backStockCb = (CheckBox) findViewById(R.id.backStockCb);
        productListView = (ListView) findViewById(R.id.productListView);
        adapter = new RefundProductAdapter(getContext());
        adapter.setList(list);
        adapter.setListener(itemListener);
        productListView.setAdapter(adapter);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        cancelBtn = (Button) findViewById(R.id.cancelBtn);
        productListView.setOnItemClickListener(onItemClickListener);
        backStockCb.setOnCheckedChangeListener(onCheckedChangeListener);
        keyBoardDialog = new KeyBoardDialog(activity);
        // On a press, the system soft keyboard is hidden and the in-app amount keypad pops up
        // under the field, limited to the order's pay amount. Returning false lets the EditText
        // still handle the touch itself.
        refundAmtEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ActivityManager.getInstance().hideSoftKeyBoard(refundAmtEt, ActivityManager.getInstance().getCurrentActivity());
                    keyBoardDialog.setEtCurrentShow(refundAmtEt)
                            .setEtFirstSelected(true)
                            .changeSceneType(SceneType.AMT_INPUT)
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            .setGravity(Gravity.BOTTOM)
                            .setBubbleOffset(DisplayUtil.dp2px(3.0f))
                            .setMaxNumber(StringHelp.formatMoneyFen(orderModel.getPayAmt()))
                            .show();
                }
                return false;
            }
        });
        refundAmtEt.addTextChangedListener(textWatcher);
        refundAllRb = (RadioButton) findViewById(R.id.refundAllRb);
        refundCustomRb = (RadioButton) findViewById(R.id.refundCustomRb);
        refundAllText = refundAllRb.getText();
        refundCustomText = refundCustomRb.getText();
        refundTypeRg = (RadioGroup) findViewById(R.id.refundTypeRg);
        // Full refund hides and disables the amount field. Custom shows it, but when displayPayAmt
        // is below 1 it is fixed at "0". Submit then parses 0 and reports refundAll as true, and
        // because the field is disabled the empty-text check is skipped.
        refundTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.refundAllRb:
                        refundAmtEt.setVisibility(View.GONE);
                        refundAmtEt.setEnabled(false);
                        productListView.setVisibility(View.GONE);
                        break;
                    case R.id.refundCustomRb:
                        refundAmtEt.setEnabled(true);
                        productListView.setVisibility(View.VISIBLE);
                        refundAmtEt.setVisibility(View.VISIBLE);
                        if(orderModel.displayPayAmt()<1) {
                            refundAmtEt.setEnabled(false);
                            refundAmtEt.setText("0");
                        }
                        break;
                }
            }
        });
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        typeSp = (Spinner) findViewById(R.id.typeSp);
        // The cancel reasons come from a string array; picking its last entry opens the free-text
        // field.
        ArrayAdapter<String> spAdapter = new ArrayAdapter<>(getContext(), R.layout.simple_list_item_1,
                getContext().getResources().getStringArray(R.array.od_cancel_reasons));
        typeSp.setAdapter(spAdapter);
        otherEt = (EditText) findViewById(R.id.otherEt);
        KeyboardUtils.hideInput(refundAmtEt, getContext());
        typeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the last entry reveals otherEt, and submit then takes the typed text as the
                // reason instead of the spinner entry.
                if (position == parent.getCount() - 1) {
                    otherEt.setVisibility(View.VISIBLE);
                    KeyboardUtils.showInput(otherEt, getContext());
                } else {
                    otherEt.setVisibility(View.GONE);
                    KeyboardUtils.hideInput(otherEt, getContext());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Runs on every show, so the amount header, the product list and the refund mode are reset
        // each time the dialog is reused.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                amtTv.setText(I18nUtils.getString(R.string.shi_shou_jin_e_b_1) + StringHelp.formatSymbolMoneyFen(orderModel.displayPayAmt()));
                adapter.setList(list);
                // Selecting full refund here hides the amount field through the radio listener
                // whenever the selection changes.
                refundTypeRg.check(R.id.refundAllRb);
                // For a "YFK" pay type or any extra pay amount, the mode selector and the product
                // list are hidden, which leaves only full refund.
                if ("YFK".equals(orderModel.getPayType()) || orderModel.getPayAmtExtra() > 0) {
                    refundTypeRg.setVisibility(View.GONE);
                    productListView.setVisibility(View.GONE);
                }else {
                    refundTypeRg.setVisibility(View.VISIBLE);
                    // With a pay amount below 1 both radio labels get replaced; otherwise the
                    // saved layout labels are restored, undoing any swap made for an earlier
                    // order.
                    if(orderModel.displayPayAmt()<1) {
                        refundCustomRb.setText(I18nUtils.getString(R.string.dialogs_cancel_not_amt));
                        refundAllRb.setText(I18nUtils.getString(R.string.quan_e_tui_kuan));
                    } else {
                        refundCustomRb.setText(refundCustomText);
                        refundAllRb.setText(refundAllText);
                    }
                }
            }
        });
    }

    /**
     * Receives the total the adapter reports for the picked products, and only acts when
     * displayPayAmt is above 1. A total of zero or less clears the field, and a higher total is
     * capped: with a pay amount of 1000 and picked products worth 1500, the field shows 1000
     * formatted by formatMoneyFen.
     */
    RefundProductAdapter.SelectItemListener itemListener = new RefundProductAdapter.SelectItemListener() {
        @Override
        public void callBack(long amt) {
            if(orderModel.displayPayAmt()>1) {
                if (amt <= 0) {
                    refundAmtEt.setText("");
                } else {
                    if (amt > orderModel.displayPayAmt()) {
                        amt = orderModel.displayPayAmt();
                    }
                    refundAmtEt.setText(StringHelp.formatMoneyFen(amt));
                }
            }
        }
    };
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter tracks the selection itself; it reports the amount back through
            // itemListener.
            adapter.setSelectIndex(position);
        }
    };
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            backStockCb.setChecked(isChecked);
        }
    };
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clears the missing-amount error set by submit as soon as some text is present.
            if (!TextUtils.isEmpty(s.toString())) {
                refundAmtEt.setError(null);
            }
        }
    };

    /**
     * Hardware keys: Enter and numpad Enter submit, and Escape cancels. Only key-down events are
     * consumed, so key-up events and other keys go to the default handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                submitBtn.callOnClick();
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
                cancelBtn.callOnClick();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                submitBtn.callOnClick();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                // The amount is required only while the field is enabled, which excludes full
                // refund and the fixed "0" of a zero-amount order.
                if (refundAmtEt.isEnabled()) {
                    if (refundAmtEt.getText().length() < 1) {
                        refundAmtEt.setError(refundAmtEt.getHint());
                        return;
                    }
                }
                // The reason defaults to the selected spinner entry. When the free-text field is
                // visible it must not be empty and replaces that entry.
                String reason = typeSp.getAdapter().getItem(typeSp.getSelectedItemPosition()).toString();
                if (otherEt.getVisibility() == View.VISIBLE) {
                    if (otherEt.getText().length() < 1) {
                        otherEt.setError(otherEt.getHint());
                        return;
                    }
                    reason = otherEt.getText().toString();
                }
                KeyboardUtils.hideInput(refundAmtEt, getContext());
                KeyboardUtils.hideInput(otherEt, getContext());
                // With the field hidden (full refund), the whole displayed pay amount is sent and
                // refundAll stays false. With the field visible, the typed amount is sent, and
                // refundAll is true only when it parses to 0.
                long refundAmt = orderModel.displayPayAmt();
                boolean refundAll = false;
                if (refundAmtEt.getVisibility() == View.VISIBLE) {
                    refundAmt = AmtHelps.strToAmt(refundAmtEt.getText().toString()).longValue();
                    if (refundAmt == 0) {
                        refundAll = true;
                    }
                }
                Log.d(TAG, "退款金额：" + refundAmt);
                // The listener is optional; the dialog is dismissed after submit either way.
                if (onConfirmListener != null) {
                    onConfirmListener.onRefundConfirm(refundAll, refundAmt, reason, adapter.getDetailNoList(), backStockCb.isChecked());
                }
                dismiss();
                break;
        }
    }

    public void setOnConfirmListener(OnRefundDialogListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Receives the choices made at submit: whether the parsed custom amount was 0, the refund
     * amount, the reason text, the detail numbers from the adapter and the stock checkbox state.
     */
    public interface OnRefundDialogListener {

        void onRefundConfirm(boolean refundAll, long refundAmt, String reason, List<Long> detailNo, boolean backStore);

    }
}
