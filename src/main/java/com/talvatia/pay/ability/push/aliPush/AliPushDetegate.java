/*
 * Drives Aliyun cloud push. initPush builds the SDK configuration and obtains the
 * CloudPushService, and registerAliPush registers the device, using flags that turn repeated or
 * overlapping calls into no-ops. A successful registration, or one rejected because the device is
 * already registered, installs ALiMsgIntentService as the receiver and then registers the vendor
 * channels once. bindAccount ties an account string to the device, skipping an account that is
 * already bound or is being bound. initPush must run first, because registerAliPush and
 * bindAccount do nothing while mPushService is null.
 */
package com.talvatia.pay.ability.push.aliPush;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.push.AliPushInitParams;
import com.talvatia.pay.ability.push.FyCommonCallback;
import com.talvatia.pay.ability.push.PushInitAction;

public class AliPushDetegate implements PushInitAction<AliPushInitParams> {

    private static final String TAG = "AliPushDetegate";
    /**
     * Set only from the register callbacks. Once true, later registerAliPush calls report success
     * at once without contacting the SDK.
     */
    boolean isRegisterSuccess = false;

    /**
     * 避免重复注册
     */
    private boolean isRegistering = false;

    /**
     * Assigned in initPush. hasInitPush and the early returns in registerAliPush and bindAccount
     * depend on whether it is null.
     */
    public CloudPushService mPushService; // 云推送服务

    /**
     * 只调用一次registerOEMChannel
     */
    private boolean hasRegisterOEMChannel = false;

    /**
     * 避免重复绑定同一个别名
     */
    private String boundAccount = "";

    /**
     * 避免出现 正在绑定设定的别名，又重复绑定一次的重复绑定
     */
    private String bindingAccount = "";
    /**
     * Kept from initPush because registration and vendor-channel setup run later and read the
     * context and keys from it.
     */
    private AliPushInitParams mParams;

    //错误码：已注册过的设备重复注册
    private static final String ERROR_ALREADY_REGISTERED = "PUSH_20110";

    @Override
    public boolean isRegisterSuccess() {
        return isRegisterSuccess;
    }

    @Override
    public boolean hasInitPush() {
        return mPushService != null;
    }

    /**
     * 初始化阿里云推送，未设置延迟注册时立即注册
     */
    @Override
    public void initPush(AliPushInitParams aliPushInitParams, FyCommonCallback callback) {

        // Null params return without calling the callback, so a caller waiting on it gets no
        // answer.
        if (aliPushInitParams == null) {

            return;
        }

        this.mParams = aliPushInitParams;
        // 30 * 1000 is 30000 milliseconds, the interval handed to the SDK for its looped channel
        // start.
        PushInitConfig pushInitConfig = new PushInitConfig.Builder()
                .application(aliPushInitParams.getApplicationCtx())
                .appKey(aliPushInitParams.getAppkey())
                .appSecret(aliPushInitParams.getAppSecret())
                .loopStartChannel(true)
                .loopInterval(30 * 1000)
                .build();
        PushServiceFactory.init(pushInitConfig);
        mPushService = PushServiceFactory.getCloudPushService();
        mPushService.setNotificationLargeIcon(BitmapFactory.decodeResource(aliPushInitParams.getApplicationCtx().getResources(), aliPushInitParams.getLagreIcon()));
        mPushService.setNotificationSmallIcon(aliPushInitParams.getSmallIcon());
        mPushService.setDebug(true);
        if (!aliPushInitParams.getDelayRegister()) {
            registerAliPush(callback);
        }
    }

    /**
     * 注册阿里云推送
     */
    @Override
    public void registerAliPush(FyCommonCallback callback) {

        if (mPushService == null) {
            return;
        }

        // The success check comes before the in-progress check, so once registration has
        // completed, a call always hears alreadyRegistered instead of being skipped.
        if (isRegisterSuccess) {
            XLog.d(TAG + "   推送  阿里云已注册，跳过重复注册");
            if (null != callback) {
                callback.onSuccess("alreadyRegistered");
            }
            return;
        }
        // A call made while registration is pending returns without using its callback, so only
        // the first caller's callback gets the result.
        if (isRegistering) {
            XLog.d(TAG + "   推送  阿里云正在注册，跳过重复注册");
            return;
        }
        isRegistering = true;
        mPushService.register(mParams.getApplicationCtx(), new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                XLog.i(TAG + "   推送  阿里云初始化成功");
                setIntentService();

                isRegistering = false;
                isRegisterSuccess = true;

                if (null != callback) {
                    callback.onSuccess(s);
                }
                registerOEMChannelOnce(mParams);
            }

            @Override
            public void onFailed(String s, String s1) {
                isRegistering = false;
                XLog.d(TAG + "   推送  init cloudchannel failed -- errorcode:" + s + " -- errorMessage:" + s1);
                // An already-registered error is handled like success: the same receiver is
                // installed, alreadyRegistered goes to the callback, and the vendor channels are
                // registered.
                if (ERROR_ALREADY_REGISTERED.equals(s)) {
                    setIntentService();

                    isRegisterSuccess = true;
                    XLog.d(TAG + "   推送  阿里云已注册，按注册成功处理");

                    if (null != callback) {
                        callback.onSuccess("alreadyRegistered");
                    }
                    registerOEMChannelOnce(mParams);
                } else {
                    isRegisterSuccess = false;
                    if (null != callback) {
                        // Other errors reach the callback as onSuccess with the string onFailed
                        // while mPushService is set; onFailed is passed on only when the field is
                        // null. isRegisterSuccess stays false, so a later call tries to register
                        // again.
                        if (mPushService == null) {
                            callback.onFailed(s, s1);
                        } else {
                            XLog.d(TAG + "init cloudchannel failed,mPushService不为空，可尝试订阅");
                            callback.onSuccess("onFailed");
                        }
                    }
                }
            }
        });
    }

    /**
     * 只调用一次registerOEMChannel
     */
    private void registerOEMChannelOnce(AliPushInitParams mParams) {
        if (hasRegisterOEMChannel) {
            return;
        }
        // The flag is set before registering, so the vendor channels are attempted once per
        // instance even when some of them return false.
        hasRegisterOEMChannel = true;
        registerOEMChannel(mParams);
    }

    /**
     * 推送的厂商通道
     **/
    private void registerOEMChannel(AliPushInitParams mParams) {
        if (mParams == null) return;

        // MiPushRegister, MeizuRegister and OppoRegister run only when both values of their pair
        // are non-empty, while HuaWeiRegister and VivoRegister need only the context. A skipped
        // channel keeps false here, so the log shows the same value for skipped and failed
        // channels.
        boolean hasMiRegistered = false, hasMeizuRegistered = false, hasOppoRegistered = false;

        if (mParams.getMiIdAndKey() != null) {
            if (!TextUtils.isEmpty(mParams.getMiIdAndKey().getFirst()) && !TextUtils.isEmpty(mParams.getMiIdAndKey().getSecond())) {
                hasMiRegistered = MiPushRegister.register(mParams.getApplicationCtx(), mParams.getMiIdAndKey().getFirst(), mParams.getMiIdAndKey().getSecond());
            }
        }

        if (mParams.getMeizuIdAndKey() != null) {
            if (!TextUtils.isEmpty(mParams.getMeizuIdAndKey().getFirst()) && !TextUtils.isEmpty(mParams.getMeizuIdAndKey().getSecond())) {
                hasMeizuRegistered = MeizuRegister.register(mParams.getApplicationCtx(), mParams.getMeizuIdAndKey().getFirst(), mParams.getMeizuIdAndKey().getSecond());
            }
        }

        if (mParams.getOppoKeyAndSercet() != null) {
            if (!TextUtils.isEmpty(mParams.getOppoKeyAndSercet().getFirst()) && !TextUtils.isEmpty(mParams.getOppoKeyAndSercet().getSecond())) {
                hasOppoRegistered = OppoRegister.register(mParams.getApplicationCtx(), mParams.getOppoKeyAndSercet().getFirst(), mParams.getOppoKeyAndSercet().getSecond());
            }
        }

        Boolean hasHuaweiRegistered = HuaWeiRegister.register(mParams.getApplicationCtx());
        Boolean hasVivoRegistered = VivoRegister.register(mParams.getApplicationCtx());

        XLog.i("  阿里云推送 辅助通道" + "  HuaWei： " + hasHuaweiRegistered + " xiaomi : " + hasMiRegistered + "  meizu : " + hasMeizuRegistered + "   oppo : " + hasOppoRegistered + "  vivo : " + hasVivoRegistered);
    }

    private void setIntentService() {
        mPushService.setPushIntentService(ALiMsgIntentService.class);
    }

    /**
     * 绑定通道ID与账号的绑定关系
     */
    @Override
    public void bindAccount(final String account) {
        Log.e("bindAccount", account);
        if (hasInitPush() && !TextUtils.isEmpty(account)) {
            // boundAccount holds the last account whose bind succeeded, and an equal request is
            // skipped. bindingAccount blocks a second request for the same account while one is in
            // flight. A different account is sent at once and becomes the new in-flight value.
            if (TextUtils.equals(account, boundAccount)) {
                XLog.d("推送 ---- 阿里云 已绑定相同序列号，跳过重复绑定 appSn : " + account);
                return;
            } else if (TextUtils.equals(account, bindingAccount)) {
                XLog.d("推送 ---- 阿里云 正在绑定相同序列号，跳过重复绑定 appSn : " + account);
                return;
            }
            bindingAccount = account;
            PushServiceFactory.getCloudPushService().bindAccount(account, new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    // Success records the account as bound and clears the in-flight marker, so a
                    // later call with the same account is skipped by the first check.
                    boundAccount = account;
                    bindingAccount = "";
                    XLog.d("推送 ---- 阿里云 绑定序列号成功 appSn : " + account);
                }

                @Override
                public void onFailed(String s, String s1) {
                    // A failure clears the in-flight marker only if no later request has replaced
                    // it, so a newer bind for another account stays guarded. The same account can
                    // then be retried.
                    if (TextUtils.equals(account, bindingAccount)) {
                        bindingAccount = "";
                    }
                    XLog.d("推送 ---- 阿里云 绑定序列号失败 s : " + s + "  s1 ： " + s1);
                }
            });
        }
    }


}
