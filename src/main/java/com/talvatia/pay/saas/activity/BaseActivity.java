/*
 * Base activity for screens. On create it registers itself with ActivityManager as the current
 * activity, and it marks itself current again on resume. It keeps the screen on and full screen,
 * and owns one loading dialog that is created in initBaseView and dismissed on resume and destroy.
 * Key events go through dispatchKeyEvent, which marks the user active, drives the red-light
 * scanner on the APOS A8 focus key, and passes hardware key codes to InputScannerManager. Scan
 * results come back over EventBus as PosScannerCodeMessage and reach onScannerResult only while
 * the window has focus. Subclasses override hooks such as onScannerResult, onBackAction and
 * onPermissionsGranted.
 */
package com.talvatia.pay.saas.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.a8device.scanner.ScannerHelper;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.dialog.LoadDialog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.IdleAdCoordinator;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.message.PosScannerCodeMessage;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.translate.I18nUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 基类activity
 */
public abstract class BaseActivity extends FyBaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks, OnScannerListener {

    /**
     * Built from the runtime class, so log lines name the concrete subclass, not BaseActivity.
     */
    protected String TAG = this.getClass().getSimpleName(); //供所有子类打印log调用
    /**
     * Only takes effect when Build.MODEL is "APOS A8"; on other models the focus key is not
     * treated as a scan trigger.
     */
    protected boolean isSupportA8Scan = false;//是否支持A8扫码键
    protected boolean isOnCreate = false;
    /**
     * Stops a second startRedScan while one is active. It is cleared on focus-key release, on
     * pause and in deviceCallback.onError.
     */
    private boolean isScanning = false;
    /**
     * When true, key-down events from non-virtual devices are offered to InputScannerManager and
     * consumed if it handles them.
     */
    public boolean useScannerKey = false;
    private Handler handler = new Handler();
    public TitleBarView titleBarLayout;

    protected LoadDialog mProgressDialog;
    protected boolean isHideStatueBar = false;
    /**
     * Finishes the activity; nothing in this class attaches it to a view.
     */
    View.OnClickListener onBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };


    View reconnectLayout;
    /**
     * Always returns true here, whatever isNetwork is.
     */
    public boolean check(boolean isNetwork){
        return true;
    }
    /**
     * 检测参数
     */
    protected boolean checkValue(boolean isNetwork) {
        return true;
    }


    protected BaseActivity getActivity() {
        return BaseActivity.this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the full-screen bar flags are in place before the parent
        // builds the window.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        Log.d(TAG, this.getClass().getSimpleName() + " isTaskRoot=" + isTaskRoot());
        Log.d(TAG, this.getClass().getSimpleName() + " isMainActivity=" + isMainActivity());
        Log.d("Activity",  this.getClass().getSimpleName() + " onCreate");
        // Registers the activity and marks it current before super.onCreate; onDestroy removes it
        // again.
        ActivityManager.getInstance().addActivity(this);
        ActivityManager.getInstance().setCurrentActivity(this);
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }


    @Override
    protected void initBaseView() {
        super.initBaseView();
        // The title bar is optional. When the layout has it, its left button goes through
        // onBackAction, so the hardware back key and the on-screen back share one path.
        titleBarLayout=findViewById(R.id.include_title_bar_layout);
        if(titleBarLayout!=null){
            titleBarLayout.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackAction();
                }
            });
        }
        // The dialog exists only from here on. A showProgress or dismissProgress call made before
        // initBaseView hits a null dialog and ends in its catch block.
        mProgressDialog = new LoadDialog(this);
        if (mProgressDialog != null) {
            mProgressDialog.setMessage(I18nUtils.getString(R.string.requesting));
        }
        AppInfoUtils.setStickFullScreen(getWindow());
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if(titleBarLayout!=null){
            titleBarLayout.setTitle(title.toString());
        }
    }

    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if(titleBarLayout!=null){
            titleBarLayout.setTitle(getString(titleId));
        }
    }

    /**
     * Hides both the back icon and the back text of the title bar.
     */
    public void setBackHidde() {
        if(titleBarLayout!=null){
            titleBarLayout.setLeftBackViewVisible(View.GONE);
            titleBarLayout.setLeftTextViewVisible(View.GONE);
        }

    }

    public void toast(String msg) {
        XLog.d("toast msg = " + msg);
        AppInfoUtils.toast(msg);
    }

    /**
     * 检测权限，已授权则直接回调 onPermissionsGranted，否则申请权限
     *
     * @param perms
     * @param askDetail 申请权限时的提示
     * @param result_code
     */
    public void appRequestPermissions(String[] perms, String askDetail, int result_code) {
        //检测权限
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // When any permission is missing, EasyPermissions shows askDetail and later reports
            // through onRequestPermissionsResult. When all are held, onPermissionsGranted runs at
            // once with the same code and the whole perms array as a list.
            EasyPermissions.requestPermissions(this, askDetail, result_code, perms);
        } else {
            //已经授权
            onPermissionsGranted(result_code, Arrays.asList(perms));
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only permanently denied permissions are logged; there is no user-facing response here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            XLog.i(" onPermissionsDenied  用户拒绝权限授权 : " + perms);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        XLog.i("Activity" + getClass().getSimpleName() + " onResume");
        // Paired with onPagePaused in onPause so the idle coordinator knows which page is in
        // front.
        IdleAdCoordinator.getInstance().onPageResumed(this);
        MobclickAgent.onResume(this);
        hideStatueBar();
        // reconnectLayout is never assigned in this class. When a subclass sets it, it shows while
        // the network is down.
        if (reconnectLayout != null) {
            reconnectLayout.setVisibility(CustomApplicaiton.applicaiton.isNetworkConnect() ? View.GONE : View.VISIBLE);
        }
        ActivityManager.getInstance().setCurrentActivity(this);
        //每次切回来都要贴顶
        AppInfoUtils.setStickFullScreen(getWindow());
        //避免加载弹框还存在
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            dismissProgress();
        }
        // The clock check runs 5000 ms after every resume, on mRootView from the parent class.
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkTimeError();
            }
        },5000);

    }

    /**
     * Sets the target time zone from the logged-in user's model, or null when no one is logged in.
     * It then shows the time-setting dialog if TimeZoneUtils reports a non-empty error string and
     * dismisses it otherwise, so each call leaves that dialog matching the current check.
     */
    public void checkTimeError() {
        if (LoginCtrl.getInstance().getUserModel() != null) {
            TimeZoneUtils.setTargetTimeZoneVal(LoginCtrl.getInstance().getUserModel().getTimeZoneVal());
        } else {
            TimeZoneUtils.setTargetTimeZoneVal(null);
        }
        if (!TextUtils.isEmpty(TimeZoneUtils.getLocalTimeErrorStr())) {
            ActivityManager.getInstance().showSettingTime();
        } else {
            //关闭时间提示框
            ActivityManager.getInstance().dismissSettDialog();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        XLog.i("Activity" + getClass().getSimpleName() + " onPause");
        IdleAdCoordinator.getInstance().onPagePaused(this);
        MobclickAgent.onPause(this);
        // The scanner is stopped and dropped on pause. The next focus-key press fetches a new
        // helper through toStartA8RedScan.
        if (scannerHelper != null) {
            scannerHelper.stop();
        }
        scannerHelper = null;
        isScanning = false;
    }


    @Override
    protected void onDestroy() {
        XLog.i("Activity" + getClass().getSimpleName() + " onDestroy");
        ActivityManager.getInstance().removeActivity(this);
        // Dismissed before the field is nulled. After this, any showProgress call throws inside
        // its try block and is ignored.
        dismissProgress();
        mProgressDialog = null;
        super.onDestroy();

    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage event) {
        // A scan message can reach every subscribed activity in the stack. The focus check lets
        // only the activity whose window has focus act on it.
        switch (event.what) {
            case MessageType.A8_BAR_CODE_SCANNER:
                //扫码结果
                if (!mTheActivityFocus) return;
                // Events of this type are expected to be PosScannerCodeMessage; an empty barCode
                // is dropped before onScannerResult.
                PosScannerCodeMessage scaner = (PosScannerCodeMessage) event;
                if (TextUtils.isEmpty(scaner.barCode)) return;
                XLog.i(getClass().getSimpleName() + "  SCAN_CODE_CONTINUOUS A8扫码 : " + scaner.barCode);
                onScannerResult(scaner.barCode);
                break;
            case MessageType.LANGUAGE_CHANGE:
                // recreate runs attachBaseContext again, which applies the newly chosen locale.
                recreate();
                break;
        }
    }

    @Override
    public void onScannerResult(String barCode) {
    }

    /**
     * A null msg falls back to the "requesting" string. Any exception, such as a null dialog, is
     * ignored.
     */
    public void showProgress(String msg) {

        try {
            if (msg == null) {
                msg = I18nUtils.getString(R.string.requesting);
            }
            mProgressDialog.setMessage(msg);
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the dialog with whatever message was last set on it.
     */
    public void showProgress() {
        try {
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The cancelable flag set here stays on the shared dialog for later shows until another call
     * changes it.
     */
    public void showProgress(String msg, boolean cancelAble) {
        try {
            if (msg == null) {
                msg = I18nUtils.getString(R.string.requesting);
            }
            mProgressDialog.setMessage(msg);
            mProgressDialog.setCanCancel(cancelAble);
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the other overloads, an empty string is also replaced, and the default text is
     * qing_qiu_zhong_2. The dismiss listener stays on the shared dialog until another call
     * replaces it.
     */
    public void showProgress(String msg, boolean cancelAble, DialogInterface.OnDismissListener onDismissListener) {
        try {
            if (msg == null || msg.length() < 1) {
                msg = I18nUtils.getString(R.string.qing_qiu_zhong_2);
            }
            mProgressDialog.setMessage(msg);
            mProgressDialog.setCanCancel(cancelAble);
            mProgressDialog.setOnDismissListener(onDismissListener);
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called from onResume and onDestroy; any failure, including a null dialog, is ignored.
     */
    public void dismissProgress() {
        try {
            mProgressDialog.dismiss();
        } catch (Exception e) {
        }
    }



    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * "_model" and "_openDesk" are added only when serializable is non-null; getModel reads
     * "_model" back.
     */
    public void startActivity(Class<?> cls, Serializable serializable, boolean openDesk) {
        Intent intent = new Intent(this, cls);
        if (serializable != null) {
            intent.putExtra("_model", serializable);
            intent.putExtra("_openDesk", openDesk);
        }
        startActivity(intent);
    }

    /**
     * "_isFastIn" is always added, even when serializable is null.
     */
    public void startActivity(Class<?> cls, Serializable serializable, boolean openDesk, boolean isFastIn) {
        Intent intent = new Intent(this, cls);
        if (serializable != null) {
            intent.putExtra("_model", serializable);
            intent.putExtra("_openDesk", openDesk);
        }
        intent.putExtra("_isFastIn", isFastIn);
        startActivity(intent);
    }

    /**
     * The String and int overloads write the same "_index" key with different types, so the
     * receiver must read it with the matching getter.
     */
    public void startActivity(Class<?> cls, String index) {
        Intent intent = new Intent(this, cls);
        if (index != null) {
            intent.putExtra("_index", index);
        }
        startActivity(intent);
    }

    public void startActivity(Class<?> cls, int index) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("_index", index);
        startActivity(intent);
    }

    public Serializable getModel() {
        return getIntent().getSerializableExtra("_model");
    }

    /**
     * No starter in this class writes "_remark", so this is null unless the launching Intent set
     * it.
     */
    public String getRemark() {
        return getIntent().getStringExtra("_remark");
    }

    /**
     * 检查是否登录
     */
    public boolean login() {
        if (!LoginCtrl.getInstance().isLogin()) {
            return false;// 尚未登录
        }
        return true;
    }

    /**
     * A8键盘扫描
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key-down marks the user active, including keys that the scanner code below
        // consumes.
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            IdleAdCoordinator.getInstance().markUserActive();
        }
        // On an A8 this clears the InputScannerManager listener on each key event. Holding the
        // focus key scans: down starts the red scan, up stops it. The event still goes on to the
        // rest of the method.
        if (Build.MODEL.equalsIgnoreCase("APOS A8") && isSupportA8Scan) {
            InputScannerManager.getInstance().setOnScannerListener(null);
            if (event.getKeyCode() == KeyEvent.KEYCODE_FOCUS) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    toStartA8RedScan();
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    toStopA8RedScan();
                }
            }
        }
        // Skipping null and virtual devices leaves soft-keyboard and injected keys alone.
        // Returning true consumes the key so it does not reach the focused view.
        if (useScannerKey && event.getDevice() != null && !event.getDevice().isVirtual() && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (InputScannerManager.getInstance().handleKeyCode(event.getKeyCode())) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    protected boolean mTheActivityFocus = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Also gates scan results in onEventMainThread; an activity without window focus ignores
        // them.
        mTheActivityFocus = hasFocus;
        AppInfoUtils.setStickFullScreen(getWindow());
    }

    private void toStopA8RedScan() {
        isScanning = false;
        if (scannerHelper != null) {
            scannerHelper.stop();
        }
    }

    ScannerHelper scannerHelper;
    /**
     * onResult posts the scanned text on EventBus, which brings it back to onEventMainThread on
     * the main thread.
     */
    DeviceCallback<String> deviceCallback = new DeviceCallback<String>() {
        @Override
        public void onResult(String str) {
            Log.i(TAG, " str " + str);
            EventBus.getDefault().post(new PosScannerCodeMessage(str));
        }

        @Override
        public void onError(int errorCode, String msg) {
            isScanning = false;
            // Only this error code releases and drops the helper, so the next press gets a new
            // one. Other errors just clear isScanning and are logged.
            if (errorCode == 5469) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qi_dong_sao_ma_qi_shi_bai_dqing_ermiao_hou_zai_shi_yong_ii));//"启动扫码器失败，请{0}s后再使用:";
                scannerHelper.release();
                scannerHelper = null;
                toStopA8RedScan();
            }
            Log.i(TAG, " errorCode : " + errorCode + " :   " + msg);
        }
    };

    private void toStartA8RedScan() {
        // The device is locked on every start; in this class only onExitPrompt unlocks it.
        DeviceManager.getInstance().lockDevice();
        // If no helper is returned nothing happens. If a scan is already running, the method
        // returns before starting another, though the helper reference is still replaced.
        scannerHelper = DeviceManager.getInstance().getScannerHelper(3);
        if (scannerHelper != null) {
            if (isScanning) {
                return;
            }
            scannerHelper.startRedScan(deviceCallback);
            isScanning = true;
        }
    }

    protected boolean isMainActivity() {
        return false;
    }

    /**
     * 返回键交给 onBackAction 处理
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBackAction, whose return value decides whether the key is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return onBackAction();
        }

        return super.onKeyDown(keyCode, event);
    }

    protected boolean onBackAction() {
        finish();
        return true;
    }

    @Override
    public void finish() {
        // Every finish, including those from onBackAction and onBackListener, first leaves the
        // shopping-cart scene.
        ShopCartManager.getInstance().exitSceneType();
        super.finish();
    }


    private boolean mIsExit;

    /**
     * Exit needs two presses. The first shows a toast and sets mIsExit for 2000 ms. A second call
     * inside that window unlocks the device and exits the app. When IS_JP_APP is set, nothing
     * happens.
     */
    protected void onExitPrompt() {
        if (SettingConst.IS_JP_APP) return;


        if (mIsExit) {
            DeviceManager.getInstance().unLockDevice();
            ActivityManager.getInstance().exitApp();
        } else {
            toast(I18nUtils.getString(R.string.baseactivity_reclick_exit));
            mIsExit = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIsExit = false;
                }
            }, 2000);
        }
    }

    /**
     * 帮助提示
     */
    protected void helpToast() {
        toast(getResources().getString(R.string.help_toast));
    }

    protected boolean isActivityExist() {
        // getActivity returns this, so the result depends only on isFinishing.
        return getActivity() != null && !getActivity().isFinishing();
    }

    protected void initImmersionBar() {
        // The bars are hidden only in customer-order mode; otherwise the window is left as is.
        if (LMAppConfig.isCustomerOrder()) {
            // 全屏
            ImmersionBar.with(this).transparentBar().fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).init();
        }
    }
    private void hideStatueBar() {

    }

    /**
     * Defaults to true; returning false skips initImmersionBar in onCreate.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Reads the "pagePauseTime" timestamp, which this class never writes. If more than 300000 ms
     * have passed, it toasts, then after 500 ms opens OpenDeskPadActivity and removes the three
     * listed screens.
     */
    protected void checkBackgroundTime() {
        //上一次页面切到后台超过5分钟，就回到桌台页面
        try {
            long onPauseTime = SharedPreferencesUtil.get("pagePauseTime", 0l);
            XLog.d(" onPauseTime" + onPauseTime + " nowTime: " + System.currentTimeMillis());
            // A 0 stored value or a missing one (default 0l) never triggers a reset. Example:
            // pause stamp T and now T+301000 gives 301000 > 300000, so the reset runs.
            if (onPauseTime > 0 && (System.currentTimeMillis() - onPauseTime) > 5 * 60 * 1000) {
                ToastUtils.showShort(I18nUtils.getString(R.string.ye_mian_hou_tai_yun_xing_chao_guo_wufen_zhong_dyi_hui_dao_zhuo_tai_ye_mian));
                XLog.d("超过3分钟了重新加载数据");
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(OpenDeskPadActivity.class);
                        //删除其他子界面
                        ActivityManager.getInstance().removeActivity(PayOrderActivity.class);
                        ActivityManager.getInstance().removeActivity(ProductListPadActivity.class);
                        ActivityManager.getInstance().removeActivity(ProductGalleryActivity.class);
                    }
                }, 500);
            }
        } catch (Exception e) {
        } finally {
            // In finally, so the stamp is used once, whether the check passed, failed or threw.
            SharedPreferencesUtil.remove("pagePauseTime");
        }
    }

    // 应用设置中选择的语言
    @Override
    protected void attachBaseContext(Context newBase) {
        // When the saved language gives no locale, the context is attached unchanged.
        Locale locale = I18nUtils.getSettingLocale(newBase);
        if (locale != null) {
            super.attachBaseContext(I18nUtils.updateLocale(newBase, locale));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Touch and other interaction also count as activity, along with the key-down path in
        // dispatchKeyEvent.
        IdleAdCoordinator.getInstance().markUserActive();
    }

}
