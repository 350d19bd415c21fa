/*
 * Serves as the main screen of the pad app. It pauses and resumes desk syncing as the app moves
 * between background and foreground, and it passes progress of the app-update download to
 * ApkUpdateManager. Startup waits for a network connection: while offline it shows a blocking
 * dialog and rechecks every three seconds on the handler. Once connected it requests the key at
 * most once per instance, then loads config and syncs products, desks and shop info. Event-bus
 * messages drive the product-update prompt, payment notifications and the out-of-paper dialog,
 * onResume re-sets the print listener, and onDestroy cancels the pending recheck and exits the
 * device and screen managers.
 */
package com.talvatia.pay.saas.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.ability.push.FyCommonCallback;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.listener.OnPrintListener;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.manager.FloatWindowManager;
import com.talvatia.pay.dialog.models.OrderPayResultModel;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.NopaperDialog;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnDownloadListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ApkUpdateManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.DownloadManager;
import com.talvatia.pay.saas.manager.FyScreenManager;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.SystemNetConfigManager;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.NotifyMessage;
import com.talvatia.pay.saas.message.UpdateProductMessage;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ForegroundCallbacks;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMainPadActivity extends BaseActivity {

    protected static final String TAG = "MainActivity";
    /**
     * Delay between startup network rechecks: 3 * 1000L gives 3000 ms.
     */
    private static final long STARTUP_NETWORK_CHECK_INTERVAL = 3 * 1000L;

    protected Dialog updateProductDialog = null;
    /**
     * True when onCreate got a saved state; requestStartupKey passes its negation, so a recreated
     * activity calls getKeyByCheckNetwork with false.
     */
    private boolean isRecreate = false;
    /**
     * Set once a connection was found and the key request started; it is never reset, so later
     * rechecks cannot issue a second request.
     */
    private boolean startupKeyRequested = false;
    /**
     * Blocking offline dialog; null whenever dismissStartupNetworkDialog has run, so the next show
     * builds a fresh one.
     */
    private Dialog startupNetworkDialog;
    /**
     * Posted again on each offline check, so checking repeats until a connection is seen or the
     * request has started.
     */
    private final Runnable startupNetworkCheckRunnable = new Runnable() {
        @Override
        public void run() {
            checkStartupNetworkAndRequestKey();
        }
    };

    /**
     * On background it always calls setStop(true); on foreground it calls setStop(false) only for
     * desk projects, so other projects get no resume call here.
     */
    ForegroundCallbacks.Listener listener = new ForegroundCallbacks.Listener() {
        @Override
        public void onBecameForeground() {
            XLog.i("程序在前台运行");
            if (LMAppConfig.isDeskProject()) {
                DeskStateManager.getInstance().setStop(false);//程序回到前台时，恢复同步桌位
            }

        }

        @Override
        public void onBecameBackground() {
            XLog.i("程序在后台运行");
            DeskStateManager.getInstance().setStop(true);//程序在后台运行时，暂停同步桌位
        }
    };

    private ForegroundCallbacks foregroundCallbacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system rebuilt this activity from saved state rather than
        // starting it fresh.
        isRecreate = savedInstanceState != null;
        //初始化
        if (isImmersionBarEnabled()) initImmersionBar();
        //监听前后台切换
        foregroundCallbacks = ForegroundCallbacks.init(getApplication());
        // Paired with removeListener in onDestroy, which uses the same listener field.
        ForegroundCallbacks.get().addListener(listener);
        XLog.d("是否支持打印：" + LMAppConfig.IS_CALLPAY + ",mani:" + Build.MANUFACTURER + ",model:" + Build.MODEL);
        // Recomputed on every create, so the global flag follows whether that package is installed
        // at this moment.
        if (AppUtils.isAppInstalled(this, "com.talvatia.pay.fzgpos")) {
            LMAppConfig.IS_INSTALLFZG = true;
        } else {
            LMAppConfig.IS_INSTALLFZG = false;
        }
        XLog.d("是否安装了富掌柜：" + LMAppConfig.IS_INSTALLFZG);

        setContentView(R.layout.activity_main_pad);
        ViewHelps.getScreen(this);
    }

    TextView tvShopName;

    @Override
    protected void initViews() {
        tvShopName = findViewById(R.id.tvShopName);
        appInit();
        // checkStartupNetworkAndRequestKey and the print listener dereference handler, so
        // initViews must run before initPageData and onResume reach them.
        handler = new Handler();
    }

    /**
     * One listener on the shared DownloadManager; each callback ignores a null bean and any other
     * download id, and forwards only the update download to ApkUpdateManager.
     */
    protected void appInit() {
        DownloadManager.getInstance().init(getApplicationContext());
        DownloadManager.getInstance().setOnDownloadListener(new OnDownloadListener() {
            @Override
            public void onDownloadStart(DownloadManager.DownloadBean bean) {
                if (bean == null) return;
                if ("fyPadVersion2018".equals(bean.getDownloadId())) {
                    ApkUpdateManager.getInstance().apkInitADownload();
                }
            }

            @Override
            public void onDownloadProgress(DownloadManager.DownloadBean bean, long totalSize, long progressSize) {
                if (bean == null) return;
                if ("fyPadVersion2018".equals(bean.getDownloadId())) {
                    ApkUpdateManager.getInstance().apkDownloadProgress(totalSize, progressSize);
                }
            }

            @Override
            public void onDownloadEnd(DownloadManager.DownloadBean bean, boolean success, String tip) {
                if (bean == null) return;
                if ("fyPadVersion2018".equals(bean.getDownloadId())) {
                    // Joins directory and file name, e.g. dir "/d" and file "a.apk" give
                    // "/d/a.apk"; the path is passed even when success is false.
                    String apkPath = bean.getDirPath() + File.separator + bean.getFileName();
                    ApkUpdateManager.getInstance().apkDownloadDone(success, tip, apkPath);
                }
            }
        });
    }

    private Handler handler;

    @Override
    protected void initPageData() {
        super.initPageData();
        // After registration succeeds, the account is bound to padAppSn only when it is non-empty;
        // a failed registration is ignored.
        FyAbility.INSTANCE.registerAliPush(new FyCommonCallback() {
            @Override
            public void onSuccess(String result) {
                //注册成功后绑定账号
                if (!TextUtils.isEmpty(LMAppConfig.padAppSn)) {
                    FyAbility.INSTANCE.bindAccount(LMAppConfig.padAppSn);
                }
            }

            @Override
            public void onFailed(String error, String errorMsg) {

            }
        });

        OfflineUtils.initOffline();
        // Starts the startup gate; SSDeviceManager is initialised right after, whether or not the
        // network is up.
        checkStartupNetworkAndRequestKey();
        SSDeviceManager.getInstance().init(getApplicationContext());
    }

    /**
     * Returns at once if the key was already requested. While offline it shows the dialog and
     * replaces any queued recheck with one 3 s later; removing first keeps a call from
     * initPageData and one from the runnable from stacking two timers. When online it marks the
     * request, cancels the recheck, closes the dialog and requests the key.
     */
    private void checkStartupNetworkAndRequestKey() {
        if (startupKeyRequested) {
            return;
        }

        if (!isStartupNetworkConnected()) {
            XLog.d("开机网络未连接，等待网络连接后初始化");
            showStartupNetworkDialog();
            handler.removeCallbacks(startupNetworkCheckRunnable);
            handler.postDelayed(startupNetworkCheckRunnable, STARTUP_NETWORK_CHECK_INTERVAL);
            return;
        }

        // The flag is set before the request, so any later call returns at the first check.
        startupKeyRequested = true;
        handler.removeCallbacks(startupNetworkCheckRunnable);
        dismissStartupNetworkDialog();
        requestStartupKey();
    }

    /**
     * Skips when the activity is finishing or the dialog is already up, so repeated rechecks reuse
     * one dialog. It cannot be cancelled; its only button exits the whole app.
     */
    private void showStartupNetworkDialog() {
        if (isFinishing()) {
            return;
        }
        if (startupNetworkDialog != null && startupNetworkDialog.isShowing()) {
            return;
        }

        startupNetworkDialog = new Dialog(getActivity(), R.style.Dialog);
        startupNetworkDialog.setContentView(R.layout.dialog_startup_network);
        startupNetworkDialog.setCancelable(false);
        startupNetworkDialog.setCanceledOnTouchOutside(false);
        TextView exit = startupNetworkDialog.findViewById(R.id.tv_startup_network_exit);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().exitApp();
            }
        });
        startupNetworkDialog.show();
    }

    private void dismissStartupNetworkDialog() {
        if (startupNetworkDialog == null) {
            return;
        }
        // Dismissing is wrapped because the dialog's window may already be gone; the reference is
        // cleared either way.
        try {
            if (startupNetworkDialog.isShowing()) {
                startupNetworkDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        startupNetworkDialog = null;
    }

    /**
     * Counts as connected only when an active network exists and is both available and connected;
     * a missing service or any exception counts as offline, which keeps the dialog and rechecks
     * going.
     */
    private boolean isStartupNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * On success it loads net config for desk and phone POS projects and picks a product sync: a
     * full update when no newest local product exists, else a delayed sync. It then starts
     * notifications, stores cashier id and business model, refreshes desks and syncs shop info,
     * ignoring that result. On failure it shows the server text in a dialog whose one button exits
     * the app, with a toast of the message if the dialog cannot be built.
     */
    private void requestStartupKey() {
        UserLoginManager.getInstance().getKeyByCheckNetwork(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    if (LMAppConfig.isDeskProject() || LMAppConfig.isPhonePosProject()) {
                        SystemNetConfigManager.getIntance().loadConfig(null);
                    }
                    if (SqliteProductManager.getInstance().getNewProduct() == null) {
                        updateAllProduct();//更新所有商品
                    } else {
                        ProductSyncManager.getInstance().delayedUpdateProduct();//更新所有商品
                    }
                    CustomApplicaiton.applicaiton.startNotification();
                    UserModel userModel = LoginCtrl.getInstance().getUserModel();
                    // A null user model or a failing setter is caught here, so desk refresh and
                    // shop sync still run.
                    try {
                        SqliteProductManager.getInstance().setCashierId(userModel.getCashierId());
                        SqliteProductManager.getInstance().setBusiModel(userModel.getBusiModel());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DeskStateManager.getInstance().waitRefreshAllDesk();//刷新桌位
                    DeskStateManager.getInstance().calcDeskList();
                    DataManager.getInstance().syncShopInfo(false, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus httpStatus) {
                        }
                    });
                } else {
                    try {
                        CommomDialog commomDialog = new CommomDialog(getActivity(), httpStatus.obj);
                        commomDialog.setPositiveButton(null)
                                .setNegativeButton(getResources().getString(R.string.confirm))
                                .setListener(new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        ActivityManager.getInstance().exitApp();
                                    }
                                });
                        commomDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        toast(httpStatus.msg);
                    }
                }
            }
        }, !isRecreate);
    }

    @Override
    public void onEventMainThread(BaseMessage msg) {
        super.onEventMainThread(msg);
        // Each case casts msg to the subclass its type posts; a type posted with a different class
        // would throw ClassCastException.
        switch (msg.what) {
            case MessageType.REQUEST_UPDATE_ALL_PRODUCT://更新商品
                // The message is kept even when this activity is not in front; onResume calls
                // alertAllUpate, which shows the prompt later.
                updateProductMessage = (UpdateProductMessage) msg;
                if (equals(ActivityManager.getInstance().getCurrentActivity())) {
                    alertAllUpate();
                }
                break;
            // Shown as a successful pay-result float window; if that throws, the same text is
            // toasted instead.
            case MessageType.TOP_NOTIFY_MESSAGE: {
                NotifyMessage notifyMessage = (NotifyMessage) msg;
                try {
                    OrderPayResultModel pModel = new OrderPayResultModel();
                    pModel.isSuccess = true;
                    pModel.des = notifyMessage.message;
                    FloatWindowManager.getInstance().showOrderPayResult(pModel);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppInfoUtils.toast(notifyMessage.message);
                }
                break;
            }
            // Confirming the no-paper dialog runs the ticket task again with the print bean
            // carried by the message.
            case MessageType.NO_PAPER_LOCAL: {//打印机缺纸
                ModelMessage<TicketPrintBean> modelMessage = (ModelMessage<TicketPrintBean>) msg;
                DialogUtils.showNopaperDialog(BaseMainPadActivity.this, new NopaperDialog.OnSubitListener() {
                    @Override
                    public void onConfirm() {
                        SSDeviceManager.getInstance().getTicketTask().execute(modelMessage.model);
                    }
                });
                break;
            }
        }
    }

    private UpdateProductMessage updateProductMessage;

    @Override
    protected void onResume() {
        super.onResume();
        // Shows a product-update prompt whose message arrived while another screen was current.
        alertAllUpate();
        // Set on every resume on the shared ticket task.
        SSDeviceManager.getInstance().getTicketTask().setOnPrintListener(new OnPrintListener() {
            @Override
            public void onPrintResult(int code, String msg) {
                // A non-zero code is a print failure; it is toasted only when logged in and
                // IS_CALLPAY is set.
                if (code != 0) {
                    if (LoginCtrl.getInstance().isLogin() && LMAppConfig.IS_CALLPAY) {
                        toast(msg);
                    }
                }
            }

            @Override
            public void onPrintResult(boolean hasSuccess, TicketPrintBean printerBean) {
                // After 500 ms it posts NO_PAPER_LOCAL with this bean, which onEventMainThread
                // turns into the no-paper dialog; hasSuccess is not read here.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(
                                new ModelMessage<>(MessageType.NO_PAPER_LOCAL, printerBean));
                    }
                }, 500);
            }
        });
    }

    /**
     * 询问是否更新商品
     */
    protected void alertAllUpate() {
        // Three guards: a pending message, no prompt already open, since an event and onResume can
        // both call this, and no product sync running. The click handler clears the dialog
        // reference before updating, so a later message can prompt again.
        if (updateProductMessage != null && updateProductDialog == null && !ProductSyncManager.getInstance().isSync()) {
            updateProductDialog = DialogUtils.showAlert(this, I18nUtils.getString(R.string.dang_qian_men_dian_you_shang_pin_shu_ju_fa_sheng_bian_hua_xin_zeng_ashan_chu_axiu_gai_deng_dqing_li_ji_geng_xin_entong_bu_ke_neng_xu_yao_yisanfen_zhong_dqing_nai_xin_deng_dai), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateProductDialog = null;
                    updateAllProduct();//更新所有商品
                }
            });
        }
    }

    /**
     * 更新商品
     */
    protected void updateAllProduct() {

        // The callback clears the pending message and empties the cart whatever success is, so the
        // prompt will not come back for this message.
        DialogUtils.updateProduct(BaseMainPadActivity.this, true, new Callback() {
            @Override
            public void onCallback(boolean success, String msg, Object object) {
                updateProductMessage = null;
                ShopCartManager.getInstance().clearProducts();
            }
        });
    }

    public static final String SERVICE_PAK = "com.fuioupay.deviceservice";
    public static final String LANDI_A3_POS = "APOS A3";

    public static final String COMPANY_LANDI = "LANDI";
    public static final String COMPANY_SUNMI = "SUNMI";

    /**
     * The handler may be null if initViews never ran. Cancelling the recheck and dismissing the
     * dialog stop a queued check from showing a dialog on a destroyed activity, and the device and
     * screen managers exit before super runs.
     */
    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(startupNetworkCheckRunnable);
        }
        dismissStartupNetworkDialog();
        ForegroundCallbacks.get().removeListener(listener);
        SSDeviceManager.getInstance().exit();
        FyScreenManager.getInstance().exit();
        XLog.i("程序退出");
        super.onDestroy();
    }


    @Override
    protected boolean onBackAction() {
        onExitPrompt();//back键提示退出
        return false;
    }


    @Override
    protected boolean isMainActivity() {
        return true;
    }
}
