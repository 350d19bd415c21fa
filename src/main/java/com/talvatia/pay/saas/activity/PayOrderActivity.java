/*
 * Shows an existing order for payment and keeps that screen in step with changes made elsewhere.
 * initViews takes the order key from the "_index" intent extra, wires the views and builds a
 * read-only cart adapter. initPageData then loads the order from SqliteProductManager, fills the
 * list and hands order, desk, remark and member data to OrderPayView, which does the payment work;
 * initPageData needs the adapter and views that initViews sets up. EventBus messages on the main
 * thread swap in a newer order, refresh member or discount data, or close the page. The time of
 * the last pause is kept in shared preferences so that onResume can call checkBackgroundTime on
 * later resumes.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MemberSyncMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ShopCartAdapter;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.MemberLoginDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.FyCustomerManager;
import com.talvatia.pay.saas.manager.OrderCacheManager;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.TableCustomerModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.cashier.OrderPayView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayOrderActivity extends BaseActivity {
    /**
     * Products from ShopCartManager.getOrderProductNoExtList(), shown through adapter; a NEW_ORDER
     * message replaces them only when the new list is non-empty.
     */
    protected List<CartProductModel> cartProductList;
    protected ShopCartAdapter adapter;

    /**
     * Holds the payment UI; this activity only feeds it the order, member and discount updates.
     */
    private OrderPayView orderPayView;
    /**
     * 呼叫服务员
     */
    private LinearLayout ll_call_assit;
    private TextView tableCountTv;
    private TextView openDeskTimeTv;
    private TextView tvOrderNo;
    private TextView tabelInfoTv;

    /**
     * 订单列表
     */
    private ListView listView;

    private LinearLayout ll_customer_self_pay;
    private TextView tv_customer_pay_amount;
    private ImageView img_customer_pay_qr_code;

    private LinearLayout ll_assit_pay;
    private RelativeLayout rl_discount;
    private TextView tv_discount_amount;
    private TextView tv_assit_pay_amount;
    private LinearLayout ll_cash;
    private ImageView img_cash;
    private TextView tv_cash;

    private LinearLayout ll_scan_customer;
    private ImageView img_scan_customer;
    private TextView tv_scan_customer;
    private LinearLayout ll_scan_me;
    private ImageView img_scan_me;
    private TextView tv_scan_me;

    private TextView tv_assit_make_sure_pay;
    private LinearLayout ll_pay_money_enough;
    private TextView tv_amount_enough;
    private TextView tv_make_sure_pay;
    private View printTicketView;
    private ImageView img_back;
    private TextView serverFeeTv, minCostTv;

    /**
     * Loaded in initPageData by orderActionId and may stay null outside desk business mode;
     * NEW_ORDER replaces it with the incoming model.
     */
    private OrderModel mOrderModel;
    /**
     * Comes from getModel() and is not null-checked where the table header, fees and desk-state
     * messages use it.
     */
    private DeskInfoModel mDeskInfoModel;
    /**
     * The key passed to findOrder; it is read from the intent before initPageData runs.
     */
    private String orderActionId;

    /**
     * Pay-type codes for finalPayType; in the shown code, only the scan-customer click assigns one
     * (PAY_SCAN_CUSTOMER).
     */
    private final int PAY_CASH = 0;
    private final int PAY_SCAN_CUSTOMER = 1;
    private final int PAY_SCAN_ME = 2;
    /**
     * True from onResume until onDestroy.
     */
    private boolean isShow = false;
    private final int REQUERY = 9999;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering here lets onEventMainThread receive messages; onDestroy unregisters.
        super.onCreate(savedInstanceState);
        initImmersionBar();
        setContentView(R.layout.activity_pay_order);
        EventBusHelp.register(this);
        // Clears any stored pause time, so no value left from before this page opened stays under
        // that key.
        SharedPreferencesUtil.remove("pagePauseTime");
        // Makes the first onResume after creation skip checkBackgroundTime.
        isOnCreate = true;
    }

    @Override
    protected void initViews() {
        orderActionId = getIntent().getStringExtra("_index");
        // Cast to DeskInfoModel without a type check, so a model of another type throws here.
        mDeskInfoModel = (DeskInfoModel) getModel();
        findViews();
        // No add button and not a new order, so the list only shows what was ordered.
        adapter = new ShopCartAdapter(this, AppConst.ShopCartScenes.ORDER_PAY_SHOP_CART);
        adapter.setShowAdd(false);//不显示加号
        adapter.setIsNewOrder(false);
        listView.setAdapter(adapter);
        img_back.setOnClickListener(this);
        ll_call_assit.setOnClickListener(this);
        ll_cash.setOnClickListener(this);
        ll_scan_customer.setOnClickListener(this);
        ll_scan_me.setOnClickListener(this);
        rl_discount.setOnClickListener(this);
        tv_assit_make_sure_pay.setOnClickListener(this);
        tv_make_sure_pay.setOnClickListener(this);
        ll_call_assit.setOnClickListener(this);
        printTicketView.setOnClickListener(this);
        // Customer-order mode shows the call-assistant button and hides pre-ticket printing; other
        // modes do the reverse.
        ll_call_assit.setVisibility(LMAppConfig.isCustomerOrder() ? View.VISIBLE : View.GONE);
        printTicketView.setVisibility(LMAppConfig.isCustomerOrder() ? View.GONE : View.VISIBLE);
    }

    /**
     * Whether to fill the table header and fee lines; set in initPageData.
     */
    boolean isHeavy;

    @Override
    protected void initPageData() {
        super.initPageData();
        mOrderModel = SqliteProductManager.getInstance().findOrder(orderActionId);
        // A missing order only closes the page in desk business mode; otherwise the page carries
        // on with a null order.
        if (mOrderModel == null) {
            //没找到订单并且是重餐模式
            if (LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_xin_xi_you_geng_xin_dqing_tong_bu_i));
                // The return keeps the rest of the setup from running on a page that is closing.
                this.finish();
                return;
            }
        }
        // The order's own flag wins; with no order, a desk project or a desk business user counts
        // as heavy.
        if (mOrderModel != null)
            isHeavy = mOrderModel.isHeavyOrder();
        else isHeavy = LMAppConfig.isDeskProject() || LoginCtrl.getInstance().getUserModel().isDeskBusi();
        cartProductList = ShopCartManager.getInstance().getOrderProductNoExtList();
        adapter.setDataList(cartProductList);
        // The member is looked up from the customer record stored for this desk's termId.
        if (mDeskInfoModel != null) {
            TableCustomerModel tableCustomerModel = SqliteProductManager.getInstance().findTableCustomerModel(mDeskInfoModel.getTermId(), null);
            memberInfoModel = FyCustomerManager.getInstance().parseCustomerModel(tableCustomerModel);
        }
        // Kept in orderMeno and passed to the pay view as the order remarks.
        orderMeno = getRemark();
        OrderPayView.InitOrderPayParams params = new OrderPayView.InitOrderPayParams(this);
        params.setOrderRemarks(orderMeno);
        params.setOrderModel(mOrderModel);
        // The pay view gets both the order found here and the cached database order from
        // OrderCacheManager.
        params.setDbOrderModel(OrderCacheManager.INSTANCE.getDbOrderModel());
        params.setDeskInfoModel(mDeskInfoModel);
        orderPayView.setHeavy(isHeavy);
        orderPayView.initData(params);
        // Customer-order mode opens the login dialog; other modes let the pay view do its own
        // member lookup.
        orderPayView.setMemberLoginListener(new OrderPayView.MemberLoginListener() {
            @Override
            public void loginMember() {
                if (LMAppConfig.isCustomerOrder()) {
                    showCustomerLogin();
                } else {
                    orderPayView.queryMember();
                }
            }
        });
        // A null desk or order throws inside this block, and the exception is only logged, so the
        // header may be left partly filled.
        if (isHeavy) {
            try {
                tabelInfoTv.setText(I18nUtils.getString(R.string.zhuo_tai_ming_cheng_b) + mDeskInfoModel.getTableNm());
                tableCountTv.setText(I18nUtils.getString(R.string.dialogs_meal_count) + mDeskInfoModel.getCurSeatNum() + I18nUtils.getString(R.string.day_order_people_unit));
                openDeskTimeTv.setText(I18nUtils.getString(R.string.kai_tai_shi_jian_b_1) + StringHelp.formatDateShort(mDeskInfoModel.getOpenTm()));
                updateFeeView();
            } catch (Exception e) {
                XLog.d(e);
            }
        }
        // The order number is only shown when an order was loaded.
        if (mOrderModel != null) {
            tvOrderNo.setText(I18nUtils.getString(R.string.ding_dan_hao_b) + mOrderModel.getOrderNo());
        }
    }

    /**
     * mOrderModel must be non-null here. DeskActionWorkManager.servicePriceAddOrUpdate runs before
     * serviceFree is read. Both amounts are handled as fen by formatSymbolMoneyFen, and a zero or
     * negative amount hides its line instead of showing a zero.
     */
    private void updateFeeView() {
        DeskActionWorkManager.getInstance().servicePriceAddOrUpdate(mOrderModel, mDeskInfoModel, null, false);
        long fee = this.mOrderModel.serviceFree;
        if (fee > 0) {
            serverFeeTv.setText("服务费：" + StringHelp.formatSymbolMoneyFen(fee));
            serverFeeTv.setVisibility(View.VISIBLE);
        } else {
            serverFeeTv.setVisibility(View.GONE);
        }
        long minFeeAmt = this.mOrderModel.getMinFeeAmt();
        if (minFeeAmt > 0) {
            minCostTv.setVisibility(View.VISIBLE);
            minCostTv.setText("不足低消部分：" + StringHelp.formatSymbolMoneyFen(minFeeAmt));
        } else {
            minCostTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Only request code 2 starts the scanner; scanned text comes back through scanObserver.
        if (requestCode == 2) {
            FyAbility.INSTANCE.openHmsScanActivity(this, scanObserver,
                    I18nUtils.getString(R.string.jiang_er_wei_ma_gtiao_ma_fang_ru_qu_jing_kuang_zhong_ji_ke_zi_dong_sao_miao));
        }
    }

    /**
     * An empty result is ignored. The value "call_back_activity" ends payment querying: it stops
     * the query, clears the listener and leaves query state, and a failure there is only printed.
     * Any other text goes to PayQueryManager as a scanned code.
     */
    Observer<String> scanObserver = new Observer<String>() {
        @Override
        public void onChanged(String barCode) {
            ActivityManager.getInstance().dismissDialog();
            if (!TextUtils.isEmpty(barCode)) {
                if ("call_back_activity".equals(barCode)) {
                    PayQueryManager.getInstance().stopQuery();
                    try {
                        PayQueryManager.getInstance().setOnPayQueryListener(null);
                        PayQueryManager.getInstance().exitQueryState();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    PayQueryManager.getInstance().onScannerResult(barCode);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Repeated fast taps return before super.onClick and before any case runs.
        if (ClickUtils.isFastDoubleClick()) return;
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_call_assit:
                showProgress(I18nUtils.getString(R.string.hu_jiao_fu_wu_yuan_zhong));
                // The progress dialog is dismissed after the toast on both success and failure.
                DataManager.getInstance().callAssit(mDeskInfoModel, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (status.success) {
                            toast(I18nUtils.getString(R.string.hu_jiao_cheng_gong));
                        } else {
                            toast(status.msg);
                        }
                        dismissProgress();
                    }
                });
                break;
            // Selects only the scan-customer option's layout, icon and label, clears the other two
            // options, and records the matching pay type.
            case R.id.ll_scan_customer:
                ll_cash.setSelected(false);
                img_cash.setSelected(false);
                tv_cash.setSelected(false);
                ll_scan_customer.setSelected(true);
                img_scan_customer.setSelected(true);
                tv_scan_customer.setSelected(true);
                ll_scan_me.setSelected(false);
                img_scan_me.setSelected(false);
                tv_scan_me.setSelected(false);
                finalPayType = PAY_SCAN_CUSTOMER;
                break;
            case R.id.printTicketView:
                orderPayView.printPreTicket();
                break;
        }
    }

    /**
     * Must run before any listener or adapter is attached, since those lines use these fields.
     */
    private void findViews() {
        img_back = (ImageView) findViewById(R.id.img_back);
        orderPayView = (OrderPayView) findViewById(R.id.orderPayView);
        ll_call_assit = (LinearLayout) findViewById(R.id.ll_call_assit);
        tableCountTv = findViewById(R.id.tableCountTv);
        openDeskTimeTv = findViewById(R.id.openDeskTimeTv);
        tvOrderNo = findViewById(R.id.tvOrderNo);
        listView = findViewById(R.id.listView);
        minCostTv = findViewById(R.id.minCostTv);
        tabelInfoTv = findViewById(R.id.tabelInfoTv);
        ll_customer_self_pay = findViewById(R.id.ll_customer_self_pay);
        tv_customer_pay_amount = findViewById(R.id.tv_customer_pay_amount);
        img_customer_pay_qr_code = findViewById(R.id.img_customer_pay_qr_code);
        ll_assit_pay = findViewById(R.id.ll_assit_pay);
        rl_discount = findViewById(R.id.rl_discount);
        tv_discount_amount = findViewById(R.id.tv_discount_amount);
        tv_assit_pay_amount = findViewById(R.id.tv_assit_pay_amount);
        ll_cash = findViewById(R.id.ll_cash);
        img_cash = findViewById(R.id.img_cash);
        serverFeeTv = findViewById(R.id.serverFeeTv);
        tv_cash = findViewById(R.id.tv_cash);
        ll_scan_customer = findViewById(R.id.ll_scan_customer);
        img_scan_customer = findViewById(R.id.img_scan_customer);
        tv_scan_customer = findViewById(R.id.tv_scan_customer);
        ll_scan_me = findViewById(R.id.ll_scan_me);
        img_scan_me = findViewById(R.id.img_scan_me);
        tv_scan_me = findViewById(R.id.tv_scan_me);
        tv_assit_make_sure_pay = findViewById(R.id.tv_assit_make_sure_pay);
        ll_pay_money_enough = findViewById(R.id.ll_pay_money_enough);
        tv_amount_enough = findViewById(R.id.tv_amount_enough);
        tv_make_sure_pay = findViewById(R.id.tv_make_sure_pay);
        printTicketView = findViewById(R.id.printTicketView);
    }

    /**
     * Runs on the main thread. Each message is cast to the model type its case expects, and a
     * wrong type is caught only where the case has a try block.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        switch (message.what) {
            case MessageType.NEW_ORDER:
                XLog.i(TAG + " NEW_ORDER");
                try {
                    ModelMessage modelMessage = (ModelMessage) message;
                    OrderModel model = (OrderModel) modelMessage.model;
                    if (model == null) return;
                    // Only an update for the order being shown is handled; a null mOrderModel
                    // throws here and is logged by the catch.
                    if (model.getOrderNo() != mOrderModel.getOrderNo()) return;
                    if (model.isCancelOrder()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_ding_dan_yi_qu_xiao_ii));
                        this.finish();
                        return;
                    }
                    List<CartProductModel> orderProductNoExtList = ShopCartManager.getInstance().getOrderProductNoExtList();
                    // An empty or null product list keeps the rows already shown.
                    if (orderProductNoExtList != null && !orderProductNoExtList.isEmpty())
                        adapter.setDataList(orderProductNoExtList);
                    mOrderModel = model;
                    // The pay view gets the new order before the fee lines are recomputed from it.
                    orderPayView.setNewOrderModel(model,true);
                    updateFeeView();
                } catch (Exception e) {
                    XLog.i(TAG + e);
                }
                return;
            case MessageType.UPDATE_MEMBER_PAGE_TO_PAY:
                MemberSyncMessage memberSyncMessage = (MemberSyncMessage) message;
                // Matches on the order number as a string; with no order loaded, member updates
                // are ignored.
                if (mOrderModel != null && mOrderModel.getOrderNoStr().equals(memberSyncMessage.orderNo)) {
                    XLog.i(TAG + " UPDATE_MEMBER_PAGE_TO_PAY");
                    MemberInfoModel memberInfoModel = AppCalcManager.getInstance().getMemberInfoModel();
                    orderPayView.setMemberInfoModel(memberInfoModel, true,true);
                }
                return;
            // Discount and VIP changes both pass a TableCacheModel to updateOderDis; the flag is
            // false here and true for VIP changes.
            case MessageType.ORDER_DIS_CHANGE:
                XLog.i(TAG + " 更新 ORDER_DIS_CHANGE。");
                ModelMessage modelMessage3 = (ModelMessage) message;
                if (modelMessage3.model != null) {
                    TableCacheModel cacheModel = (TableCacheModel) modelMessage3.model;
                    orderPayView.updateOderDis(cacheModel, false);
                }
                return;
            case MessageType.ORDER_VIP_CHANGE:
                XLog.i(TAG + " 更新 ORDER_VIP_CHANGE。");
                ModelMessage modelMessage2 = (ModelMessage) message;
                if (modelMessage2.model != null) {
                    TableCacheModel cacheModel = (TableCacheModel) modelMessage2.model;
                    orderPayView.updateOderDis(cacheModel, true);
                }
                return;
            case MessageType.UPDATE_DESK_INFO: // desk state changed: close the page once the desk is no longer in use
                try {
                    ModelMessage modelMessage = (ModelMessage) message;
                    DeskInfoModel model = (DeskInfoModel) modelMessage.model;
                    if (model != null && model.getTermId().equals(mDeskInfoModel.getTermId())) {
                        // The desk is re-read from the database rather than trusted from the
                        // message, and a missing record also closes the page.
                        DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(mDeskInfoModel.getTermId());
                        if (deskInfoModel == null || deskInfoModel.isFreeStatus() || deskInfoModel.isWaitClear() || deskInfoModel.isErrorStatus()) {
                            this.finish();
                        }
                    }
                } catch (Exception e) {
                    XLog.d(TAG + e);
                }
                break;
        }
    }

    /**
     * Used in customer-order mode. After a successful login, the member's openId is recorded
     * against the current order number, when an order is loaded, before the pay view switches to
     * that member.
     */
    private void showCustomerLogin() {
        DialogUtils.showMemberLoginDialog(this, new MemberLoginDialog.MemberLoginActionCallBack() {
            @Override
            public void loginSuccess(MemberInfoModel customerModel) {
                // The member from the dialog replaces any member found from the table record.
                memberInfoModel = customerModel;
                if (mOrderModel != null) {
                    // No listener is passed, so the result of recording the customer is not
                    // watched here.
                    DataManager.getInstance().customerRecord(mOrderModel.getOrderNo(), memberInfoModel.getOpenId(), null);
                }
                orderPayView.setMemberInfoModel(memberInfoModel, true,true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and stops any running payment query, so neither goes on after
        // the page is gone.
        super.onDestroy();
        isShow = false;
        EventBusHelp.unregister(this);
        PayQueryManager.getInstance().stopQuery();
        SharedPreferencesUtil.remove("pagePauseTime");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the pause moment in milliseconds under the key that onCreate and onDestroy clear.
        SharedPreferencesUtil.put("pagePauseTime", System.currentTimeMillis());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShow = true;
        // The first resume after onCreate skips the check; every later resume runs
        // checkBackgroundTime.
        if (!isOnCreate) {
            checkBackgroundTime();
        }
        isOnCreate = false;
    }


    long customerDisAmt = 0;

    private boolean isCheckMemberBlance = false;
    //默认值
    private boolean storeSupportMemberPriceDiscounts = false;
    private boolean phoneSupportMemberPriceDiscounts = false;
    private boolean wechatAliPaySupportMemberPriceDiscounts = false;
    private boolean memberBalanceSupportMemberPriceDiscounts = false;
    private boolean enableMemberBalance = false;
    private boolean enbleMemberDiscount = false;
    private boolean enbleMemberPoint = false;

    /**
     * -1 until a pay option is chosen; choosing scan-customer sets it to PAY_SCAN_CUSTOMER (1).
     */
    private int finalPayType = -1;//默认值

    private boolean isPaying = false;

    private long shouldPayAmt = 0;
    private boolean hasShowSuccessDialog = false;
    private OrderParams orderParams = new OrderParams();
    /**
     * Set from getRemark in initPageData and passed to the pay view as the order remarks.
     */
    private String orderMeno = "";
    /**
     * Filled from the desk's table customer record in initPageData, or from a successful login in
     * showCustomerLogin.
     */
    private MemberInfoModel memberInfoModel;
    private OrderParams.OrderMemberDisReqData placeOrderMemberDisReqData = new OrderParams.OrderMemberDisReqData();

}
