/*
 * Lets a cashier find a member for the order being settled, then either apply a member discount or
 * pay the order from the member's account. Intent extras carry an order id, an optional open id,
 * an optional preloaded member and optional discount request data, and onCreate reads them into
 * fields. Every lookup, whether by open id or by typed text, passes through queryCustomerResult,
 * which keeps the first match and redraws MemberDisInfoView. The view's listener then either hands
 * the choice back to the caller through setResult or starts a member payment. On success the
 * payment clears the cart, shows a countdown dialog and, in desk builds, resets the table before
 * the activity finishes.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.SuccessCountDownDialog;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.FyCustomerManager;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.VipUpdateMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.MemberDisInfoView;
import com.talvatia.pay.translate.I18nUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberDisInfoActivity extends BaseActivity {
    public static final String MEMBER_MODEL_ID = "member_id";
    public static final String NEW_PAY_CTRL = "newPayCtrl";
    private static final String MEMBER_MODEL = "member";
    private static final String ORDER_MODEL = "order_model";
    private static final String FORM_CARD = "from_card";
    private MemberInfoModel model;
    private String openId;
    private MemberDisInfoView memberDisInfoView;
    private EditText searchEt;
    private SuccessCountDownDialog countDownDialog;
    /**
     * Starts true and is set false by the first orderPaySuc call, so success handling runs at most
     * once for each activity instance.
     */
    private boolean isShowSucDialog = true;
    private OrderModel orderModel;
    /**
     * Discount request data, either passed in by the caller or a fresh empty instance; in the new
     * flow calcMemberDiscountAmt writes into it, and it is returned to the caller as the result.
     */
    OrderParams.OrderMemberDisReqData memberDisReqData;
    /**
     * Chooses between the multi-pay query calls with discount calculation and the older
     * queryCustomerInfos path.
     */
    boolean isNewPayCtrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All extras are read before super.onCreate, so these fields are already filled when the
        // base class runs its own creation.
        Serializable serializable = getModel();
        if (serializable != null) {
            model = (MemberInfoModel) serializable;
        }
        isNewPayCtrl = getIntent().getBooleanExtra(NEW_PAY_CTRL, false);
        try {
            // A failed cast is swallowed here, and the null check below then falls back to an
            // empty request object.
            memberDisReqData = (OrderParams.OrderMemberDisReqData) getIntent().getSerializableExtra("intent_member_params");
        } catch (Exception ignore) {
        }
        if (memberDisReqData == null) {
            memberDisReqData = new OrderParams.OrderMemberDisReqData();
        }
        // The default of 0 means no order was given. Only a positive id is looked up, so otherwise
        // orderModel stays null and both query methods return without doing anything.
        long modelId = getIntent().getLongExtra(ORDER_MODEL, 0);
        openId = getIntent().getStringExtra(MEMBER_MODEL_ID);
        if (modelId > 0) {
            // findOrder takes a string key, so the long is turned into text; for example, 1234
            // becomes "1234".
            orderModel = SqliteProductManager.getInstance().findOrder(modelId + "");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_dis_info);
        // Consume key events coming from physical (non-virtual) input devices
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes the event, so the EditText does not receive it. Events
                // from virtual devices, or events with no device, return false and are handled as
                // usual. The listener is attached after setContentView, so searchEt must already
                // be bound by that point.
                return event != null && event.getDevice() != null && !event.getDevice().isVirtual();
            }
        });
    }

    @Override
    protected void initViews() {
        memberDisInfoView = findViewById(R.id.memberInfoView);
        searchEt = findViewById(R.id.searchEt);
        findViewById(R.id.rightIv).setOnClickListener(this);
        findViewById(R.id.queryTv).setOnClickListener(this);
        memberDisInfoView.setListener(memberListener);
        // The first load is posted on the view with a 100 ms delay, so it runs on the main thread
        // after initViews returns. An open id takes priority; otherwise the member passed in,
        // which may be null, is shown directly.
        memberDisInfoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(openId)) {
                    loadOpenIdCustomerInfo();
                } else {
                    updateCustomerInfo();
                }
            }
        }, 100);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.queryTv) {
            // Extra taps in quick succession are ignored, so one tap sends one query.
            if (ClickUtils.isFastDoubleClick()) return;
            String num = searchEt.getText().toString();
            if (TextUtils.isEmpty(num)) {
                AppInfoUtils.toast(getString(R.string.vip_toast_please_phone_num));
            } else {
                queryMemberInfos(num);
            }
        } else if (id == R.id.rightIv) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen stops being in front.
        KeyboardUtils.hideInput(searchEt, this);
    }

    private void loadOpenIdCustomerInfo() {
        // Without an order there is no order number to query against, so nothing happens.
        if (orderModel == null) return;
        DataManager.getInstance().queryCustomerMultiPayWithOpenId(true, orderModel.getOrderNo(), openId, new OnDataListener<List<MemberInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<MemberInfoModel>> httpStatus) {
                queryCustomerResult(httpStatus);
            }
        });
    }

    private void queryMemberInfos(String num) {
        if (orderModel == null) return;
        // Both branches search with the same text and send the result to queryCustomerResult; only
        // the endpoint depends on isNewPayCtrl.
        if (isNewPayCtrl) {
            DataManager.getInstance().queryCustomerMultiPayWithPhone(true, orderModel.getOrderNo(), num, new OnDataListener<List<MemberInfoModel>>() {
                @Override
                public void callBack(HttpStatus<List<MemberInfoModel>> httpStatus) {
                    queryCustomerResult(httpStatus);
                }
            });
        } else {
            DataManager.getInstance().queryCustomerInfos(orderModel.getOrderNo(), num, new OnDataListener<List<MemberInfoModel>>() {
                @Override
                public void callBack(HttpStatus<List<MemberInfoModel>> httpStatus) {
                    queryCustomerResult(httpStatus);
                }
            });
        }
    }

    private void queryCustomerResult(HttpStatus<List<MemberInfoModel>> httpStatus) {
        // On failure the server message is shown, the error is passed to central handling, and the
        // current model is left unchanged.
        if (!httpStatus.success) {
            AppInfoUtils.toast(httpStatus.msg);
            ActivityManager.getInstance().handleHttpError(httpStatus);
            return;
        }
        List<MemberInfoModel> memberInfoModels = httpStatus.obj;
        // On success obj is used without a null check. An empty list only shows a toast; otherwise
        // only the first member is kept and any others are ignored.
        if (memberInfoModels.size() == 0) {
            toast(I18nUtils.getString(R.string.mei_you_cha_xun_dao_hui_yuan_xin_xi));
        } else {
            model = memberInfoModels.get(0);
            updateCustomerInfo();
        }
    }

    private void updateCustomerInfo() {
        if (isNewPayCtrl) {
            // In the new flow the discount is recalculated into memberDisReqData before the view
            // reads it, so the amounts shown match the current model.
            FyCustomerManager.getInstance().calcMemberDiscountAmt(orderModel,model,memberDisReqData,true);
        }
        memberDisInfoView.updateInfo(isNewPayCtrl, memberDisReqData, model, orderModel);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        // A VIP update event runs the query again with the event's text, through the same
        // order-bound path as a manual search.
        if (message.what == MessageType.VIP_UPDATE) {
            VipUpdateMessage vipUpdateMessage = (VipUpdateMessage) message;
            queryMemberInfos(vipUpdateMessage.queryVipTxt);
        }
    }

    /**
     * The view reports a selection in one of two forms: VipPayParams with an amount, or discount
     * request data from the new flow.
     */
    MemberDisInfoView.OnMemberListener memberListener = new MemberDisInfoView.OnMemberListener() {

        @Override
        public void memberSelect(VipPayParams params, long realAmt, boolean isNeedPay) {
            super.memberSelect(params, realAmt, isNeedPay);
            // A payment shows a progress dialog, records realAmt as the cash received and starts
            // the payment. Otherwise the params go back as "intent_member" with RESULT_OK, and the
            // activity finishes 200 ms later.
            if (isNeedPay) {
                ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.vip_dialog_pay_ing));
                params.setCashReceivedAmt(realAmt);
                saasPayCustomer(params);
            } else {
                Intent intent = new Intent();
                intent.putExtra("intent_member", params);
                MemberDisInfoActivity.this.setResult(RESULT_OK, intent);
                MemberDisInfoActivity.this.mRootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);
            }
        }

        @Override
        public void memberSelect(OrderParams.OrderMemberDisReqData memberDisReqData) {
            super.memberSelect(memberDisReqData);
            Intent intent = new Intent();
            // Here "intent_member" holds the MemberInfoModel, while the other selection path
            // stores VipPayParams under the same key, so the caller has to tell the two apart.
            intent.putExtra("intent_member", model);
            intent.putExtra("intent_member_params", memberDisReqData);
            MemberDisInfoActivity.this.setResult(RESULT_OK, intent);
            finish();
        }

    };
    /**
     * True from the start of saasPayCustomer until its callback runs.
     */
    private boolean isPaying = false;

    protected void saasPayCustomer(VipPayParams payParams) {
        isPaying = true;
        ActivityManager.getInstance().saasPayMember(payParams, orderModel, new Callback<HttpStatus>() {
            @Override
            public void onCallback(boolean success, String message, HttpStatus httpStatus) {
                // The progress dialog is closed in both outcomes; the branch depends on
                // httpStatus.success, not on the callback's success flag.
                ActivityManager.getInstance().dismissDialog();
                if (!httpStatus.success) {
                    AppInfoUtils.toast(httpStatus.msg);
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                } else {
                    orderPaySuc();
                }
                isPaying = false;
            }
        });
    }

    /**
     * synchronized together with the flag check means that only the first success stops polling,
     * clears the cart and shows the dialog; later calls return at once.
     */
    public synchronized void orderPaySuc() {
        if (!isShowSucDialog) return;
        XLog.i("支付成功 ");
        // Payment status polling is stopped and its state exited before the cart is cleared.
        PayQueryManager.getInstance().stopQuery();
        PayQueryManager.getInstance().exitQueryState();
        ShopCartManager.getInstance().clearProducts(false);
        isShowSucDialog = false;
        try {
            (countDownDialog = new SuccessCountDownDialog(this)
                    .setCountDown("500")
                    .setOnSuccessListener(new SuccessCountDownDialog.OnSuccessListener() {
                        @Override
                        public void OnSuccess(Dialog dialog) {
                            try {
                                dialog.dismiss();
                                countDownDialog = null;
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Runs in finally, so navigation still happens even if dismissing
                                // the dialog throws.
                                backMainActivity();
                            }
                        }
                    })).show();
        } catch (Exception e) {
            e.printStackTrace();
            // If the dialog cannot be shown, only a toast appears, and backMainActivity is not
            // reached from this path.
            AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_fu_cheng_gong));
        }
    }

    void backMainActivity() {
        // In desk builds the order's table record is reset. The user's auto-clear setting picks
        // which of the two state codes it gets; order number, seat count and amount are zeroed,
        // and the print and lock flags are set to "0". The record is then saved and broadcast as
        // UPDATE_DESK_INFO. findDeskInfo's result is used without a null check.
        if (LMAppConfig.isDeskProject()) {
            if (orderModel != null) {
                DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
                if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
                    deskInfoModel.setTableState("00");

                } else {
                    deskInfoModel.setTableState("04");
                }
                deskInfoModel.setOrderNo(0);
                deskInfoModel.setCurSeatNum(0);
                deskInfoModel.setOrderAmt(0);
                deskInfoModel.setIsPrintSettleList("0");
                deskInfoModel.setIsOrderLocked("0");
                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                EventBus.getDefault().post(new ModelMessage<>(MessageType.UPDATE_DESK_INFO, deskInfoModel));
            }
            ActivityManager.getInstance().removeActivity(QueryMemberActivity.class);
        } else {
            // In both branches QueryMemberActivity is closed; only non-desk builds clear the cart
            // here a second time.
            ActivityManager.getInstance().removeActivity(QueryMemberActivity.class);
            ShopCartManager.getInstance().clearProducts(false);
        }

        finish();
    }

    /**
     * Opens this screen with a custom animation, using request code 88 for the result. orderNo is
     * the local order id later looked up by findOrder. openId and the discount data are added only
     * when non-null, so leaving them out triggers the defaults in onCreate.
     */
    public static void toThere(boolean newPayCtrl, Activity at, String openId, OrderParams.OrderMemberDisReqData memberDisReqData, MemberInfoModel model, long orderNo, boolean fromCard) {
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeCustomAnimation(at, R.anim.in, R.anim.out);
        Intent intent = new Intent(at, MemberDisInfoActivity.class);
        if (model != null) {
            intent.putExtra("_model", model);
        }
        intent.putExtra(ORDER_MODEL, orderNo);
        intent.putExtra(FORM_CARD, fromCard);
        intent.putExtra(NEW_PAY_CTRL, newPayCtrl);
        if (openId != null) {
            intent.putExtra(MEMBER_MODEL_ID, openId);
        }
        if (memberDisReqData != null) {
            intent.putExtra("intent_member_params", memberDisReqData);
        }
        ActivityCompat.startActivityForResult(at, intent, 88, activityOptions.toBundle());
    }

}
