/*
 * Singleton that follows one order while it waits for payment. After setModel and startQuery, it
 * polls the payment-state endpoint on its own HandlerThread every 2000 ms until it sees success,
 * and meanwhile charges codes scanned through InputScannerManager. Three sources can mark the
 * order paid: a successful poll, a successful scan payment, or notifyQueryInfo with a paid order
 * model. All three go through updatePaySuc, which notifies onPaySuccess only once. If a scan
 * returns member info instead of a payment, a member dialog is shown and scanning resumes when it
 * closes. stopQuery and exitQueryState end the session and post CANCEL_SCAN_PAY.
 */
package com.talvatia.pay.saas.manager;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ScanMemberDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.utils.AppInfoUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付查询管理类
 */
public class PayQueryManager {
    private static final String TAG = "PayQueryManager";
    private static final int MSG_REFRESH_STATUS = 0;
    private static PayQueryManager instance;
    /**
     * Value is in milliseconds: the delay between two polls.
     */
    private static final long UPDATE_SECOND = 2000L;
    /**
     * Minimum gap in milliseconds between two accepted scans.
     */
    private static final long SCAN_SPACE_SCOIND = 2000L;
    private String orderNo;
    private BaseActivity activity;
    private OnPayQueryListener onPayQueryListener;
    private OnScannerListener onScannerListener;
    private boolean isStartQuery = false;
    /**
     * Set under the instance lock in refreshOrderStatus and cleared from the query callback, so
     * only one state request is in flight at a time.
     */
    private volatile boolean isQuerying = false;
    private boolean isPaySuc = false;
    /**
     * Set by clickSendQuery so the next query response is forwarded once through onSendQueryRsp.
     */
    private boolean rspQueryResult = false;
    private boolean isInFaseCashier = false;
    private Handler handler;
    private OnCustomerDialogListener listener;
    private long scanTime;
    private OrderModel model;
    private boolean noQueryMember = true;
    long partPayAmt =0;
    private String secondOrderNo;
    /**
     * True while a scan payment or its member dialog is in progress; onScannerResult ignores new
     * scans until it is cleared.
     */
    private boolean goPaying = false;
    MemberInfoModel memberInfoModel;
    private ScanMemberDialog dialog;
    private boolean isShowProductDialog = true;
    private String prePayScanCode;

    public interface OnCustomerDialogListener {
        void customerDialogDismiss();
    }

    public void setShowProductDialog(boolean showProductDialog) {
        isShowProductDialog = showProductDialog;
    }

    public void setSecondOrderNo(String secondOrderNo) {
        this.secondOrderNo = secondOrderNo;
    }

    public String getSecondOrderNo() {
        return secondOrderNo;
    }

    public void setCustomerDialogListener(OnCustomerDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Resets the per-order flags for a new order and clears secondOrderNo. It must run before
     * startQuery, because refreshOrderStatus reads model. The member model and the dialog are not
     * cleared here.
     */
    public void setModel(OrderModel model, BaseActivity activity, OnScannerListener onScannerListener) {
        this.model = model;
        this.activity = activity;
        this.orderNo = model.getOrderNo() + "";
        this.secondOrderNo = "";
        this.onScannerListener = onScannerListener;
        goPaying = false;
        isStartQuery = false;
        isQuerying = false;
        rspQueryResult = false;
        isPaySuc = false;
        isShowProductDialog = true;
    }

    /**
     * Same reset as the other overload, also recording noQueryMember and partPayAmt.
     */
    public void setModel(boolean noQueryMember, OrderModel model, long partPayAmt, BaseActivity activity, OnScannerListener onScannerListener) {
        this.model = model;
        this.noQueryMember = noQueryMember;
        this.partPayAmt = partPayAmt;
        this.activity = activity;
        this.orderNo = model.getOrderNo() + "";
        this.onScannerListener = onScannerListener;
        this.secondOrderNo = "";
        goPaying = false;
        isStartQuery = false;
        isQuerying = false;
        rspQueryResult = false;
        isPaySuc = false;
        isShowProductDialog = true;
    }

    public void setCustomerModel(MemberInfoModel memberInfoModel) {
        this.memberInfoModel = memberInfoModel;
    }

    public void notifyQueryInfo(OrderModel model) {
        // Ignores other orders, and ignores models that are still unpaid or failed. Otherwise it
        // adopts the newer model and marks success without inserting the order number.
        if (orderNo != null && orderNo.equals(model.getOrderNoStr())) {
            if (model.isNotPay() || model.isPayNotSuccess()) {
                return;
            }
            PayQueryManager.this.model = model;
            String s = "支付成功-来源：mqtt通知（查询订单详情后）";
            Log.i(TAG, s);
            updatePaySuc(false);
        }
    }

    private PayQueryManager() {
        HandlerThread thread = new HandlerThread("payStatus");
        thread.start();
        // Delayed MSG_REFRESH_STATUS messages run refreshOrderStatus on the payStatus thread
        // rather than the caller's thread.
        handler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_REFRESH_STATUS) {
                    refreshOrderStatus();
                }
                return false;
            }
        });
    }

    public synchronized static PayQueryManager getInstance() {
        if (instance == null) {
            instance = new PayQueryManager();
        }
        return instance;
    }

    public void setOnPayQueryListener(OnPayQueryListener onPayQueryListener) {
        this.onPayQueryListener = onPayQueryListener;
    }

    /**
     * The flag is set before the first refresh because refreshOrderStatus returns at once without
     * it. Scanner input is then routed to this order's listener, and WAIT_SCAN_PAY is posted.
     */
    public void startQuery() {
        isStartQuery = true;
        refreshOrderStatus();

        InputScannerManager.getInstance().setOnScannerListener(onScannerListener);
        EventBus.getDefault().post(new ModelMessage<OrderModel>(MessageType.WAIT_SCAN_PAY, model));
    }

    public void stopQuery() {
        isStartQuery = false;
        // isPaySuc is cleared so a later startQuery for the same model can poll again, and any
        // pending poll message is dropped.
        isPaySuc = false;
        goPaying = false;
        removeRefresh();
        InputScannerManager.getInstance().setOnScannerListener(null);
        EventBus.getDefault().post(new BaseMessage(MessageType.CANCEL_SCAN_PAY));
    }

    /**
     * 立即发送查询
     */
    public void clickSendQuery() {
        // If a query is already in flight, its response is the one reported to onSendQueryRsp.
        rspQueryResult = true;
        refreshOrderStatus();
    }

    public void setInFaseCashier(boolean inFaseCashier) {
        isInFaseCashier = inFaseCashier;
    }

    public void refreshOrderStatus() {
        if (!isStartQuery) {
            return;
        }
        synchronized (this) {
            // The check and the claim happen under one lock, so two triggers (handler, startQuery,
            // clickSendQuery) cannot start overlapping requests.
            if (isQuerying || isPaySuc) {
                return;
            }
            isQuerying = true;
        }
        // Drops any delayed poll, so a manual query does not leave a second timer behind.
        removeRefresh();

        DataManager.getInstance().saasPayStateQuery(model.getOrderNoStr(), secondOrderNo, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (PayQueryManager.this.rspQueryResult) {
                    PayQueryManager.this.rspQueryResult = false;
                    if (onPayQueryListener != null) {
                        onPayQueryListener.onSendQueryRsp(httpStatus.success, httpStatus.msg);
                    }
                }
                boolean isSuc = httpStatus.success;
                if (isSuc) {
                    String s = "支付成功-来源：http轮询";
                    Log.i(TAG, s);
                    // On success isQuerying stays true, and isPaySuc blocks further polls until
                    // setModel resets both.
                    updatePaySuc(true);
                } else {
                    if (handler != null) {
                        // On failure the next poll is scheduled 2000 ms later, then the claim is
                        // released.
                        handler.sendEmptyMessageDelayed(MSG_REFRESH_STATUS, UPDATE_SECOND);
                    }
                    isQuerying = false;
                }
            }
        });
    }

    /**
     * 扫码结果
     */
    public void onScannerResult(final String result) {
        // Debounce: a scan accepted at t=1000 makes a scan at t=2500 be dropped, since 1500 <
        // 2000. scanTime only moves when a scan passes every check.
        if (System.currentTimeMillis() - scanTime < SCAN_SPACE_SCOIND
                || TextUtils.isEmpty(result)) {
            return;
        }
        // No scan is charged while one is pending, after success, or before setModel.
        if (goPaying || isPaySuc || model == null) {
            return;
        }
        this.goPaying = true;
        scanTime = System.currentTimeMillis();
        ActivityManager.getInstance().showDialog();
        long orderScanPay = 0;
        //多笔支付-剩余金额
        if (model.isPayTypeMultiPay()) {
            orderScanPay = model.getScanPay();
        }
        DataManager.getInstance().saasPayOrderWithScan(model, result, orderScanPay, secondOrderNo, new OnDataListener<MemberInfoModel>() {

            @Override
            public void callBack(HttpStatus<MemberInfoModel> httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    // Member info means no payment happened yet. The member dialog is shown, and
                    // goPaying stays true until the dialog is dismissed, which restores this
                    // order's scanner listener.
                    if (httpStatus.obj != null && MemberInfoModel.class.isInstance(httpStatus.obj)) {
                        MemberInfoModel model = httpStatus.obj;
                        //查询到会员
                        //异常会被捕获处理
                        try {
                            dialog = DialogUtils.showMemberInfo(activity, isInFaseCashier, PayQueryManager.this.model, model, result, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    PayQueryManager.this.goPaying = false;
                                    XLog.i("PayQueryManager 订单号：" + PayQueryManager.this.model.getOrderNo() + "  会员页面 dismiss  ");
                                    InputScannerManager.getInstance().setOnScannerListener(onScannerListener);
                                    if (listener != null) {
                                        listener.customerDialogDismiss();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // If the dialog cannot be shown, scanning is unblocked so the cashier
                            // can retry.
                            goPaying = false;
                            e.printStackTrace();
                        }
                    } else {
                        // A success without member info means the scanned payment went through.
                        String s = "支付成功-来源：被扫支付";
                        Log.i(TAG, s);
                        updatePaySuc(true);
                    }
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                    // Error handling is skipped when another path has already marked the order
                    // paid; goPaying is always cleared so the next scan is accepted.
                    if (!PayQueryManager.this.isPaySuc) {
                        ActivityManager.getInstance().handleHttpError(httpStatus);
                    }
                    goPaying = false;
                }
            }
        });
    }

    public ScanMemberDialog getVipDialog() {
        return dialog;
    }

    /**
     * Stops polling. insertOrderNo and onPaySuccess run only on the first success, so overlapping
     * poll, scan and push results notify once. queryOrder is true for poll and scan results and
     * false for notifyQueryInfo.
     */
    private void updatePaySuc(boolean queryOrder) {
        isStartQuery = false;
        if (!isPaySuc) {
            if (queryOrder) {
                OrderManager.getInstance().insertOrderNo(orderNo);
            }
            if (onPayQueryListener != null) {
                onPayQueryListener.onPaySuccess(model);
            }
        }
        isPaySuc = true;
    }

    private void removeRefresh() {
        try {
            handler.removeMessages(MSG_REFRESH_STATUS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isPaySuc() {
        return isPaySuc;
    }

    /**
     * Drops the listener and activity and closes any member dialog. A poll message still pending
     * will find isStartQuery false and return without querying.
     */
    public void exitQueryState() {
        try {
            onPayQueryListener = null;
            isStartQuery = false;
            activity = null;
            goPaying = false;
            if (dialog != null) {
                XLog.i("PayQueryManager 支付轮询退出 ---- 会员页面显示");
                dialog.dismiss();
            }
            dialog = null;
            EventBus.getDefault().post(new BaseMessage(MessageType.CANCEL_SCAN_PAY));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empty defaults let subclasses override only what they need.
     */
    public static abstract class OnPayQueryListener {
        public void onPaySuccess(OrderModel model) {

        }

        public void onSendQueryRsp(boolean suc, String payInfo) {

        }

        public void showCustomerInfo(String barCode, MemberInfoModel memberInfoModel) {

        }

        public void notifyRefreshPayBarcode() {

        }
    }

    public void setPrePayScanCode(String prePayScanCode) {
        // Only stored and returned here.
        this.prePayScanCode = prePayScanCode;
    }

    public String getPrePayScanCode() {
        return prePayScanCode;
    }
}
