/*
 * Keep-alive job for phone POS builds that restarts MQTTService. startJob schedules job id 8,
 * which persists across reboots and runs only while charging. From Android N onward it is a
 * one-shot job with a five-minute minimum delay, and onStartJob schedules the next one on each
 * run; older versions use a platform periodic job. Each run hands its parameters to a Handler,
 * which starts the service and then finishes the job.
 */
package com.talvatia.pay.saas.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.LMAppConfig;

public class MyJobService extends JobService {

    private static final String TAG = "MyJobService";
    /**
     * 5 * 60 * 1000 = 300000 ms, which is five minutes.
     */
    private static final int PERIOD_TIME = 5 * 60 * 1000;
    /**
     * Static so that cancelJob can reach the scheduler saved by the last startJob call; it stays
     * null until then.
     */
    private static JobScheduler jobScheduler;

    private Handler mJobHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                XLog.i(TAG + "执行定时保活任务->" + System.currentTimeMillis());
                MQTTService.startService(getApplicationContext());
                // A null message or null obj skips jobFinished, so only messages posted by
                // onStartJob finish a job.
                if (msg != null && msg.obj != null) {
                    jobFinished((JobParameters) msg.obj, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    });

    /**
     * 开始定时任务
     */
    public static void startJob(Context context) {
        // On other builds nothing is scheduled and jobScheduler stays null, so cancelJob does
        // nothing.
        if (!LMAppConfig.isPhonePosProject()) {
            return;
        }
        try {
            jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

            // Persisting requires the RECEIVE_BOOT_COMPLETED permission, and scheduling id 8 again
            // replaces any pending job with that id.
            JobInfo.Builder builder = new JobInfo.Builder(8,
                    new ComponentName(context.getPackageName(), MyJobService.class.getName()))
                    .setPersisted(true)
                    .setRequiresCharging(true);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                builder.setPeriodic(PERIOD_TIME);
            } else {
                builder.setMinimumLatency(PERIOD_TIME);
            }
            jobScheduler.schedule(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消定时任务
     */
    public static void cancelJob() {
        try {
            if (jobScheduler != null) {
                XLog.i(TAG + "cancelJob->" + jobScheduler);
                // cancelAll removes every job this app has scheduled, not only id 8.
                jobScheduler.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            // Reschedules before doing the work, which keeps the one-shot chain going on N and
            // later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                startJob(this);
            }
            // Message what 1 carries params so the handler can call jobFinished; onStopJob removes
            // pending what-1 messages.
            mJobHandler.sendMessage(Message.obtain(mJobHandler, 1, params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false tells the system there is no ongoing work for this run.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        try {
            mJobHandler.removeMessages(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
