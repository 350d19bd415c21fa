/*
 * Runs a quick-checkout screen where the cashier keys an amount on a calculator, may pick one
 * preset discount or a member, and then chooses a payment method. Amounts flow from the calculator
 * into inAmt, are reduced into realAmt by the chosen discount and any member deductions, and are
 * then written into a one-line OrderParams built from a stored temporary product. Once the server
 * creates the order, payment goes one of four ways: an external POS app for bank cards, a barcode
 * scan fed to PayQueryManager, member payment through ActivityManager, or
 * ActivityManager.gotoPayOrder. Shared fields such as orderModel, memberPayparams, payType and
 * isPaying carry state between these asynchronous callbacks. updateView puts every one of them
 * back to its idle values after a success, a cancel or a timeout.
 */
package com.talvatia.pay.saas.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.a8device.scanner.ScannerHelper;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.ability.scan.HMSScanActivity;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.listener.OnPrintListener;
import com.talvatia.pay.dialog.SuccessCountDownDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.MainContentRvAdapter;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cardpay.TransType;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.NopaperDialog;
import com.talvatia.pay.saas.dialog.OrderCreditDialog;
import com.talvatia.pay.saas.dialog.SelectRemarkDialog;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.MainContentPayMenuModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.DiscountParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CalculatorView;
import com.talvatia.pay.saas.views.recyclerview.BaseRecyclerAdapter;
import com.talvatia.pay.saas.views.recyclerview.RecyclerViewPager;
import com.talvatia.pay.saas.views.recyclerview.ScrollPointsLayout;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Activity that owns all quick-checkout state. Many callbacks here come from network calls, timers
 * and other activities, so most of them end either in orderPaySuc or in updateView to leave the
 * screen in a consistent idle state.
 */
public class FastCashierActivity extends BaseActivity {

    /**
     * Product record used as the single order line. createOrder loads it lazily from SQLite on
     * first use and then rewrites its name and price for each order.
     */
    protected ProductModel tempProductModel;

    private TextView memberNameTv, symbolTv, inputAmtTv, disAmtTv, realAmtTv, payTypeCountTv, memberDisAmtTv;
    private ImageView titleLeftIv, memberImgIv;
    private EditText remarkTxtEt;
    private CheckBox firstDiscountCb;
    private CalculatorView calculatorView;
    private ScrollPointsLayout spl;
    private View selectMemberLl, memberFl;
    private RecyclerView discountRw;
    private QuickAdapter<DiscountItemModel> adapter;
    private MainContentRvAdapter mAdapter;
    private RecyclerViewPager rvp;
    /**
     * Timer for the member-payment wait started by setCountDown. updateView, orderPaySuc and
     * onDestroy cancel it and set it to null.
     */
    CountDownTimer countDownTimer;
    private SuccessCountDownDialog countDownDialog;
    /**
     * Toggles between 2 and 1 on each timer tick, so the waiting dialog text is refreshed only on
     * every other 500 ms tick, roughly once a second.
     */
    int countTemp = 2;
    /**
     * Number of failed re-queries done by requeryCallOrder. It is reset to 0 before each new
     * re-query sequence.
     */
    private int count = 0;
    private Handler handler;
    /**
     * Makes orderPaySuc show its success dialog only once per order. It is cleared there and set
     * back to true by updateView.
     */
    private boolean isShowSucDialog = true;
    /**
     * Member selected for this payment, or null. While it is set, the pay menu, the amount shown
     * and payMenuClick all follow the member path.
     */
    private VipPayParams memberPayparams = null;
    /**
     * Amount still to pay after the discount and any member deductions. This is the value shown in
     * realAmtTv and sent as the received amount.
     */
    private long realAmt = 0;
    /**
     * Last amount that calcAmt parsed from the input. Callers copy it into inAmt only after
     * calcAmt returns true.
     */
    private long tempValue = 0;
    /**
     * Amount as entered, before any discount. Together with realAmt it gives the discount shown in
     * disAmtTv.
     */
    private long inAmt = 0;
    /**
     * Reused for every order created on this screen. createOrder clears its detail list and
     * discount list before filling them again.
     */
    private OrderParams orderParams = new OrderParams();
    /**
     * Member openid kept apart from memberPayparams so it can be stamped onto an order created
     * after the member was chosen. orderPaySuc clears it.
     */
    private String memberOpenId;
    /**
     * Set while a payment is in progress. The calculator listener ignores amount changes while it
     * is true, and each failure path clears it.
     */
    private boolean isPaying = false;
    /**
     * Merchant number returned by the external POS app for request 5. goPayOrder compares it with
     * the server's merchant code before starting a card payment.
     */
    private String callMerchantId;
    private List<PayTypeModel> payTypeModels = new ArrayList<>();
    /**
     * Discount currently applied, or null. Its tmpAmt records the input amount it was computed
     * for.
     */
    private DiscountItemModel firstDiscountModel;
    /**
     * Message code that the handler turns into another requeryCallOrder call.
     */
    private final int REQUERY = 9999;
    /**
     * Backing list of the discount adapter. It is refilled in place by updateDiscountModel so the
     * adapter keeps the same list reference.
     */
    private List<DiscountItemModel> discountItemModels = new ArrayList<>();
    private Long millisInFuture;
    /**
     * Order created on the server for the current checkout. It is null when idle.
     */
    private OrderModel orderModel;
    /**
     * Pay method id chosen in the menu, such as BRUSHCARD, scte, CASH or account. onResume checks
     * it to tell a return from the card app apart from a fresh start.
     */
    private String payType = "CASH";
    /**
     * Duration in milliseconds of the member-payment wait countdown, a little over 60 seconds.
     */
    private final long RECHARGE_EFFECTIVE_TIME = 60100L;
    /**
     * When non-empty at the moment an order is created, the order's callback feeds this code to
     * PayQueryManager as a scan result instead of continuing to payment, and then clears it.
     */
    private String gotoPayCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routing injection and the scanner flags are set before setContentView, so the base class
        // sees them from the start.
        FyRoute.INSTANCE.inject(this);
        useScannerKey = true;
        isSupportA8Scan = true;
        setContentView(R.layout.activity_fast_cashier);
        // Registers this screen with the shared PayQueryManager singleton. onDestroy undoes both
        // of these calls.
        PayQueryManager.getInstance().setCustomerDialogListener(customerDialogListener);
        PayQueryManager.getInstance().setInFaseCashier(true);
        orderParams.setHeavy(false);
        // Handler on the main thread. Each REQUERY message carries an order number in obj and
        // triggers one more payment-status query. onDestroy removes its messages and sets it to
        // null, which requeryCallOrder checks for.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == REQUERY) {
                    String orderNo = (String) msg.obj;
                    requeryCallOrder(orderNo);
                }
            }
        };

        SSDeviceManager.getInstance().getTicketTask().setOnPrintListener(new OnPrintListener() {
            @Override
            public void onPrintResult(int resultCode, String msg) {
                // Print failures are shown only when logged in and connected to the POS service.
                // Code 0 is treated as success and stays silent.
                if (resultCode != 0) {
                    if (LoginCtrl.getInstance().isLogin() && LMAppConfig.IS_CONNECT_POS_SERVICE) {
                        toast(msg);
                    }
                }
            }

            @Override
            public void onPrintResult(boolean success, final TicketPrintBean bean) {
                // This overload shows the no-paper dialog whatever the success flag says.
                // Confirming it re-executes the same ticket bean on the ticket task.
                DialogUtils.showNopaperDialog(FastCashierActivity.this, new NopaperDialog.OnSubitListener() {
                    @Override
                    public void onConfirm() {
                        SSDeviceManager.getInstance().getTicketTask().execute(bean);
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        InputScannerManager.getInstance().setOnScannerListener(this);
        XLog.i("orderModel:" + orderModel);

        // A live order or a BRUSHCARD pay type means the user is coming back from a payment flow,
        // such as the external card app or member selection. In that case the state is kept, and
        // the screen is reset only if the stored order is already done or can be completed.
        if (orderModel != null || "BRUSHCARD".equals(payType)) {
            discountRw.setVisibility(View.INVISIBLE);
            if (memberPayparams != null) {
                XLog.i("memberPayparams:" + memberPayparams);
                showPayModeWihtMember(memberPayparams.isMixRechargePay(), memberPayparams.isCanWXPayWithDis);
            }
            if (orderModel != null) {
                // Reads the order again from local SQLite by its action id, because the in-memory
                // orderModel may be older than the payment result.
                OrderModel order = SqliteProductManager.getInstance().findOrder(orderModel.getActionId());
                if (order != null) {
                    if (order.isDoneOrder() || order.isCanComplete()) {
                        updateView();
                    }
                }
            }
        } else {
            // No payment is under way, so the screen is reset and the discount strip is rebuilt
            // for amount 0.
            updateView();
            updateDiscountModel(0);
        }
    }

    /**
     * Reloads the discounts that apply to inValue and clears any selection. Each kept entry gets
     * tmpAmt = inValue, which the calculator listener later compares with the current amount.
     */
    private void updateDiscountModel(long inValue) {
        List<DiscountItemModel> discountModels = DataManager.getInstance().getDiscountList(BigDecimal.valueOf(inValue));
        discountItemModels.clear();
        for (DiscountItemModel discountModel : discountModels) {
            // Discounts whose isOpenDialog is true are left out of the list, so they cannot be
            // picked on this screen.
            if (discountModel.isOpenDialog()) {

            } else {
                discountItemModels.add(discountModel);
                discountModel.tmpAmt = inValue;
                discountModel.checked = false;
            }
        }
        adapter.notifyDataSetChanged();
        // Passing null drops the applied discount and brings realAmt back to inAmt.
        updateDiscount(null);
    }

    @Override
    public void initViews() {
        symbolTv = (TextView) findViewById(R.id.symbolTv);
        symbolTv.setText(LoginCtrl.getInstance().getMoneySymbol());
        titleLeftIv = (ImageView) findViewById(R.id.titleLeftIv);
        memberNameTv = (TextView) findViewById(R.id.memberNameTv);
        memberImgIv = (ImageView) findViewById(R.id.memberImgIv);
        selectMemberLl = findViewById(R.id.selectMemberLl);
        firstDiscountCb = (CheckBox) findViewById(R.id.firstDiscountCb);
        memberDisAmtTv = (TextView) findViewById(R.id.memberDisAmtTv);
        inputAmtTv = (TextView) findViewById(R.id.inputAmtTv);

        remarkTxtEt = (EditText) findViewById(R.id.remarkTxtEt);
        calculatorView = (CalculatorView) findViewById(R.id.calculatorView);
        realAmtTv = (TextView) findViewById(R.id.realAmtTv);
        memberFl = findViewById(R.id.memberFl);
        disAmtTv = (TextView) findViewById(R.id.disAmtTv);
        discountRw = (RecyclerView) findViewById(R.id.discountRw);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        discountRw.setLayoutManager(layoutManager);
        rvp = (RecyclerViewPager) findViewById(R.id.rvp);
        spl = (ScrollPointsLayout) findViewById(R.id.spl);

        // Pay types are read once here. initPayMode and showPayModeWihtMember both build their
        // menus from this list.
        payTypeModels.clear();
        payTypeModels.addAll(DataManager.getInstance().getFastCasiherPayTypeList());
        adapter = new QuickAdapter<DiscountItemModel>(discountItemModels) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_discount;
            }

            @Override
            public void convert(VH holder, final DiscountItemModel item, int position) {
                holder.itemView.setSelected(item.checked);
                holder.setText(R.id.discountNameTv, item.getDisName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Keeps the selection to a single discount: every entry with a different
                        // disId is unchecked, and then the tapped one is toggled. Tapping a
                        // selected discount again removes it through updateDiscount(null).
                        for (DiscountItemModel model : discountItemModels) {
                            if (model.getDisId() != item.getDisId()) {
                                model.checked = false;
                            }
                        }
                        item.checked = !item.checked;
                        updateDiscount((item.checked ? item : null));
                        notifyDataSetChanged();
                    }
                });
            }
        };
        discountRw.setAdapter(adapter);
        // initData creates mAdapter, and setListener registers a click listener on it, so initData
        // has to run first.
        initData();
        setListener();
    }

    private void setListener() {
        inputAmtTv.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String arg) {
                // Keeps the display from ever being blank: an empty text or the literal "null" is
                // replaced with "0.00". updateView's setText("") therefore ends up showing "0.00".
                arg = arg.trim();
                if (TextUtils.isEmpty(arg) || "null".equals(arg)) {
                    inputAmtTv.setText("0.00");
                }
            }
        });
        titleLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackAction();
            }
        });

        selectMemberLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;

                // Clears payType so that onResume does not treat this as a return from the card
                // app.
                payType = "";
                // If an order already exists for exactly the amount due, it is reused and the
                // member lookup opens at once. Otherwise a new order has to be created first.
                if (orderModel != null && orderModel.getPayAmt() == realAmt) {

                    // An amount due of zero or less needs no member, so the lookup is refused with
                    // a message.
                    if (realAmt == 0) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ji_zhi_fu_jin_e_yi_shi_lingyuan_dwu_xu_xuan_ze_hui_yuan_iii));
                        return;
                    } else if (realAmt < 0) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ji_zhi_fu_jin_e_bu_neng_xiao_yu_lingyuan));
                        return;
                    }

                    PayQueryManager.getInstance().startQuery();
                    // The member query screen gets the last query text stored in memberNameTv's
                    // tag, or an empty string if there is none.
                    QueryMemberActivity.toThere(false, FastCashierActivity.this,orderModel, memberNameTv.getTag() != null ? (String) memberNameTv.getTag() : "");
                } else {
                    // Re-applies the current discount so that realAmt matches the latest input
                    // before validation.
                    updateDiscount(firstDiscountModel);

                    boolean calc = calcAmt();
                    if (!calc) {
                        PayQueryManager.getInstance().stopQuery();
                        InputScannerManager.getInstance().setOnScannerListener(FastCashierActivity.this);
                        isPaying = false;
                        return;
                    }

                    // calcAmt succeeded, so tempValue holds the validated input amount.
                    inAmt = tempValue;

                    if (realAmt <= 0) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ji_zhi_fu_jin_e_yi_shi_lingyuan_dwu_xu_xuan_ze_hui_yuan_iii));
                        return;
                    } else if (realAmt < 0) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ji_zhi_fu_jin_e_bu_neng_xiao_yu_lingyuan));
                        return;
                    }

                    // createOrder(true) opens the member lookup once the server has returned the
                    // order, instead of going on to payment.
                    createOrder(true);
                }
            }
        });

        calculatorView.setOnValueChangeListener(new CalculatorView.OnValueChangeListener() {
            @Override
            public void onValueChange(String value) {
                // Any edit made while a member is attached, or any input that is still an
                // expression with + or *, drops the member and the current order, stops payment
                // querying and restores the idle pay menu.
                if (memberPayparams != null || value.contains("+") || value.contains("*")) {
                    memberPayparams = null;
                    isPaying = false;
                    orderModel = null;
                    hideMemberImg();
                    PayQueryManager.getInstance().stopQuery();
                    PayQueryManager.getInstance().exitQueryState();
                    InputScannerManager.getInstance().setOnScannerListener(FastCashierActivity.this);
                    updateMemberUI();
                }

                // Once a payment has started, further calculator changes do not alter the amounts.
                if (isPaying) return;
                long amt;
                // An amount that cannot be parsed shows "--" in both totals and hides the discount
                // strip until the input is valid again.
                try {
                    amt = AmtHelps.strToAmt(value).longValue();
                } catch (Exception e) {
                    e.printStackTrace();
                    realAmtTv.setText("--");
                    disAmtTv.setText("--");
                    discountRw.setVisibility(View.INVISIBLE);
                    return;
                }
                discountRw.setVisibility(View.VISIBLE);

                // If the applied discount was computed for this same amount, the discounted totals
                // are kept rather than being reset to the plain amount.
                if (firstDiscountModel != null && firstDiscountModel.tmpAmt == amt) {
                    realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
                    disAmtTv.setText(StringHelp.formatSymbolMoneyFen(amt - realAmt));
                    return;
                } else {
                    realAmt = amt;
                    inAmt = amt;
                }

                realAmtTv.setText(StringHelp.formatSymbolMoneyFen(amt));
                disAmtTv.setText(StringHelp.formatSymbolMoneyFen(0));
                // Rebuilds the discount list for the new amount, which also clears the selection.
                updateDiscountModel(amt);
                hideMemberImg();
            }

            @Override
            public void onValueCalcChagne() {

            }
        });
        rvp.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // Keeps the page indicator dots in step with the swiped pay-menu page.
                spl.setSelected(newPosition);
            }
        });

        mAdapter.setOnItemClickRecycleListener(new BaseRecyclerAdapter.OnItemClickRecycleListener() {
            @Override
            public void itemClick(int position, Object object) {
                if (object instanceof MainContentPayMenuModel) {

                    if (ClickUtils.isFastDoubleClick()) return;
                    MainContentPayMenuModel item = (MainContentPayMenuModel) object;
                    // isPaying is set before validation so the calculator listener stops changing
                    // amounts, and it is cleared again if validation fails.
                    isPaying = true;
                    // With a member attached, amounts are not validated again here, and tempValue
                    // keeps the value from the last calcAmt.
                    if (memberPayparams != null) {
                    } else {
                        boolean calc = calcAmt();
                        if (!calc) {
                            isPaying = false;
                            return;
                        }
                    }

                    inAmt = tempValue;
                    Log.i(TAG, " calcAmt  : " + inAmt + "  disAmt  : " + realAmt + "  position : " + position + " 支付方式  " + item.key + "  payType ： " + payType);

                    // The menu item's payid becomes the pay type that payMenuClick dispatches on.
                    payType = item.payid;
                    payMenuClick();
                }
            }
        });
    }

    private void initData() {
        firstDiscountCb.setVisibility(View.GONE);
        // The calculator writes its text into inputAmtTv, and calcAmt and the text watcher read it
        // back from there.
        calculatorView.setShowTextView(inputAmtTv);
        setTouchFocus(remarkTxtEt);
        RecyclerViewUitl.setHorizontal(rvp);
        mAdapter = new MainContentRvAdapter(FastCashierActivity.this);
        rvp.setAdapter(mAdapter);
        // Single-page fling makes the pay menu move one page of items per swipe.
        rvp.setSinglePageFling(true);

    }

    /**
     * Applies a discount, or removes it when item is null, and recomputes realAmt and the two
     * total labels. With null, realAmt returns to inAmt, so the shown discount becomes zero.
     */
    private void updateDiscount(DiscountItemModel item) {
        if (item == null) {
            firstDiscountModel = null;
            if (realAmt != inAmt) {
                realAmt = inAmt;
                realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
                disAmtTv.setText(StringHelp.formatSymbolMoneyFen(inAmt - realAmt));
            }
        } else {
            firstDiscountModel = item;
            // With a member attached, the amount is not validated again and the last tempValue is
            // used as inAmt.
            if (memberPayparams != null) {
            } else {
                boolean calc = calcAmt();
                // If validation fails, the selection is undone and the adapter is refreshed so the
                // item no longer looks selected.
                if (!calc) {//没有金额
                    firstDiscountModel = null;
                    item.checked = false;
                    hideMemberImg();
                    adapter.notifyDataSetChanged();
                    isPaying = false;
                    return;
                }
            }
            inAmt = tempValue;
            BigDecimal bigDecimal = BigDecimal.valueOf(inAmt);
            XLog.i(" inAmt  " + inAmt);
            switch (item.getDisType()) {//01:优惠金额  02：优惠折扣
                case "01":
                case "03":
                    // Fixed-amount types subtract disAmt from the input. For example, 1000 minus
                    // 300 gives 700, and 1000 minus 1500 gives -500, which is then clamped to 0.
                    realAmt = bigDecimal.subtract(BigDecimal.valueOf(item.getDisAmt())).longValue();
                    break;
                case "02":
                case "04":
                    // Rate types divide disPrice by 100 to four decimals, rounding down, multiply
                    // it by the input, and longValue truncates the result. For example, disPrice
                    // 85 gives 0.8500, and 1000 times 0.8500 gives 850. Any other type leaves
                    // realAmt as it was before this call.
                    realAmt = bigDecimal.multiply(item.getDisPrice().divide(BigDecimal.valueOf(100L), 4, BigDecimal.ROUND_DOWN)).longValue();
                    break;
            }
            XLog.i(" realAmt  : " + realAmt);
            if (realAmt < 0) {
                realAmt = 0;
            }
            firstDiscountModel = item;
            realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
            disAmtTv.setText(StringHelp.formatSymbolMoneyFen(inAmt - realAmt));
        }
    }


    /**
     * Sends the chosen pay method to one of three paths: member payment, the external card app, or
     * order creation followed by goPayOrder.
     */
    private void payMenuClick() {
        // When a discount has brought the amount due to zero or less, the payment is forced to
        // CASH whatever method was tapped.
        if (realAmt <= 0 && firstDiscountModel != null) {
            XLog.i("   " + TAG + "   realAmt : " + realAmt + "   firstDiscountModel is null ");
            payType = "CASH";
        }

        if (memberPayparams != null) {
            // A member paying by scan first needs a barcode, and toScanPay passes it on to
            // saasPayMember.
            if ("scte".equals(payType)) {
                toScanPay();
                return;
            }
            memberPayparams.setPayType(payType);
            saasPayMember(memberPayparams);
            return;
        }
        // The memo fields are cleared for every non-member payment. Only the account path fills
        // them in again, from the credit dialog.
        orderParams.setAccountMemo("");
        orderParams.setUserMemo("");

        if ("BRUSHCARD".equals(payType)) {
            // Clears any old merchant number, so the request 5 result is the only source of the
            // value compared in goPayOrder.
            callMerchantId = "";
            // Card payment needs the external POS support app. Its merchant number is fetched
            // first, and the order is created only after that in onActivityResult.
            if (AppUtils.isAppInstalled(FastCashierActivity.this, "com.talvatia.pay.fzgpos")) {
                getFzgMerchantId();
            } else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_zhi_ying_yong_shi_chang_xia_zai_an_zhuang_fu_you_fu_zhang_ju));
            }
        } else if ("account".equals(payType)) {
            OrderCreditDialog dialog = new OrderCreditDialog(FastCashierActivity.this);
            dialog.setOnConfirmListener(new OrderCreditDialog.OnCreditDialogListener() {
                @Override
                public void onCreditInfoConfirm(OrderAccountModel orderAccountModel) {
                    orderParams.setAccountMemo(orderAccountModel.getAccountMemo());
                    orderParams.setUserMemo(orderAccountModel.getRemark());
                    createOrder();
                }
            });
            dialog.show();
        } else {
            createOrder();
        }
    }

    /**
     * Shows the loading dialog and asks the external POS app for its merchant number using
     * transType 5. The result arrives in onActivityResult under request code 5, and every branch
     * there that handles it either dismisses the dialog or goes on to createOrder.
     */
    private void getFzgMerchantId() {
        ActivityManager.getInstance().showDialog();
        Intent intent = new Intent();
        ComponentName cn = new ComponentName("com.talvatia.pay.fzgpos", "com.talvatia.pay.fzgpos.support.PosSupportActivity");
        intent.setComponent(cn);
        String transName = TransType.Utils.GetName(5);
        intent.putExtra("transType", 5);
        intent.putExtra("transName", transName);
        intent.putExtra("version", "1.2.0");
        startActivityForResult(intent, 5);
    }


    /**
     * Handles three kinds of results. Request code 88 returns the chosen member in
     * "intent_member". Request code 5 returns the external app's merchant number. Any other
     * request, including 21 from the card payment, falls through to the cancel or failure handling
     * below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XLog.d("requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Member selection result. A cancel only clears isPaying. In both cases updateMemberUI
        // then recomputes the amount due and the menu.
        if (requestCode == 88) {
            if (resultCode == RESULT_OK) {
                memberPayparams = (VipPayParams) data.getSerializableExtra("intent_member");
                if (memberPayparams != null) {
                    XLog.i("  会员参数 memberPayparams ： " + memberPayparams.toString());
                }

                if (memberPayparams != null) {
                    memberOpenId = memberPayparams.getOpenId();
                    // The openid is copied onto an existing order so that the member payment is
                    // tied to this member.
                    if(orderModel != null) {
                        orderModel.setOpenid(memberOpenId);
                    }
                    GlideHelp.requestManager().load(memberPayparams.memberHeadUrl).placeholder(R.mipmap.default_head).circleCrop().dontAnimate().into(memberImgIv);
                    memberImgIv.setVisibility(View.VISIBLE);
                    selectMemberLl.setSelected(true);
                    memberNameTv.setTag(memberPayparams.tmQueryMemberContent);
                    memberNameTv.setText(TextUtils.isEmpty(memberPayparams.memberName)?I18nUtils.getString(R.string.xuan_ze_hui_yuan):memberPayparams.memberName);
                }

                // A member with no discount and no mixed recharge payment changes nothing, so the
                // selection is dropped after its name and avatar are shown.
                if (memberPayparams != null && memberPayparams.getTotalDisAmt() <= 0 && !memberPayparams.isMixRechargePay()) {
                    memberPayparams = null;
                }

            } else {
                isPaying = false;
            }
            updateMemberUI();
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        if (requestCode == 21) {
            ActivityManager.getInstance().dismissDialog();
        }
        // A cancelled external payment with no member attached resets the screen. A cancelled
        // merchant-number request only shows the reason returned by the other app.
        if (resultCode == RESULT_CANCELED) {
            ActivityManager.getInstance().dismissDialog();
            if (requestCode != 5 && memberPayparams == null) {
                PayQueryManager.getInstance().stopQuery();
                PayQueryManager.getInstance().exitQueryState();
                updateView();
            } else if (requestCode == 5 && data != null) {
                String error = data.getStringExtra("reason");
                AppInfoUtils.toast(error);
            }
        } else {
            // Results that are neither cancels nor member selections need the returned intent for
            // their reason or merchant number, so a missing intent ends handling here.
            if (data == null) return;
            Log.d(TAG, "onActivityResult: reason=" + data.getStringExtra("reason"));
            if (resultCode != RESULT_OK) {
                String error = data.getStringExtra("reason");
                VoiceSpeaker.getInstance().payNo();
                // A failure whose reason contains the timeout text is not taken as final. The
                // order's real status is queried again, at most three times, through
                // requeryCallOrder. The merchant-number request never takes this path.
                if (error != null && error.contains(I18nUtils.getString(R.string.chao_shi)) && requestCode != 5) {//支付超时时重查实际支付结果
                    count = 0;
                    ActivityManager.getInstance().showDialog();
                    requeryCallOrder("" + orderModel.getOrderNo());
                } else {
                    if (requestCode == 5) {
                        ActivityManager.getInstance().dismissDialog();
                    }
                    AppInfoUtils.toast(error);
                }
            } else {
                if (requestCode == 5) {
                    // Reads the extra named "merchantld" exactly as the external app supplies it.
                    callMerchantId = (String) data.getExtras().get("merchantld");
                    if (!TextUtils.isEmpty(callMerchantId)) {
                        // A key is fetched before creating the order. Only a successful fetch goes
                        // on to createOrder, and a failure dismisses the dialog with a message.
                        UserLoginManager.getInstance().getKeyNoCheck(new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus httpStatus) {
                                XLog.d("getkey:" + httpStatus.msg);
                                if (httpStatus.success) {
                                    createOrder();
                                } else {
                                    ActivityManager.getInstance().dismissDialog();
                                    AppInfoUtils.toast(I18nUtils.getString(R.string.huo_qu_mi_yao_shi_bai));
                                }
                            }
                        });
                    } else {
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast(I18nUtils.getString(R.string.huo_qu_shang_hu_hao_wei_kong_dqing_zhong_shi));
                    }
                } else {
                    // After a successful external payment, polling for the order status starts
                    // after 500 ms, and PayQueryManager's listener then calls orderPaySuc.
                    ActivityManager.getInstance().showDialog();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PayQueryManager.getInstance().startQuery();
                        }
                    }, 500);
                }
            }
        }
    }

    /**
     * Pays the current order with member funds through ActivityManager. On success it goes to
     * orderPaySuc. On code "030010" it starts the waiting countdown. On any other failure it shows
     * the message unless it is the generic internal error text, plays the failure voice and lets
     * ActivityManager handle the error.
     */
    protected void saasPayMember(VipPayParams payParams) {
        isPaying = true;
        ActivityManager.getInstance().saasPayMember(payParams, orderModel, new com.talvatia.pay.saas.listener.Callback<HttpStatus>() {
            @Override
            public void onCallback(boolean success, String msg, HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    orderPaySuc();
                } else {
                    if ("030010".equals(status.code)) {
                        setCountDown(true);
                    } else {
                        if (!I18nUtils.getString(R.string.xi_tong_nei_bu_cuo_wu).equals(status.msg)) {
                            AppInfoUtils.toast(status.msg);
                        }
                        VoiceSpeaker.getInstance().payNo();
                        ActivityManager.getInstance().handleHttpError(status);
                    }
                }
                // Cleared after every response, whether it succeeded or failed.
                isPaying = false;

            }
        });
    }

    /**
     * 倒计时
     */
    private void setCountDown(boolean canCountDown) {
        // Ticks every 500 ms for RECHARGE_EFFECTIVE_TIME. Only ticks where countTemp is 2 update
        // the dialog. For example, millisUntilFinished 59600 rounds to 60 seconds shown.
        if (canCountDown) {
            // 实例化定时器并实现相应的功能
            countDownTimer = new CountDownTimer(RECHARGE_EFFECTIVE_TIME, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (countTemp == 2) {
                        long lastTime = Math.round((millisUntilFinished / 1000.0));
                        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.deng_dai_zhi_fu_zhong_dqing_yifen_zhong_nei_wan_cheng_zhi_fu_dsheng_yu_shi_jian) + lastTime + I18nUtils.getString(R.string.miao), false);
                        countTemp--;
                    } else {
                        countTemp++;
                    }
                }

                @Override
                public void onFinish() {
                    countTemp = 2;
                    orderModel = null;
                    memberPayparams = null;
                    isPaying = false;
                    updateView();
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_fu_shi_bai_i));
                    ActivityManager.getInstance().dismissDialog();
                }
            };
            countDownTimer.start();
        }
    }


    /**
     * Queries the payment result of orderNo once. Success closes the activity. Each failure adds
     * one to count and posts another REQUERY through the handler with no delay, so a sequence that
     * starts from count 0 makes at most three queries: count reaches 1, then 2, and stops at 3.
     */
    private void requeryCallOrder(String orderNo) {

        if (TextUtils.isEmpty(orderNo)) {
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        ActivityManager.getInstance().queryCallPayOrder(orderNo, new com.talvatia.pay.saas.listener.Callback<HttpStatus>() {
            @Override
            public void onCallback(boolean success, String msg, HttpStatus httpStatus) {
                if (success) {
                    ActivityManager.getInstance().dismissDialog();
                    finish();
                } else {
                    // The handler is null after onDestroy, so re-querying stops there instead of
                    // posting to a destroyed screen.
                    if (handler == null) {
                        ActivityManager.getInstance().dismissDialog();
                        return;
                    }
                    count++;
                    XLog.d(" 刷卡第" + (count + 1) + "次重查");
                    if (count < 3) {
                        Message message = new Message();
                        message.obj = orderNo;
                        message.what = REQUERY;
                        handler.sendMessage(message);
                    } else {
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_fu_shi_bai_dqing_zhong_xin_zhi_fu));
                    }
                }
            }
        });

    }

    /**
     * Builds the pay menu used when no member is attached. BRUSHCARD is placed first, scan is
     * added only when scanning is allowed, cash follows in list order, account is left out, and
     * every other type is appended after these.
     */
    private void initPayMode() {
        List<MainContentPayMenuModel> modelList = new ArrayList<>();
        List<MainContentPayMenuModel> fastModelList = new ArrayList<>();
        for (PayTypeModel model : payTypeModels) {
            if ("BRUSHCARD".equals(model.getPayId())) {
                modelList.add(0, new MainContentPayMenuModel("BRUSHCARD", I18nUtils.getString(R.string.pay_type_bank_card), R.mipmap.icon_fast_cashier_bank, R.drawable.fast_cashier_menu_bank_bg));
            } else if ("scte".equals(model.getPayId())) {
                if (LMAppConfig.isCanUseScan) {
                    modelList.add(new MainContentPayMenuModel("scte", I18nUtils.getString(R.string.sao_ma_fu), R.mipmap.icon_fast_cashier_scan, R.drawable.fast_cashier_menu_scan_bg));
                }
            } else if ("CASH".equals(model.getPayId())) {
                modelList.add(new MainContentPayMenuModel("CASH", I18nUtils.getString(R.string.xian_jin), R.mipmap.icon_fast_cashier_money, R.drawable.fast_cashier_menu_cash_bg));
            } else if ("account".equals(model.getPayId())) {
                //暂不支持
            } else {
                fastModelList.add(new MainContentPayMenuModel(model.getPayId(), model.getPayName(), R.mipmap.icon_fast_other_pay, R.drawable.fast_cashier_menu_other_bg));
            }
        }
        modelList.addAll(fastModelList);
        mAdapter.setModels(modelList);
        setPointCount(modelList.size());
    }

    /**
     * Builds the pay menu used when a member is attached. Types in PAY_NOT_WITH_MEMBER_PAY are
     * skipped, cash goes to the front of the remaining types, and scan is offered only when
     * scanning is allowed and the member allows mixed recharge payment or WX payment with a
     * discount.
     */
    private void showPayModeWihtMember(boolean isMixRechargePay, boolean isCanWXPayWithDis) {
        List<MainContentPayMenuModel> modelList = new ArrayList<>();
        List<MainContentPayMenuModel> fastModelList = new ArrayList<>();
        boolean isAddScan = false;
        for (PayTypeModel payTypeModel : payTypeModels) {
            if (DataConstants.SSPayType.PAY_NOT_WITH_MEMBER_PAY.contains(payTypeModel.getPayId())) {
                continue;
            }
            if ("scte".equals(payTypeModel.getPayId())) {
                isAddScan = LMAppConfig.isCanUseScan;
            } else if ("CASH".equals(payTypeModel.getPayId())) {
                fastModelList.add(0, new MainContentPayMenuModel("CASH", I18nUtils.getString(R.string.xian_jin), R.mipmap.icon_fast_cashier_money, R.drawable.fast_cashier_menu_cash_bg));
            } else {
                fastModelList.add(new MainContentPayMenuModel(payTypeModel.getPayId(), payTypeModel.getPayName(), R.mipmap.icon_fast_other_pay, R.drawable.fast_cashier_menu_other_bg));
            }

        }
        if (isMixRechargePay || isCanWXPayWithDis) {
            if (isAddScan) {
                modelList.add(new MainContentPayMenuModel("scte", I18nUtils.getString(R.string.sao_ma_fu), R.mipmap.icon_fast_cashier_scan, R.drawable.fast_cashier_menu_scan_bg));
            }
        }
        modelList.addAll(fastModelList);

        mAdapter.setModels(modelList);
        setPointCount(modelList.size());
    }

    /**
     * Shows one indicator dot per page of three menu items, rounding up. For example, 6 items give
     * 2 dots, 7 give 3, and 0 give 0.
     */
    private void setPointCount(int size) {
        if (size % 3 == 0) {
            spl.setPointCount(size / 3);
        } else {
            spl.setPointCount(size / 3 + 1);
        }
    }

    /**
     * 点击备注输入框时弹出备注选择框
     */
    void setTouchFocus(final EditText editText) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch down on the remark field opens the remark picker with the current text,
                // and the chosen remark replaces the field's text. Returning false passes the down
                // event on, while returning true for every other event consumes it before the
                // EditText's own handling.
                if (editText.equals(remarkTxtEt) && event.getAction() == MotionEvent.ACTION_DOWN) {
                    DialogUtils.showRemarkDialog(FastCashierActivity.this, "01", remarkTxtEt.getText().toString(), new SelectRemarkDialog.RemarkListener() {
                        @Override
                        public void remarkLinster(String content) {
                            remarkTxtEt.setText(content);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * Validates the calculator input and, on success, leaves the parsed amount in tempValue.
     * equalAction evaluates any pending expression first, so an input that still contains + or *
     * afterwards is rejected. Each rejection shows its own toast and returns false.
     */
    private boolean calcAmt() {
        calculatorView.equalAction();
        String input = inputAmtTv.getText().toString();
        if (TextUtils.isEmpty(input)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.fastcash_input_sh_amt));
            return false;
        }
        if (input.contains("+") || input.contains("*")) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.fastcash_sh_error_reinput));
            return false;
        }
        long value;
        try {
            value = AmtHelps.strToAmt(input).longValue();
            // tempValue is stored before the zero and upper-limit checks, so it can hold an amount
            // that those checks then reject.
            tempValue = value;
        } catch (Exception e) {
            XLog.i(" 快速收银 金额输入  Exception ： " + e.getMessage() + "   amt : " + input);
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_jin_e_ge_shi_you_wu_dqing_zhong_xin_shu_ru_i));
            e.printStackTrace();
            return false;
        }
        if (value == 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.fastcash_amt_must_big_than0));
            return false;
        }
        // Amounts above 999999999 are refused.
        if (value > 999999999) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.fastcash_amt_limit));
            return false;
        }

        return true;
    }


    /**
     * Returns the whole screen to idle: it clears the amounts, discount, member, order, pay type,
     * remark and countdown, and rebuilds the non-member pay menu. The work is posted to the UI
     * thread because callers include network callbacks and timers.
     */
    private void updateView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputScannerManager.getInstance().setOnScannerListener(FastCashierActivity.this);
                initPayMode();
                if (firstDiscountModel != null) {
                    // Setting tmpAmt to -1 makes sure the old discount can never match a new input
                    // amount in the calculator listener.
                    firstDiscountModel.tmpAmt = -1;
                    firstDiscountModel.checked = false;
                }
                adapter.notifyDataSetChanged();
                inputAmtTv.setText("");
                realAmtTv.setText(StringHelp.formatSymbolMoneyFen(0));
                disAmtTv.setText(StringHelp.formatSymbolMoneyFen(0));
                inAmt = realAmt = tempValue = 0;
                isShowSucDialog = true;
                firstDiscountModel = null;
                memberPayparams = null;
                payType = "";
                orderModel = null;
                calculatorView.clear();
                remarkTxtEt.setText("");
                memberFl.setVisibility(View.GONE);
                isPaying = false;
                discountRw.setVisibility(View.VISIBLE);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                hideMemberImg();
                countDownTimer = null;
                updateMemberUI();
            }
        });
    }

    private void hideMemberImg() {
        memberImgIv.setVisibility(View.GONE);
        memberNameTv.setText(I18nUtils.getString(R.string.xuan_ze_hui_yuan));
        memberNameTv.setTag(null);
        selectMemberLl.setSelected(false);
    }

    /**
     * Creates the order and goes straight to payment rather than to the member lookup.
     */
    private void createOrder() {
        createOrder(false);
    }


    /**
     * Builds and submits one order for inAmt, using the temporary product as a single line of
     * quantity 1 priced at inAmt. On success it binds the order to PayQueryManager and then either
     * feeds a pending gotoPayCode, opens the member lookup when isQueryMember is true, or
     * continues with goPayOrder.
     */
    private void createOrder(final boolean isQueryMember) {
        if (tempProductModel == null) {
            tempProductModel = SqliteProductManager.getInstance().findTempProduct();
        }
        // The shared cart is emptied so that no products left from other screens end up in this
        // order.
        ShopCartManager.getInstance().clearProducts();
        orderParams.isPrintBackTicket = false;
        orderParams.detailList.clear();
        if (tempProductModel != null) {
            tempProductModel.setGoodsName(I18nUtils.getString(R.string.kuai_su_shou_yin));
            tempProductModel.setProductSpecName(I18nUtils.getString(R.string.kuai_su_shou_yin));
            tempProductModel.setCashierDiscount(100.0);
            tempProductModel.setCashierDisAmt(inAmt);
            tempProductModel.setDiscountPrice(inAmt);
            tempProductModel.setGoodsSpecsAmt(inAmt);
            List<CartProductModel> cartProductModels = new ArrayList<>(1);
            cartProductModels.add(new CartProductModel(1, tempProductModel));
            CartHelps.orderProductToParams(cartProductModels, orderParams);
        }
        orderParams.getCashierDisList().clear();
        // A discount entry is sent only when a discount is selected and it actually changed the
        // amount. pctAmt derives the order's cashier discount from inAmt and realAmt. Without a
        // discount, realAmt is set to inAmt and the discount is sent as 100.
        if (firstDiscountModel != null && inAmt != realAmt) {
            DiscountParams discountParams = new DiscountParams(firstDiscountModel.getDisId(), firstDiscountModel.getDisName());
            discountParams.setCashierDiscountAmt(inAmt - realAmt);
            discountParams.setCashierDiscountNum(1);
            discountParams.setCashierDiscountType(0);
            discountParams.setIsPartGoodsDiscount("0");
            orderParams.getCashierDisList().add(discountParams);
            orderParams.setCashierDiscount(AmtHelps.pctAmt(new BigDecimal(inAmt), new BigDecimal(realAmt)).doubleValue());
        } else {
            realAmt = inAmt;
            orderParams.getCashierDisList().clear();
            orderParams.setCashierDiscount(100);
        }
        XLog.d("快速收银 ：" + ("realAmt:" + realAmt + ", inAmt：" + inAmt));
        // The received amount and the cashier discount amount are both the amount due, while
        // setOrderDisAmt gets the pre-discount input.
        orderParams.setCashReceivedAmt(realAmt);
        orderParams.setCashierDisAmt(realAmt);
        orderParams.setOrderDisAmt(inAmt);
        orderParams.setPreOrder(false);

        orderParams.setWipeZeroAmt(0);
        orderParams.setNotInDiscountAmt(0);
        orderParams.setPayTypeExtra("");
        orderParams.setPayAmtExtra(0);
        orderParams.setUserMemo("订单快速收银");
        if (LMAppConfig.isDeskProject()) {
            orderParams.setAccountMemo("dcb");
        }

        orderParams.setGroupPayReqData(null);
        // Realigns realAmt with inAmt whenever no discount entry was added, so the totals sent
        // match the undiscounted amount.
        if (orderParams.getCashierDisList().isEmpty() && realAmt != inAmt) {//不传折扣信息时
            realAmt = inAmt;
            orderParams.setCashReceivedAmt(realAmt);
            orderParams.setCashierDisAmt(realAmt);
            orderParams.setOrderDisAmt(inAmt);
        }

        if (realAmt < 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ji_zhi_fu_jin_e_bu_neng_xiao_yu_lingyuan));
            return;
        }
        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if (status.success) {
                    orderModel = status.obj;

                    if(!TextUtils.isEmpty(memberOpenId)) {
                        orderModel.setOpenid(memberOpenId);
                    }

                    // The order number is stored under "dcb_print_order", and onDestroy clears it.
                    MmkvUtil.put("dcb_print_order", orderModel.getOrderNoStr());
                    PayQueryManager.getInstance().setModel(orderModel, FastCashierActivity.this, null);
                    // Every order replaces the pay-query listener. A confirmed payment ends in
                    // orderPaySuc.
                    PayQueryManager.getInstance().setOnPayQueryListener(new PayQueryManager.OnPayQueryListener() {
                        @Override
                        public void onPaySuccess(OrderModel data) {
                            ActivityManager.getInstance().dismissDialog();
                            orderPaySuc();
                        }

                        @Override
                        public void onSendQueryRsp(boolean success, String message) {
                            AppInfoUtils.toast(success ? I18nUtils.getString(R.string.vip_update_success) : message);
                        }
                    });

                    if (!TextUtils.isEmpty(gotoPayCode)) {
                        PayQueryManager.getInstance().startQuery();
                        XLog.i(" Create order  gotoPayCode  : " + gotoPayCode);
                        PayQueryManager.getInstance().onScannerResult(gotoPayCode);
                        isPaying = false;
                        gotoPayCode = "";
                        return;
                    }

                    if (isQueryMember) {
                        PayQueryManager.getInstance().startQuery();
                        QueryMemberActivity.toThere(false, FastCashierActivity.this, orderModel, memberNameTv.getTag() != null?(String)memberNameTv.getTag():"");
                    } else {
                        goPayOrder();
                    }

                } else {
                    isPaying = false;
                    ActivityManager.getInstance().dismissDialog();
                    ActivityManager.getInstance().handleHttpError(status);
                }

            }
        });
    }

    /**
     * Starts payment for orderModel by payType. BRUSHCARD registers a payment number with the
     * server and then hands off to the external card app. scte opens scanning. Every other type
     * pays through ActivityManager.gotoPayOrder.
     */
    protected void goPayOrder() {
        Log.d("orderNo", "" + orderModel.getOrderNo());
        if ("BRUSHCARD".equals(payType)) {
            String deviceId;
            // Build.SERIAL is used as the device id when it is available, and the configured app
            // serial number is used otherwise.
            String sn = Build.SERIAL;
            if (TextUtils.isEmpty(sn)) {
                deviceId = LMAppConfig.appSn;
            } else {
                deviceId = sn;
            }
            // The payment number is "SAAS" followed by the first 26 hex characters of an MD5 of
            // the current time and the device id, 30 characters in all.
            final String payOrderNo = "SAAS" + Convert.MD5EncodeToHex("" + System.currentTimeMillis() + deviceId).substring(0, 26);
            ActivityManager.getInstance().syncCallPayOrder("" + orderModel.getOrderNo(), payOrderNo, "" + orderModel.getCashierDisAmt(), FastCashierActivity.this, new com.talvatia.pay.saas.listener.Callback<HttpStatus>() {
                @Override
                public void onCallback(boolean success, String msg, HttpStatus status) {
                    if (success) {
                        try {
                            JSONObject object = (JSONObject) status.obj;
                            if (object != null) {
                                String cupassMchntCd = object.optString("cupassMchntCd");
                                // The card payment starts only if the merchant code returned by
                                // the server equals the merchant number read from the external
                                // app. Otherwise the user is told the two differ.
                                if (callMerchantId.equals(cupassMchntCd)) {
                                    ActivityManager.getInstance().showDialog();
                                    // The external payment launches after a one second delay, and
                                    // the loading dialog stays up until its result arrives with
                                    // request code 21.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            startCallPay(payOrderNo);
                                        }
                                    }, 1000);
                                    return;
                                } else {
                                    AppInfoUtils.toast(I18nUtils.getString(R.string.shou_yin_shang_hu_hao_yu_fu_zhang_ju_shang_hu_hao_bu_yi_zhi));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        ActivityManager.getInstance().handleHttpError(status);
                    }
                    // Reached on a mismatch, a server failure or a parse error. The payment is
                    // abandoned and the dialog is closed.
                    isPaying = false;
                    ActivityManager.getInstance().dismissDialog();
                }
            });

        } else if ("scte".equals(payType)) {//扫码付款走这里
            // Polling starts before the scanner opens so that the scanned code reaches an active
            // query. The external key scanner is stopped so it cannot deliver the same code a
            // second time.
            PayQueryManager.getInstance().startQuery();
            InputScannerManager.getInstance().stopExternalScanner();
            disAmtTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toScanPay();
                }
            }, 100);

        } else {//其他支付方式走这里
            orderModel.setOpenid(memberOpenId);
            ActivityManager.getInstance().gotoPayOrder(payType, orderModel, 0, null, false, this, new com.talvatia.pay.saas.listener.Callback<HttpStatus>() {
                @Override
                public void onCallback(boolean success, String msg, HttpStatus status) {
                    ActivityManager.getInstance().dismissDialog();
                    if (status.success) {
                        orderPaySuc();
                    } else {
                        ActivityManager.getInstance().handleHttpError(status);
                        isPaying = false;
                    }
                }
            });
        }
    }

    /**
     * Gets a barcode and sends it on. With a member the barcode goes to saasPayMember, and without
     * one it goes to PayQueryManager. The device scanner is used when connected to the POS service
     * and available, and the camera scan screen otherwise.
     */
    protected void toScanPay() {
        if (LMAppConfig.IS_CONNECT_POS_SERVICE) {
            ScannerHelper scannerHelper = DeviceManager.getInstance().getScannerHelper(SSAppConfig.getLocalConfig().getPosScanSetting());
            // Falls back to the camera scan screen when no device scanner instance is available
            // for the configured setting.
            if (scannerHelper == null) {
                XLog.i("获取pos 扫码实例失败");
                FyAbility.INSTANCE.openHmsScanActivity(this, scanObserver);
                return;
            }
            scannerHelper.startScan(200, I18nUtils.getString(R.string.sao_yi_sao), "", new DeviceCallback<String>() {
                @Override
                public void onResult(String barcode) {
                    if (!TextUtils.isEmpty(barcode)) {
                        if (memberPayparams != null) {
                            memberPayparams.setBarCode(barcode);
                            saasPayMember(memberPayparams);
                        } else {
                            PayQueryManager.getInstance().onScannerResult(barcode);
                            isPaying = false;
                        }
                    } else {
                        ActivityManager.getInstance().dismissDialog();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    ActivityManager.getInstance().dismissDialog();
                    // A scanner error without a member attached abandons the non-member payment
                    // and resets the screen.
                    if (memberPayparams == null) {
                        PayQueryManager.getInstance().stopQuery();
                        PayQueryManager.getInstance().exitQueryState();
                        updateView();
                    }
                }
            });
        } else {
            FyAbility.INSTANCE.openHmsScanActivity(this, scanObserver);
        }
    }

    /**
     * Receives the barcode from the camera scan screen and sends it the same way as the device
     * scanner callback. The dialog is dismissed whether or not a barcode came back.
     */
    Observer<String> scanObserver = new Observer<String>() {
        @Override
        public void onChanged(String barcode) {
            if (!TextUtils.isEmpty(barcode)) {
                if (memberPayparams == null) {
                    PayQueryManager.getInstance().onScannerResult(barcode);
                    isPaying = false;
                } else {
                    memberPayparams.setBarCode(barcode);
                    saasPayMember(memberPayparams);
                }
            }
            ActivityManager.getInstance().dismissDialog();
        }
    };

    /**
     * Called by PayQueryManager. After 100 ms it stops querying and resets the screen.
     */
    PayQueryManager.OnCustomerDialogListener customerDialogListener = () -> {
        memberNameTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                PayQueryManager.getInstance().stopQuery();
                PayQueryManager.getInstance().exitQueryState();
                updateView();
            }
        }, 100);
    };
    /**
     * Finishes a successful payment once per order. The PAY_SUCCESS event is posted on every call,
     * but everything after the isShowSucDialog check runs only until updateView sets it back to
     * true. The method is synchronized, so concurrent callbacks cannot interleave inside it.
     */
    public synchronized void orderPaySuc() {
        EventBus.getDefault().post(new BaseMessage(MessageType.PAY_SUCCESS));
        if (!isShowSucDialog) return;
        if (orderModel != null) {

            if (LMAppConfig.isDeskProject() && orderModel != null) {
                // On desk builds, a print message with type "07" is sent for the paid order.
                DataManager.getInstance().sendPrintMsg(orderModel, "07", true, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {

                    }
                });

            }
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        memberOpenId = "";
        memberNameTv.setTag("");
        countDownTimer = null;
        // Closes any member query, member discount or scan screens still open on top of this
        // activity.
        ActivityManager.getInstance().removeActivity(QueryMemberActivity.class);
        ActivityManager.getInstance().removeActivity(MemberDisInfoActivity.class);
        ActivityManager.getInstance().removeActivity(HMSScanActivity.class);
        PayQueryManager.getInstance().stopQuery();
        PayQueryManager.getInstance().exitQueryState();
        InputScannerManager.getInstance().setOnScannerListener(FastCashierActivity.this);
        ShopCartManager.getInstance().clearProducts(false);
        memberPayparams = null;
        isShowSucDialog = false;
        try {
            // The success dialog resets the screen when its listener fires. If building or showing
            // it throws, the screen is reset at once and a success toast is shown instead.
            countDownDialog = new SuccessCountDownDialog(FastCashierActivity.this).setCountDown("500").setOnSuccessListener(new SuccessCountDownDialog.OnSuccessListener() {
                @Override
                public void OnSuccess(Dialog dialog) {
                    try {
                        dialog.dismiss();
                        updateView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            countDownDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            updateView();
            AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_fu_cheng_gong));
        }
    }

    /**
     * Launches the external card payment with transType 21, the order's cashier amount and the
     * upper-cased payment number. The result comes back to onActivityResult under request code 21.
     */
    private void startCallPay(String orderNo) {
        if (TextUtils.isEmpty(orderNo)) {
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        Intent intent = new Intent();
        ComponentName cn = new ComponentName("com.talvatia.pay.fzgpos", "com.talvatia.pay.fzgpos.support.PosSupportActivity");
        intent.setComponent(cn);
        String transName = TransType.Utils.GetName(21);
        intent.putExtra("transType", 21);
        intent.putExtra("transName", transName);
        intent.putExtra("amount", "" + orderModel.getCashierDisAmt());
        intent.putExtra("orderNumber", orderNo.toUpperCase());
        intent.putExtra("version", "1.2.0");
        startActivityForResult(intent, 21);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, clears the stored print order number and stops
        // all pending work. Setting the handler to null makes requeryCallOrder stop any retries
        // still in progress.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        MmkvUtil.put("dcb_print_order", "");
        countDownTimer = null;
        PayQueryManager.getInstance().setCustomerDialogListener(null);
        PayQueryManager.getInstance().setInFaseCashier(false);
        PayQueryManager.getInstance().stopQuery();
        PayQueryManager.getInstance().exitQueryState();
        ShopCartManager.getInstance().clearProducts(false);
        handler.removeCallbacksAndMessages(null);
        handler = null;
        payType = "";
    }

    @Override
    public void setBackHidde() {
        super.setBackHidde();
    }

    /**
     * Recomputes the amount due from the current discount and then subtracts the member's
     * deductions. For example, if realAmt is 1000 with balance 300 and total discount 100, mixed
     * recharge payment shows 600 due and 400 for the member, while the other case shows 900 and
     * 100. Without a member it hides the member row and shows the plain menu.
     */
    public void updateMemberUI() {
        updateDiscount(firstDiscountModel);
        if (memberPayparams == null) {
            memberFl.setVisibility(View.GONE);
            initPayMode();
        } else {
            memberFl.setVisibility(View.VISIBLE);
            memberOpenId = memberPayparams.getOpenId();
            if (memberPayparams.isMixRechargePay()) {
                realAmt = realAmt - memberPayparams.getBalance() - memberPayparams.getTotalDisAmt();
                realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
                memberDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(memberPayparams.getBalance() + memberPayparams.getTotalDisAmt()));
            } else {
                realAmt = realAmt - memberPayparams.getTotalDisAmt();
                realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
                memberDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(memberPayparams.getTotalDisAmt()));
            }

        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Volume keys are reported as unhandled and never passed to super.dispatchKeyEvent, so
        // neither the views nor any key handling in BaseActivity sees them.
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return false; //音量键不做处理
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Scanner input is received here only while this window has focus, so a dialog or another
        // activity on top does not trigger payments on this screen.
        if (hasFocus) {
            useScannerKey = true;
            InputScannerManager.getInstance().setOnScannerListener(this);
        } else {
            useScannerKey = false;
            InputScannerManager.getInstance().setOnScannerListener(null);
        }
    }
}
