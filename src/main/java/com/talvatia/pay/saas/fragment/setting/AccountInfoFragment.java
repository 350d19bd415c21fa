/*
 * Shows the logged-in user's shop, cashier, address, opening hours and terminal serials, and
 * offers three actions: a chained sync, logout, and rebinding the terminal serial. initView binds
 * the views, fills them through initData and only then attaches listeners, so the texts are filled
 * before any click arrives. The changeSN flag read in initData decides whether a tap on the bind
 * row does anything. Sync runs product, desk-area and shop-info reloads one after another under
 * one loading dialog. Logout asks for confirmation, and a checkbox in that dialog decides whether
 * local product data is wiped.
 */
package com.talvatia.pay.saas.fragment.setting;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.fragment.BindCasherFragment;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.LogoutMessage;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.utils.DoubleUtils;

import org.greenrobot.eventbus.EventBus;

public class AccountInfoFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_account_info;
    }

    private TextView tv_shop_name;
    private TextView tv_cashier_name;
    private TextView tv_address;
    private TextView tv_open_house_time;
    private RelativeLayout rl_setting_bind;
    private ImageView img_setting_bind;
    private TextView tv_appsn;
    private TextView tv_pad_appsn;
    private TextView tv_term_name;
    private Button bt_accout_info_sync;
    private Button bt_accout_info_log_off;
    /**
     * Copy of the "changeShopAppsn" preference, re-read on every initData call; while false the
     * bind row stays clickable but onClick ignores it.
     */
    private boolean changeSN = false;

    @Override
    protected void initView() {
        tv_shop_name = (TextView) findViewById(R.id.tv_shop_name);
        tv_cashier_name = (TextView) findViewById(R.id.tv_cashier_name);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_open_house_time = (TextView) findViewById(R.id.tv_open_house_time);
        rl_setting_bind = (RelativeLayout) findViewById(R.id.rl_setting_bind);
        img_setting_bind = (ImageView) findViewById(R.id.img_setting_bind);
        tv_appsn = (TextView) findViewById(R.id.tv_appsn);
        tv_pad_appsn = (TextView) findViewById(R.id.tv_pad_appsn);
        tv_term_name = (TextView) findViewById(R.id.tv_term_name);
        bt_accout_info_sync = (Button) findViewById(R.id.bt_accout_info_sync);
        bt_accout_info_log_off = (Button) findViewById(R.id.bt_accout_info_log_off);
        initData();
        setListener();
    }

    private void setListener() {
        bt_accout_info_sync.setOnClickListener(this);
        bt_accout_info_log_off.setOnClickListener(this);
        rl_setting_bind.setOnClickListener(this);
    }

    private void initData() {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // Without a user model the texts keep their layout defaults and changeSN keeps its
        // previous value, false on first load, so binding stays disabled.
        if (userModel == null) {
            Log.d("userModel", "userModel is null");
            return;
        }
        // The shop name gets a second line with the business-mode label in brackets, taken from
        // ConstHelps.getBusiStr for the model's business mode.
        tv_shop_name.setText(userModel.getShopName() + "\n【" + ConstHelps.getBusiStr(userModel.getBusiModel()) + "】");
        tv_cashier_name.setText(userModel.getCashierId());
        tv_address.setText(userModel.getAddress());
        tv_open_house_time.setText(userModel.openHours());
        tv_appsn.setText(userModel.getAppSn());
        tv_term_name.setText(userModel.getTermId());
        // The pad serial comes from the static app config, not from the user model like the other
        // fields.
        tv_pad_appsn.setText(LMAppConfig.padAppSn);

        // A missing preference reads as false, which hides the bind icon.
        changeSN = SharedPreferencesUtil.get("changeShopAppsn", false);
        if (changeSN) {
            img_setting_bind.setVisibility(View.VISIBLE);
        } else {
            img_setting_bind.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Quick repeated taps are dropped before anything runs, including the base class click
        // handling.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_accout_info_log_off: {
                ///退出登录
                DialogUtils.showCommonDialog(ActivityManager.getInstance().getCurrentActivity(), I18nUtils.getString(R.string.que_ren_tui_chu_dang_qian_zhang_hao_j), I18nUtils.getString(R.string.confirm), I18nUtils.getString(R.string.cancel), I18nUtils.getString(R.string.qing_chu_ben_di_suo_you_shang_pin_shu_ju), new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // The dialog closes on either button, but only confirm goes on to log out.
                        dialog.dismiss();
                        if (!confirm) return;

                        // The cast assumes the dialog passed back is the CommomDialog built by
                        // showCommonDialog; its checkbox state becomes the isClean flag.
                        CommomDialog comdialog = (CommomDialog) dialog;
                        boolean clean = comdialog.isCheckBoxChecked();
                        logout(clean);
                    }
                });
                break;
            }
            case R.id.bt_accout_info_sync: {
                syncShopInfo();
                break;
            }

            case R.id.rl_setting_bind: {
                if (changeSN) {
                    showBindAppsn();
                }
                break;
            }
        }
    }

    //同步商品
    void syncProduct() {
        // Returns silently when the fragment is detached, since the steps below need the host
        // activity.
        if (!isAdded()) return;
        // While a product sync is already running, only a toast is shown and nothing new starts.
        if (ProductSyncManager.getInstance().isSync()) {
            toast(I18nUtils.getString(R.string.toast_product_is_sync));
            return;
        }
        // The callback ignores its success flag, so desk and shop-info syncs follow whether or not
        // the product update worked.
        DialogUtils.updateProduct(getMainActivity(), true, new Callback() {
            @Override
            public void onCallback(boolean success, String msg, Object data) {
                ActivityManager.getInstance().showDialog();
                //同步桌台
                DataManager.getInstance().loadDeskArea(true, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        if (httpStatus.success) {
                            DeskStateManager.getInstance().refreshAllDesk(false);
                        } else {
                            ActivityManager.getInstance().handleHttpError(httpStatus);
                        }
                        //同步门市信息
                        DataManager.getInstance().syncShopInfo(false, true, new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus httpStatus) {
                                // Closes the dialog opened before the desk load, whatever this
                                // final status is.
                                ActivityManager.getInstance().dismissDialog();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Only delegates to syncProduct, whose chain already ends with the shop-info sync.
     */
    void syncShopInfo() {
        syncProduct();
    }

    private void logout(final boolean isClean) {
        // The server logout callback is empty, and the steps below run at once without waiting for
        // its reply.
        DataManager.getInstance().logout(new OnDataListener<CashierShiftStatisticsModel>() {
            @Override
            public void callBack(HttpStatus<CashierShiftStatisticsModel> httpStatus) {
            }
        });
        // LoginActivity opens with the clean flag, the host activity finishes, a LogoutMessage is
        // broadcast, and the login flag is cleared and saved.
        LoginActivity.toThere(getContext(), isClean);
        getActivity().finish();
        EventBus.getDefault().post(new LogoutMessage());
        LoginCtrl.getInstance().setLogin(false);
        LoginCtrl.getInstance().saveUserInfo();
        // 退出登录，清除本地数据
        SharedPreferencesUtil.remove("mainCurrentDesk");
        if (isClean) {
            ProductSyncManager.getInstance().clearData();
        }
        SqliteProductManager.getInstance().clearDeskData();
        SqliteProductManager.getInstance().clearOtherData();
        SqliteProductManager.getInstance().clearPrintData();
    }

    //绑定pos
    private void showBindAppsn() {
        // The model read here is the same instance the listener updates later, so the new serial
        // lands on the current user.
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        BindCasherFragment fragment = BindCasherFragment.Companion.newInstance(userModel.getShopId(), userModel.getCashierId(), userModel.getAppSn(), userModel.getShopAppSn());
        fragment.showNow(getChildFragmentManager(), "bind_appSn");
        // After a bind, the serial is saved with the user info, the application re-initialises its
        // serial, and initData redraws the texts and re-reads changeSN.
        fragment.setListener(new BindCasherFragment.BindSnListener() {
            @Override
            public void bindCashierSn(String appSn) {
                userModel.setAppSn(appSn);
                LoginCtrl.getInstance().setUserModel(userModel);
                LoginCtrl.getInstance().saveUserInfo();
                CustomApplicaiton.applicaiton.initAppSn();
                initData();
            }
        });
    }
}
