/*
 * Acts as a process-wide singleton for the register's UI. It tracks the activity in front and a
 * list of open activities, shows and hides the progress spinner on the front activity, and raises
 * alert, restart, logout, time-error and permission dialogs there. Payment helpers show the
 * spinner, send the request through DataManager, pass the result to the caller's Callback, and
 * record successful order numbers through OrderManager. HTTP failures go to handleHttpError, which
 * chooses a connectivity check, an offline-server setup dialog or a toast by error code. UI work
 * is posted to a Handler bound to the looper of the thread that first created the instance, and
 * several dialog helpers do nothing while no current activity is set.
 */
package com.talvatia.pay.saas;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.ConnectServerDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ShopVerifyDialog;
import com.talvatia.pay.saas.dialog.SystemTimeErrorDialog;
import com.talvatia.pay.saas.http.DoubleConnectManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityManager implements Handler.Callback {
    private static ActivityManager instance;
    /**
     * Bound to the looper of whichever thread first calls getInstance. Every post and delayed
     * message here runs on that thread, so the UI work here only runs on the main thread if that
     * first call was made on the main thread.
     */
    private Handler handler = new Handler(Looper.myLooper(), this);
    private final static int MSG_DIALOG = 1; // 显示进度框

    /**
     * Synchronized lazy creation, so concurrent first callers get the same single instance.
     */
    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public Handler getHandler() {
        return handler;
    }

    private BaseActivity currentActivity;  //当前界面

    /**
     * Matches verifyAction.toString() against each menu id in the logged-in user's shop menu list
     * and returns the first match. A null action, a null list or an empty list gives null, which
     * verifyMenuAction treats as an action that needs no check.
     */
    public VerifyMenuModel getVerifyAction(VerifyAction verifyAction) {
        UserModel user = LoginCtrl.getInstance().getUserModel();
        if (verifyAction != null && user.getShopMenuList() != null && !user.getShopMenuList().isEmpty()) {
            String menuId = verifyAction.toString();
            for (VerifyMenuModel model : user.getShopMenuList()) {
                if (model.getMenuId().equals(menuId)) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * Replaces all system UI flags with LAYOUT_STABLE alone. This clears the hide-navigation and
     * fullscreen flags that setFullView sets, so the bars come back.
     */
    public void showBotomNaviation(View mDecorView) {
        mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void setFullView(View mDecorView) {
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION    // 隐藏导航栏
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE            // 防止系统栏隐藏时内容区域大小发生变化
                | View.SYSTEM_UI_FLAG_FULLSCREEN               // 隐藏状态栏
                | View.SYSTEM_UI_FLAG_LOW_PROFILE;             // 弱化系统栏图标
        mDecorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Activities register themselves here; the spinner and most dialogs in this class target
     * whichever activity was stored last.
     */
    public void setCurrentActivity(BaseActivity activity) {
        currentActivity = activity;
    }

    public BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Shows the spinner with empty text. It is skipped when no activity is set or the activity is
     * finishing, because adding a window to a finishing activity can fail; exceptions from the
     * activity are only printed.
     */
    public synchronized void showDialog() {
        if (currentActivity != null && !currentActivity.isFinishing()) {
            try {
                currentActivity.showProgress("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void showDialog(String txt, boolean cancel) {
        if (currentActivity != null && !currentActivity.isFinishing()) {
            try {
                currentActivity.showProgress(txt, cancel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Defers the spinner: MSG_DIALOG is delivered after delayed ms, and handleMessage then calls
     * showDialog(). If dismissDialog runs first it removes the pending message, so showDialog(500)
     * followed by a reply at 200 ms never shows a spinner.
     */
    public synchronized void showDialog(int delayed) {
        handler.sendEmptyMessageDelayed(MSG_DIALOG, delayed);
    }

    /**
     * Shows a spinner with text that the user can cancel.
     */
    public synchronized void showDialog(String txt) {
        showDialog(txt, true);
    }

    /**
     * Removes any pending delayed show before hiding; otherwise a queued MSG_DIALOG could bring
     * the spinner back after the work has finished.
     */
    public synchronized void dismissDialog() {
        handler.removeMessages(MSG_DIALOG);
        if (currentActivity != null) {
            try {
                currentActivity.dismissProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_DIALOG) {
            showDialog();
        }
        return false;
    }

    /**
     * Holds activities in the order they were added. The same activity added twice stays twice,
     * and removeActivity(Activity) drops only its first occurrence.
     */
    private List<Activity> activityList = new ArrayList<>();
    public boolean updateMainProduct = false;

    public void addActivity(Activity activity) {
        try {
            activityList.add(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeActivity(Activity activity) {
        try {
            activityList.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches by exact class name, so subclasses of activityClz are left alone. It removes through
     * the iterator because removing inside a for-each would throw ConcurrentModificationException,
     * and it finishes each match unless that activity is already finishing.
     */
    public void removeActivity(Class<? extends Activity> activityClz) {
        try {
            if (activityList != null) {
                Iterator<Activity> iterator = activityList.iterator();
                while (iterator.hasNext()) {
                    Activity activity = iterator.next();
                    if (activity.getClass().getName().equals(activityClz.getName())) {
                        iterator.remove();
                        if (!activity.isFinishing()) {
                            activity.finish(); // 移除
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same exact class-name match as removeActivity, but only reports presence and
     * finishes nothing.
     */
    public boolean containActivity(Class<? extends Activity> activityClz) {
        try {
            for (Activity activity : activityList) {
                if (activity.getClass().getName().equals(activityClz.getName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Finishes every tracked activity, disconnects MQTT and stops the notification, then
     * System.exit(0) ends the process. Nothing placed after System.exit runs, so any cleanup must
     * stay before it.
     */
    public void exitApp() {
        for (Activity activity : activityList) {
            if (activity != null) {
                activity.finish();
            }
        }
        MQTTManager.getInstance().disconnect();
        // 停止通知
        CustomApplicaiton.applicaiton.stopNotification();
        System.exit(0);

    }

    /**
     * @param payType
     * @param order
     * @param partWaitPay
     * @param secondOrderNo
     * @param hasFromOrder
     * @param activity
     * @param callback
     */
    public void gotoPayOrder(String payType, final OrderModel order, long partWaitPay, String secondOrderNo,
                             final boolean hasFromOrder,
                             final BaseActivity activity, final Callback<HttpStatus> callback) {
        // The SCAN type only shows the register's payment QR code for the order; no payment
        // request is sent and callback is not called on this path.
        if ("SCAN".equals(payType)) {
            // 收银机二维码
            DialogUtils.showPayCodeDialog(activity, order);
        } else {
            getInstance().showDialog();
            DataManager.getInstance().saasPayOrder(order, order.getOpenid(), payType, partWaitPay,
                    order.getCashReceivedAmt(), secondOrderNo, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus httpStatus) {
                            // On success, a CASH payment opens the cash drawer, and the cart is
                            // emptied if the user's auto-clear setting is on. Both happen before
                            // the caller's callback runs.
                            if (httpStatus.success) {
                                if ("CASH".equals(payType)) { // 现金，开钱箱
                                    openBox();
                                }
                                if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
                                    ShopCartManager.getInstance().clearProducts();
                                }
                            }
                            callback.onCallback(httpStatus.success, httpStatus.msg, httpStatus);
                            // The order number is recorded after the caller's callback runs. For a
                            // request handled offline, the action id is stored instead of the
                            // order number string.
                            if (httpStatus.success) { // 记录支付成功的订单号
                                OrderManager.getInstance().insertOrderNoSuccess(httpStatus.offlineRequest ? order.getActionId() : order.getOrderNoStr());
                            }
                        }
                    });
        }
    }

    /**
     * 统一订单查询， 确认订单是否支付成功
     *
     * @param outTradeNo
     * @param payOrderNo
     * @param payAmt
     * @param activity
     * @param callback
     */
    public void syncCallPayOrder(String outTradeNo, String payOrderNo, String payAmt,
                                 final BaseActivity activity, final Callback<HttpStatus> callback) {
        // Both ids are required; if either is null or empty, the method returns without showing
        // the spinner or calling callback.
        if (TextUtils.isEmpty(outTradeNo) || TextUtils.isEmpty(payOrderNo)) {
            return;
        }
        showDialog();
        DataManager.getInstance().saasSyncCallPayOrderInfo(outTradeNo, payOrderNo, payAmt, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {

                boolean success = httpStatus.success;
                if (callback != null) {
                    callback.onCallback(success, "", httpStatus);
                }
            }
        });
    }

    /**
     * saas支付会员
     *
     * @param vipPayParams
     * @param orderModel
     * @param callback
     */
    public void saasPayMember(VipPayParams vipPayParams, OrderModel orderModel, final Callback<HttpStatus> callback) {
        showDialog();
        DataManager.getInstance().saasPayCustomer(vipPayParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                boolean success = httpStatus.success;
                // Only a successful member payment records the order number, which getOrderNo()
                // supplies and which is turned into a string.
                if (success) {
                    // 插入订单号
                    OrderManager.getInstance().insertOrderNo("" + orderModel.getOrderNo());
                }
                if (callback != null) {
                    callback.onCallback(success, "", httpStatus);
                }
            }
        });
    }

    /**
     * 支付状态查询
     *
     * @param payOrderNO
     * @param callback
     */
    public void queryCallPayOrder(String payOrderNO, final Callback<HttpStatus> callback) {
        if (TextUtils.isEmpty(payOrderNO)) { // 参数错误
            return;
        }
        // Unlike the other payment helpers in this class, the status query shows no spinner.
        DataManager.getInstance().saasPayStateQuery(payOrderNO, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                boolean success = httpStatus.success;
                if (callback != null) {
                    callback.onCallback(success, "", httpStatus);
                }
            }
        });
    }

    public void setDialogActivityMeasure(Activity activity) {
        // Sizes the window to 70% of the default display in each direction. For example, a 1920 x
        // 1080 display gives 1344 x 756, with the cast dropping any fraction.
        Display d = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams p = activity.getWindow().getAttributes();  //获取当前对话框地对应的参数
        p.width = (int) (d.getWidth() * 0.7);
        p.height = (int) (d.getHeight() * 0.7);
        activity.getWindow().setAttributes(p);
    }

    /**
     * 改变窗口的透明度
     *
     * @param activity
     * @param alpha
     */
    public void backgroundAlpha(Activity activity, float alpha) {
        // Sets the opacity of the whole window. showDialogBackground passes 0.4 to dim it behind a
        // dialog, and dismissDialogBackground restores full opacity with 1.0.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public void showDialogBackground(Activity activity) {
        backgroundAlpha(activity, 0.4f);
    }

    public void dismissDialogBackground(Activity activity) {
        backgroundAlpha(activity, 1.0f);
    }

    /**
     * 设置摇晃效果
     *
     * @param img_agreement
     */
    public void setRotateAnim(View img_agreement) {
        // Rotates between -30 and +30 degrees around the view's centre. REVERSE mode with a repeat
        // count of 6 gives 7 back-and-forth passes of 60 ms, about 420 ms in all; after that the
        // view returns to its normal angle because fill-after is not set.
        RotateAnimation animation = new RotateAnimation(-30f, 30f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(Animation.REVERSE);//设置动画重复的模式
        animation.setRepeatCount(6);  //设置动画重复的次数
        animation.setDuration(60);
        animation.setInterpolator(new LinearInterpolator());
        img_agreement.startAnimation(animation);
    }

    public void startMiniApp(String code) {
    }

    public void hideSoftKeyBoard(EditText serarchEdit, Context activity) {
        // Hides the keyboard through the field's window token, and only when a field is given.
        InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (serarchEdit != null) {
            im.hideSoftInputFromWindow(serarchEdit.getWindowToken(), 0);
        }
        // On API levels above 10, setShowSoftInputOnFocus(false) is called through reflection so
        // that focusing the field later does not raise the keyboard again. If serarchEdit is null,
        // the reflective call throws and only the stack trace is printed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(serarchEdit, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void openBox() {
        try {
            // Any exception from the device layer is printed and swallowed, so the payment
            // callback that calls this continues past a drawer failure.
            SSDeviceManager.getInstance().getTicketTask().openCashBox();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleHttpError(final HttpStatus httpStatus) {
        // For code "-1", a connectivity check runs first when serverError reports a server fault.
        // If the talvatiaPay route is reachable and already in use, nothing is shown.
        if ("-1".equals(httpStatus.code)) {
            // 服务器出错，提示
            if (DoubleConnectManager.getInstance().serverError(httpStatus)) { // 检测联网
                // 弹框扫描联网方式
                showDialog();
                // The spinner stays up while the route check runs and is dismissed in the listener
                // before any prompt appears. A false talvatiaPay result falls back to the normal
                // error notification.
                DoubleConnectManager.getInstance().checkConnect(new DoubleConnectManager.OnCheckConnectListener() {
                    @Override
                    public void onCheckConnect(boolean connect, boolean talvatiaPay) {
                        dismissDialog();
                        if (talvatiaPay) {
                            // This branch runs only when talvatiaPay is true, so the switch prompt
                            // appears only when XS is currently disabled. The prompt then offers
                            // to enable it.
                            if (LMAppConfig.isEnableXS() != talvatiaPay) { // 当前已经是最优的，则不在提示
                                showBestNetwork(talvatiaPay);
                            }
                        } else {
                            // 提示错误
                            notifyRspError(httpStatus);
                        }
                    }
                });

            } else {
                // When serverError does not report a server fault, the error is shown directly
                // without a connectivity check.
                notifyRspError(httpStatus);
            }

        } else if ("-3".equals(httpStatus.code) || "-5".equals(httpStatus.code)) {
            // For codes -3 and -5, the stored offline server address is read. The connect-server
            // dialog appears only when no address is stored and an activity is in front; otherwise
            // nothing is shown.
            String url = SharedPreferencesUtil.get("offline_server", "");
            if (TextUtils.isEmpty(url) && getCurrentActivity() != null) {
                ConnectServerDialog.Builder builder = new ConnectServerDialog.Builder(getCurrentActivity());
                builder.build().show();
            }
        } else {
            // Any other code shows its message as a short toast.
            try {
                ToastUtils.showShort(httpStatus.msg);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Reports an error from the handler's thread. Without a network connection it opens the
     * no-network dialog and falls back to a toast of httpStatus.msg if that dialog fails; with a
     * connection it only shows the toast. Nothing happens if no activity is set at call time.
     */
    private void notifyRspError(HttpStatus httpStatus) {
        if (currentActivity == null) { // 不显示
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // 检测一下当前网络配置
                if (!CustomApplicaiton.applicaiton.isNetworkConnect()) {
                    try {
                        noNetworkDialog();
                    } catch (Exception e) {
                        try {
                            // 弹窗失败则提示错误信息
                            if (currentActivity != null) {
                                currentActivity.toast(httpStatus.msg);
                            }
                        } catch (Exception ex) {
                        }
                    }
                } else {
                    try {
                        if (currentActivity != null) {
                            // currentActivity is read again inside the runnable, so the toast goes
                            // to whichever activity is current when it runs.
                            currentActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    currentActivity.toast(httpStatus.msg);
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Kept so that only one restart dialog is shown at a time; it is reset to null on a click or
     * when showing fails.
     */
    CommomDialog appRestartDialog = null;

    public boolean isShowAppRestartDialog() {
        if (appRestartDialog != null && appRestartDialog.isShowing()) {
            return true;
        }
        return false;
    }

    public void appErrorRestart(boolean unLogin) {
        appErrorRestart(unLogin, null);
    }

    public void appErrorRestart(boolean unLogin, String msg) {
        // The login flag is cleared before the duplicate check, so a repeated call still logs the
        // user out even though no second dialog appears.
        if (unLogin) { // 设置为未登录
            LoginCtrl.getInstance().setLogin(false);
        }
        if (isShowAppRestartDialog()) { // 已经显示过重启弹窗则不在显示
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            msg = I18nUtils.getString(R.string.activitymanager_need_restart);
        }
        XLog.e("AppRestart 应用程序重启原因：" + msg + " clearLogin：" + unLogin);
        try {
            // Back and outside touches cannot close the dialog. The positive text is set to null
            // and the negative text to the restart label, and the listener ignores confirm, so any
            // click clears the field and exits the app through exitApp.
            appRestartDialog = new CommomDialog(currentActivity, msg);
            appRestartDialog.setCanceledOnTouchOutside(false);
            appRestartDialog.setCancelable(false);
            appRestartDialog.setPositiveButton(null).setNegativeButton(I18nUtils.getString(R.string.activitymanager_restart)).setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    appRestartDialog = null;
                    ActivityManager.getInstance().exitApp();
                }
            });
            appRestartDialog.show();
        } catch (Exception e) {
            // If creating or showing the dialog fails, the field is reset so a later call can try
            // again, and the message is shown as a toast instead.
            e.printStackTrace();
            appRestartDialog = null;
            if (currentActivity != null) {
                currentActivity.toast(msg);
            }
        }
    }

    /**
     * Posted to the handler so it runs on that thread. Confirming applies xsEnable through
     * DoubleConnectManager, and cancelling only closes the dialog.
     */
    private void showBestNetwork(final boolean xsEnable) {
        if (currentActivity != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    CommomDialog commomDialog = new CommomDialog(currentActivity,
                            I18nUtils.getString(R.string.activitymanager_network_tips));
                    // The positive button is cleared first, then the cancel and confirm texts are
                    // set; the listener tells the two apart by its confirm flag.
                    commomDialog.setPositiveButton(null).setNegativeButton(I18nUtils.getString(R.string.cancel)).setPositiveButton(I18nUtils.getString(R.string.que_ding)).setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (confirm) { // 界面切换网络情况
                                DoubleConnectManager.getInstance().setEnableXS(xsEnable);
                            }
                        }
                    });
                    commomDialog.show();
                }
            });

        }
    }

    /**
     * Called only from the task that notifyRspError posts. Its listener is empty, so the single OK
     * button triggers no extra work.
     */
    private void noNetworkDialog() {
        CommomDialog commomDialog = new CommomDialog(currentActivity,
                I18nUtils.getString(R.string.qing_jian_cha_wang_luo_huo_kai_qi_shou_ji_re_dian_zai_shi_enkai_qi_shou_ji_re_dian_bu_zhou_bnyiaba_diao_shou_yin_ji_kuan_dai_wang_xian_cnerayong_shou_yin_ji_lian_jie_shou_ji_re_dian_zai_shi_e));
        commomDialog.setPositiveButton(null).setNegativeButton(I18nUtils.getString(R.string.que_ding)).setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
            }
        });
        commomDialog.show();
    }

    /**
     * 权限验证
     * <p>
     * 菜单权限校验类型：
     * 03：店员密码验证
     * 06：异常权限，直接报错
     *
     * @param verifyAction
     * @param onVerifyActionListener
     * @return
     */
    public boolean verifyMenuAction(final VerifyAction verifyAction, final OnVerifyActionListener onVerifyActionListener) {
        // Delivers its result through onVerifyActionListener, immediately or after the password
        // dialog.
        VerifyMenuModel verifyMenuModel = getVerifyAction(verifyAction);
        boolean verifySuc = false;
        if (verifyMenuModel != null) {
            // Menu type 06 reports failure straight away with a no-permission message. Type 03
            // closes any spinner and asks for a clerk password through ShopVerifyDialog, which
            // reports the result itself. Any other type leaves the listener uncalled.
            switch (verifyMenuModel.getMenuType()) {
                case "06":
                    // 直接抛错：当前账号无改权限
                    onVerifyActionListener.onVerifyAction(verifySuc, I18nUtils.getString(R.string.activitymanager_verify_shop_rights), verifyMenuModel);
                    break;
                case "03":
                    // 店员密码校验
                    getInstance().dismissDialog();
                    verifyShopPwdDialog(verifyMenuModel, onVerifyActionListener);
                    break;
            }
        } else {
            // No matching menu entry means the action needs no check, so the listener gets success
            // with the message suc and a null model.
            verifySuc = true;
            // 不是店员密码验证
            onVerifyActionListener.onVerifyAction(verifySuc, "suc", verifyMenuModel);
        }
        // The returned boolean is false on every path; callers learn the outcome only through the
        // listener.
        return false;
    }

    /**
     * 验证密码
     *
     * @param verifyMenuModel
     * @param onVerifyActionListener
     */
    private void verifyShopPwdDialog(final VerifyMenuModel verifyMenuModel, final OnVerifyActionListener onVerifyActionListener) {
        // When no activity is set, nothing is shown and the listener is never called.
        if (currentActivity != null) { // 放到主线程中执行
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ShopVerifyDialog dialog = new ShopVerifyDialog(currentActivity);
                        dialog.setAction(verifyMenuModel);
                        dialog.setOnVerifyActionListener(onVerifyActionListener);
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the dialog cannot be created or shown, the listener is told the check
                        // failed, so the caller still gets an answer.
                        onVerifyActionListener.onVerifyAction(false, I18nUtils.getString(R.string.activitymanager_handler_exception), verifyMenuModel);
                    }
                }
            });
        }
    }

    /**
     * 退出登录确认弹框
     */
    public void warnLogoutDialog(final BaseActivity myActivity) {
        // The dialog is tied to the activity passed in, not to currentActivity.
        try {
            // 发送提醒弹框
            CommomDialog commomDialog = new CommomDialog(myActivity, I18nUtils.getString(R.string.activitymanager_confirm_exit));
            commomDialog.setTitle(I18nUtils.getString(R.string.wen_xin_ti_shi));
            commomDialog.setNegativeButton(I18nUtils.getString(R.string.cancel));
            commomDialog.setPositiveButton(I18nUtils.getString(R.string.que_ding)).setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // Only confirm does anything: the login flag is cleared, the calling screen is
                    // finished unless it is MainActivity, and LoginActivity is opened from it.
                    if (confirm) {
                        dialog.dismiss();
                        LoginCtrl.getInstance().setLogin(false);
                        if (!myActivity.getClass().equals(MainActivity.class)) {
                            myActivity.finish();
                        }
                        LoginActivity.toThere(myActivity);
                    }
                }
            });
            commomDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SystemTimeErrorDialog systemTimeErrorDialog;

    public void showSettingTime() {
        // Returns early only when a dialog is already showing on the activity now in front; a
        // dialog left on an older activity is replaced by a new one.
        if (systemTimeErrorDialog != null && systemTimeErrorDialog.isShowing()
                && systemTimeErrorDialog.getOwnerActivity() == ActivityManager.getInstance().getCurrentActivity()) {
            return;
        }
        SystemTimeErrorDialog myCommomDialog = null;
        try {
            myCommomDialog = new SystemTimeErrorDialog();
            myCommomDialog.show();
            // The field is set only after show succeeds, so a failure leaves it null.
            systemTimeErrorDialog = myCommomDialog;
        } catch (Exception e) {
            e.printStackTrace();
            systemTimeErrorDialog = null;
        }

    }

    public void dismissSettDialog() {
        if (systemTimeErrorDialog == null) {
            return;
        }
        try {
            // Uses the dialog's own fyDismiss. The field is cleared even if this throws, so the
            // next showSettingTime builds a new dialog.
            systemTimeErrorDialog.fyDismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        systemTimeErrorDialog = null;
    }

    /**
     * Returns the first tracked activity whose class name equals the given class's name, or null
     * when none matches.
     */
    public Activity getActivity(Class<MainActivity> mainActivityClass) {
        if (activityList != null) {
            for (Activity activity : activityList) {
                if (activity.getClass().getName().equals(mainActivityClass.getName())) {
                    return activity;
                }
            }
        }
        return null;
    }
}
