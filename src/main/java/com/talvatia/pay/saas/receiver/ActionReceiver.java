/*
 * Handles incoming broadcasts. On phone POS builds, any broadcast starts MQTTService after a
 * six-second delay. A scanner-success broadcast is forwarded to EventBus as a
 * PosScannerCodeMessage, and on K12 builds a boot-completed broadcast launches MainActivity.
 */
package com.talvatia.pay.saas.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.message.PosScannerCodeMessage;
import com.talvatia.pay.saas.service.MQTTService;

import org.greenrobot.eventbus.EventBus;

public class ActionReceiver extends BroadcastReceiver {
    private final String TAG = ActionReceiver.class.getSimpleName();
    //盒子监听到二维码广播
    public static final String SCANNER_ACTION = "com.scanner.action.SCAN_SUCCESS";

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.d(TAG, " ActionReceiver ： " + intent.getAction());
        //延迟6s再启动MQTT服务
        if (LMAppConfig.isPhonePosProject()) {
            // This runs for every received action, not only boot. The no-argument Handler binds to
            // the looper of the thread calling onReceive.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //启动MQTTService服务
                    MQTTService.startService(context);
                }
            }, 6 * 1000);
        }
        if (SCANNER_ACTION.equals(intent.getAction())) {
            // The scanned text comes from the "data" extra and is null if the sender left it out.
            String scannerData = intent.getStringExtra("data");
            Log.d(TAG, " 扫码 ： " + scannerData);
            EventBus.getDefault().post(new PosScannerCodeMessage(scannerData));
        }
        // On builds other than K12, the boot action does nothing beyond the delayed MQTT start
        // above.
        if (!LMAppConfig.isK12Project()) {
            return;
        }
        //开机自动启动主界面
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            Intent intentService = new Intent(context, MainActivity.class);
            // NEW_TASK is required because the activity is started from a receiver context rather
            // than an activity.
            intentService.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentService);
        }

    }

}
