/*
 * Collects invoice details for one order in a full-screen dialog and passes them to a listener on
 * submit. `setOrderModel` must be called before `show`, because `onCreate` starts the invoice-type
 * request with the order and every show reads the order's amounts. The type request fills `list`
 * and picks `selectType`, which the drop-down list reads and changes. Submit checks the fields,
 * builds an `OrderInvoiceParams` from them and the selected type, calls the listener, then
 * dismisses. The amount field uses a custom keyboard bubble capped at the order's unrefunded
 * amount.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.InvoinceTypeModel;
import com.talvatia.pay.saas.params.OrderInvoiceParams;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CustomPopWindow;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OrderInvoiceDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "OrderRefundDialog";
    /**
     * Preference keys; the cashier, checker and drawer keys are read to prefill their fields each
     * time the dialog is shown.
     */
    public static final  String INVOICE_CASHIER="invoice_cashier";
    public static final  String INVOICE_CHECKER="invoice_checker";
    public static final  String INVOICE_DRAWER="invoice_drawer";
    public static final  String INVOICE_FY_SPBM="invoice_FySpbm";
    public static final  String INVOICE_RATE="invoice_rate";
    TextView orderNoTv;
    TextView amtTv;
    OrderModel orderModel;
    /**
     * Only the single-argument constructor sets `activity` and `mContext`; the custom keyboard is
     * built from `activity`, and the popup is inflated and coloured with `mContext`.
     */
    private Activity activity;
    private Context mContext;//当前Activity的上下文
    EditText invoiceAmtEt;
    EditText cashierEt;
    EditText checkerEt;
    EditText drawerEt;

    KeyBoardDialog keyBoardDialog;

    private OnInvoiceDialogListener onConfirmListener;

   /**
    * Receives the invoice amount twice, as `amount` and as `params.invoiceAmt`; both hold the same
    * parsed value.
    */
   public interface  OnInvoiceDialogListener{
        void onInvoiceConfirm(long amount, OrderInvoiceParams params);
    }

    /**
     * Casts the context to `Activity`, so the caller must pass an activity context here.
     */
    public OrderInvoiceDialog(@NonNull Context context) {
        super(context, R.style.fullDialog);
        activity=(Activity)context;
        mContext=context;
    }

    public OrderInvoiceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OrderInvoiceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invoice_layout);
        init();
    }

    public void setOrderModel(OrderModel orderModel) {
        this.orderModel = orderModel;
    }
    private View invoiceTypeLl;
    TextView invoiceTypeTv;//发票种类
    /**
     * Holds the invoice types from the last successful request; the request callback rewrites it
     * in place, and the drop-down adapter is built on this same list.
     */
    private  List<InvoinceTypeModel>list=new ArrayList<>();

    private void init() {
        orderNoTv = findViewById(R.id.orderNoTv);
        amtTv = findViewById(R.id.amtTv);
        invoiceAmtEt = findViewById(R.id.invoiceAmtEt);
        cashierEt = findViewById(R.id.cashierEt);
        checkerEt = findViewById(R.id.checkerEt);
        drawerEt = findViewById(R.id.drawerEt);
        invoiceTypeLl = findViewById(R.id.invoiceTypeLl);
        invoiceTypeTv = findViewById(R.id.invoiceTypeTv);
        keyBoardDialog = new KeyBoardDialog(activity);
        // Runs only on `ACTION_DOWN`, so the system soft keyboard is hidden and the custom bubble
        // shown once per tap. Returning false lets the `EditText` still take focus and place its
        // cursor.
        invoiceAmtEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    ActivityManager.getInstance().hideSoftKeyBoard(invoiceAmtEt, ActivityManager.getInstance().getCurrentActivity());
                    // The bubble's maximum is the pay amount minus the amount already refunded,
                    // passed to `formatMoneyFen`. For example, 10000 paid and 2500 refunded gives
                    // 7500. The minimum is "1.00".
                    keyBoardDialog.setEtCurrentShow(invoiceAmtEt).setEtFirstSelected(true).changeSceneType(SceneType.AMT_INPUT).creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM).setBubbleOffset(DisplayUtil.dp2px(3)).setMaxNumber(StringHelp.formatMoneyFen(orderModel.displayPayAmt()-orderModel.getRefundAmt())).setMinNumber("1.00").show();
                }
                return false;
            }
        });

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        invoiceTypeTv.setOnClickListener(this);

        // Called from `init`, so from `onCreate`; this is why the order must already be set when
        // the dialog is first shown.
        loadInvoiceTypeData();
        //显示时填充数据
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
               amtTv.setText(I18nUtils.getString(R.string.ding_dan_jin_e_b)  + StringHelp.formatSymbolMoneyFen(orderModel.displayPayAmt()));
               invoiceAmtEt.setText(StringHelp.formatMoneyFen(orderModel.displayPayAmt()-orderModel.getRefundAmt()));
               cashierEt.setText((String)SharedPreferencesUtil.get(INVOICE_CASHIER,""));
                checkerEt.setText((String)SharedPreferencesUtil.get(INVOICE_CHECKER,""));
               drawerEt.setText((String)SharedPreferencesUtil.get(INVOICE_DRAWER,""));
               orderNoTv.setText(I18nUtils.getString(R.string.ding_dan_hao_b) + orderModel.getOrderNo());
               // The amount field gets its input from the custom keyboard, so any system keyboard
               // raised on show is hidden.
               KeyboardUtils.hideInput(invoiceAmtEt, getContext());
            }
        });
    }

    /**
     * Stays null when the type request fails or returns nothing. Submit then leaves the rate and
     * code out of the params.
     */
    private InvoinceTypeModel selectType;//当前的发票类型
    private void loadInvoiceTypeData() {
        DataManager.getInstance().getInvoinceTypeList(orderModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success){
                    list.clear();
                    // The callback assumes `httpStatus.obj` is a collection of
                    // `InvoinceTypeModel`. It clears the list first, so entries from an earlier
                    // request do not pile up.
                    list.addAll((Collection<? extends InvoinceTypeModel>) httpStatus.obj);
                    // An empty result hides the type row. Otherwise the first type becomes the
                    // default choice and its name is shown.
                    if (list.size()<=0){
                        selectType=null;
                        invoiceTypeLl.setVisibility(View.GONE);
                    }else {
                        if(list.size()>=1){
                            selectType=list.get(0);
                            invoiceTypeTv.setText(selectType.invoiceTypeName);
                        }
                        invoiceTypeLl.setVisibility(View.VISIBLE);
                    }
                } else {
                    selectType=null;
                    invoiceTypeLl.setVisibility(View.GONE);
                }
            }
        });
    }

    private CustomPopWindow invoinceTypePW;
    /**
     * Builds a fresh popup on each call and stores it in `invoinceTypePW`, so a row tap can
     * dismiss it. The popup is as wide as the anchor's measured width, and 80dp tall per entry for
     * up to four entries. For example, six types give 4 × 80 = 320dp and two give 160dp. It opens
     * 2px below the anchor and does not take focus.
     */
    private void selectInvoice(final TextView view, List<InvoinceTypeModel> list) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_more_list, null);
        handleScreenListView(contentView,view,list);
        invoinceTypePW = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .setFocusable(false)
                .size(view.getMeasuredWidth(), DisplayUtil.dp2px(80)*(list.size()<=4?list.size():4))  //设置显示的大小，不设置就默认包裹内容
                .create()
                .showAsDropDown(view, 0, 2);
        invoinceTypePW.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Sets up the popup's vertical list of types, showing each type's name, rate and code.
     */
    private void handleScreenListView(View contentView,final TextView textView, List<InvoinceTypeModel> list) {
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        QuickAdapter<InvoinceTypeModel> quickAdapter = new QuickAdapter<InvoinceTypeModel>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_select_invoince_type;
            }

            @Override
            public void convert(VH holder, InvoinceTypeModel data, int position) {
                holder.setText(R.id.invoiceTypeNameTv,data.invoiceTypeName);
                holder.setText(R.id.invoiceTypeRateTv, I18nUtils.getString(R.string.dialogs_billing_rate) + data.invoiceRate + "%");
                holder.setText(R.id.invoiceFySpbmTv, I18nUtils.getString(R.string.dialogs_billing_no) + data.invoiceFySpbm);
                ImageView selectIv = holder.getView(R.id.selectIv);
                // Rows are matched to the selection by `invoiceFySpbm`, not by object. Any row
                // whose code equals the selected type's code is marked and given the highlight
                // colour.
                if (data.invoiceFySpbm.equals(selectType.invoiceFySpbm)) {
                    selectIv.setVisibility(View.VISIBLE);
                    holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.welcome_bg));
                } else {
                    holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.main_bg));
                    selectIv.setVisibility(View.INVISIBLE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing a type with a different code replaces `selectType` and the
                        // shown name. Tapping the current type changes nothing, and the popup
                        // closes either way.
                        if (!TextUtils.equals(data.invoiceFySpbm, selectType.invoiceFySpbm)) {
                            selectType=data;
                            textView.setText(data.invoiceTypeName);
                        }
                        invoinceTypePW.dissmiss();
                    }
                });
            }
        };
        recyclerView.setAdapter(quickAdapter);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.invoiceTypeTv:
                // Repeated fast taps are ignored so only one popup is built.
                if(ClickUtils.isFastDoubleClick()){return;}
                selectInvoice(invoiceTypeTv,list);
                break;
            case R.id.submitBtn:
                //发票金额
                if(invoiceAmtEt.getText().length()<1){
                    invoiceAmtEt.setError(invoiceAmtEt.getHint());
                    return;
                }
                if(cashierEt.getText().length()<1){
                    cashierEt.setError(cashierEt.getHint());
                    return;
                }
                if(checkerEt.getText().length()<1){
                    checkerEt.setError(checkerEt.getHint());
                    return;
                }
                if(drawerEt.getText().length()<1){
                    drawerEt.setError(drawerEt.getHint());
                    return;
                }
                KeyboardUtils.hideInput(invoiceAmtEt, getContext());
                 // The amount text is converted by `AmtHelps.strToAmt` and cut to a long. The same
                 // value is logged, stored in the params and passed to the listener.
                 long invoiceAmt = AmtHelps.strToAmt(invoiceAmtEt.getText().toString()).longValue();
                XLog.i("发票金额："+invoiceAmt);
                OrderInvoiceParams orderInvoiceParams=new OrderInvoiceParams();
                orderInvoiceParams.invoiceAmt=invoiceAmt;
                orderInvoiceParams.cashier=cashierEt.getText().toString();
                orderInvoiceParams.checker=checkerEt.getText().toString();
                orderInvoiceParams.drawer=drawerEt.getText().toString();
                if (selectType!=null){
                    orderInvoiceParams.invoiceRate=selectType.invoiceRate;
                    orderInvoiceParams.invoiceFySpbm=selectType.invoiceFySpbm;
                }
                if (onConfirmListener!=null){
                    onConfirmListener.onInvoiceConfirm(invoiceAmt, orderInvoiceParams);
                }
                // Dismisses after the listener returns, whether or not a listener was set.
                dismiss();

                break;
        }
    }

    public void setOnConfirmListener(OnInvoiceDialogListener listener) {
        onConfirmListener = listener;
    }

}
