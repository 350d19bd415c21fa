/*
 * Background service that keeps the MQTT connection alive. Each start asks MQTTManager to connect.
 * Creation schedules MyJobService's keep-alive job and takes a partial wake lock, and destruction
 * cancels the job and releases the lock.
 */
package com.talvatia.pay.saas.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import com.talvatia.pay.saas.mqtt.MQTTManager;

public class MQTTService extends Service {

    private final String TAG = MQTTService.class.getSimpleName();

    private PowerManager.WakeLock wl;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        MQTTManager.getInstance().requestConnect();
        // STICKY lets the system recreate the service after it is killed, calling onStartCommand
        // with a null intent, which this method ignores.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //启动时执行定时保活任务
        MyJobService.startJob(this);
        //使用PowerManager防止CPU休眠
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial lock keeps the CPU running while the screen is off; it is taken with no
        // timeout and held until onDestroy.
        wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);
        wl.acquire();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public boolean isRestricted() {
        return super.isRestricted();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        try {
           // Cancel runs first. If it or release throws, the exception is logged and
           // super.onDestroy still runs.
           MyJobService.cancelJob();
            wl.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public static void startService(Context context) {
        Intent intent = new Intent(context, MQTTService.class);
        context.startService(intent);
    }
}
