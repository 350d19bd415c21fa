/*
 * Keeps the process-wide login state and the current user's profile, saving the profile as JSON
 * under "UserInfo" in shared preferences and copying merchant, shop and app serial values into
 * LMAppConfig's static fields. The single instance restores any saved profile when first created,
 * and getUserModel reloads it whenever the state says logged in but the user or a copied config
 * value is missing. setLogin(false) is the logout path: it turns off sync in the order, MQTT and
 * print managers, wipes the in-memory user and caches, blanks the saved profile and disconnects
 * MQTT. shopSyncSuccess copies business flags and the country from the loaded user into
 * SettingConst and applies country defaults.
 */
package com.talvatia.pay.saas.login;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.manager.AppSettingManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.PrintMakeupManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.mqtt.MqttMakeupManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.CountryPhoneUtils;
import com.talvatia.pay.saas.utils.Logger;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.google.gson.Gson;

public class LoginCtrl {

    /**
     * Created lazily under the class lock in getInstance, which also runs loadUserInfo once, so
     * the first caller already sees a saved session.
     */
    private static LoginCtrl instance = null;
    /** 是否登录 */
    private boolean login = false;
    /** 用户信息 */
    private UserModel userModel = new UserModel();

    /**
     * Cached copy of the "productPicVersion" preference; null means it has not been read yet.
     */
    private String productPicVersion;

    public static synchronized LoginCtrl getInstance() {
        if (instance == null) {
            instance = new LoginCtrl();
            instance.loadUserInfo();
        }
        return instance;
    }

    // ********************************************************************* //
    // ************************************* 登录 ************************ //
    // ********************************************************************* //
    /** 是否登录 */
    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
        // The three managers' sync flags follow the login state both ways, so logging in turns
        // background sync on and logging out turns it off.
        OrderManager.getInstance().setEnableSync(login);
        MqttMakeupManager.getInstance().setEnableSync(login);
        PrintMakeupManager.getInstance().setEnableSync(login);
        if (!login) {
            if (userModel != null) {
                // The fields are cleared on the object itself, so any other code holding this same
                // UserModel sees them emptied too.
                userModel.setMchntCd(null);
                userModel.setCashierId(null);
                userModel.setPhone("");
                userModel.setQrcodeUrl("");
                LMAppConfig.mchntCd = null;
                LMAppConfig.shopId = null;
                DataManager.getInstance().clearPayTypes();
                DataManager.getInstance().getStockOrderList().clear();
                SqliteProductManager.getInstance().clearCache();
                // From here userModel stays null until setUserModel or loadUserInfo supplies a new
                // one, so callers must handle a null user after logout.
                userModel = null;
                LMAppConfig.resetUrlInfo();
            }
            // Gson parses an empty string to null, so the next loadUserInfo finds no user and
            // reports logged out.
            SharedPreferencesUtil.put("UserInfo", "");
            SharedPreferencesUtil.remove("jpCartCollapsed");
            MQTTManager.getInstance().disconnect();
            CustomApplicaiton.applicaiton.stopNotification();
        }
    }

    // ********************************************************************* //
    // ************************************* 用户信息 ******************** //
    // ********************************************************************* //
    /** 获取用户信息 */
    public UserModel getUserModel() {
        // A reload is only tried while logged in; when logged out the field is returned as is,
        // possibly null.
        if (isLogin()) {
            // 登录状态下
            if (userModel == null || LMAppConfig.shopId == null
                || TextUtils.isEmpty(LMAppConfig.padAppSn) || LMAppConfig.shopId == null
                || TextUtils.isEmpty(LMAppConfig.appSn)) {
                Logger.d("登录状态下，用户信息/shopId/mchntCd/app 为空，重新加载本地用户信息进行初始化");
                // padAppSn is refilled from the device UUID before the reload, because
                // loadUserInfo does not set it.
                LMAppConfig.padAppSn = AppInfoUtils.getDeviceUUID(
                    CustomApplicaiton.applicaiton);
                loadUserInfo();
            }
        }
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    /**
     * Does nothing without a user; the logo is also saved on its own key so getMntLogo can read it
     * without parsing the profile.
     */
    public void saveUserInfo() {
        if (userModel != null) {
            SharedPreferencesUtil.put("UserInfo", GsonUtils.toJson(userModel));
            SharedPreferencesUtil.put("mntLogo", userModel.getMerLogo());
            SettingConst.diningTime = userModel.getDiningTime();
        }
    }

    public void shopSyncSuccess() {

        // There is no null check, so this must run only after a user has been loaded or set.
        SettingConst.isNewGasBusi = userModel.isBusiNewGas();
        SettingConst.isGasBusi = userModel.isBusiGas();
        SettingConst.isBarBusi = userModel.isBarBusi();
        SettingConst.isHeavyBusi = userModel.isHeavyBusi();
        // Only an exact "JP" sets the flag; a null or any other country clears it.
        SettingConst.IS_JP_APP = "JP".equals(userModel.getCountry());
        XLog.d("当前国家 = " +
            (SettingConst.IS_JP_APP ? "日本" : userModel.getCountry()));
        updateDefaultPhoneArea(userModel.getCountry());
        AppSettingManager.getInstance().applyCountryDefaultSetting();
        LMAppConfig.loadCountryUi();
    }

    /** 更新默认手机区号 */
    private void updateDefaultPhoneArea(String country) {
        String phoneArea = CountryPhoneUtils.getPhoneAreaByCountry(country);
        if (TextUtils.isEmpty(phoneArea)) {
            XLog.d("根据国家更新默认手机区号失败 country=" + country);
            return;
        }
        // With nothing stored, the default "86" is compared, so a lookup of "81" writes "81",
        // while a lookup of "86" writes nothing.
        String oldPhoneArea = SharedPreferencesUtil.get("phone_area_default", "86");
        if (!phoneArea.equals(oldPhoneArea)) {
            SharedPreferencesUtil.put("phone_area_default", phoneArea);
            XLog.d("根据国家更新默认手机区号 country=" + country
                + " phoneArea=" + phoneArea
                + " oldPhoneArea=" + oldPhoneArea);
        }
    }

    /** 获取商家logo */
    public String getMntLogo() {
        return SharedPreferencesUtil.get("mntLogo", "");
    }

    private void loadUserInfo() {
        UserModel findUser = null;
        // A parse failure is only printed and leaves findUser null, which counts as logged out
        // below.
        try {
            String userJson = SharedPreferencesUtil.get("UserInfo", "");
            Gson gson = new Gson();
            findUser = gson.fromJson(userJson, UserModel.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // termId 为空的情况算未登录
        login = findUser != null && !TextUtils.isEmpty(findUser.getTermId());
        if (login) {
            userModel = findUser;
            LMAppConfig.mchntCd = userModel.getMchntCd();
            LMAppConfig.shopId = userModel.getShopId();
            // On pads the serial comes from the saved profile; on other devices it is read from
            // the device.
            if (LMAppConfig.IS_PAD) {
                LMAppConfig.appSn = userModel.getAppSn();
            } else {
                LMAppConfig.appSn = AppInfoUtils.getAppSN();
            }
            OrderManager.getInstance().setEnableSync(login);
            MqttMakeupManager.getInstance().setEnableSync(login);
        }
    }

    /** 获取商家货币符号 */
    public String getMoneySymbol() {
        // Called for its reload side effect; "¥" is the fallback when there is still no user.
        getUserModel();
        return userModel != null ? userModel.getMoneySymbol() : "¥";
    }

    public String getProductPicVersion() {
        // The preference is read once; later calls use the cache, which setProductPicVersion keeps
        // in step with storage.
        if (productPicVersion == null) {
            productPicVersion = SharedPreferencesUtil.get(
                "productPicVersion", "");
        }
        return productPicVersion;
    }

    public void setProductPicVersion(String productPicVersion) {
        this.productPicVersion = productPicVersion;
        SharedPreferencesUtil.put("productPicVersion", productPicVersion);
    }
}
