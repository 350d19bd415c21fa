/*
 * Watches the main thread for stalls while an activity is in the foreground and logs diagnostics,
 * and on Android 11 and later also logs how earlier processes of this app ended. start creates one
 * instance, registers it for activity callbacks and queues two jobs on a single daemon thread: a
 * one-off read of past exit records, and a check that reruns one second after each previous run.
 * Each check posts a heartbeat to the main looper and measures how long it stays unrun. The
 * heartbeat clears pendingSince, so a non-zero value means the main thread has not reached it yet.
 * The resume and pause callbacks set resumedPage on the main thread, and the checks read it.
 */
package com.talvatia.pay.saas.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.elvishew.xlog.XLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class AppResponsivenessMonitor implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppResponsivenessMonitor ";
    private static final long CHECK_INTERVAL_MS = 1000L;
    /**
     * Stall ages at which successive snapshots are logged; one stall yields at most three
     * snapshots, at about 5, 15 and 30 seconds, until the heartbeat runs.
     */
    private static final long[] REPORT_DELAYS_MS = {5000L, 15000L, 30000L};

    private static AppResponsivenessMonitor instance;

    private final Application application;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Thread mainThread = Looper.getMainLooper().getThread();
    /**
     * Uptime at which the outstanding heartbeat was posted, or 0 if none; it is written by the
     * worker and by the heartbeat on the main thread, hence atomic.
     */
    private final AtomicLong pendingSince = new AtomicLong();
    private final ScheduledExecutorService worker = Executors
            .newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "pad-ui-watchdog");
                thread.setDaemon(true);
                return thread;
            });
    private final Runnable heartbeat = () -> {
        lastAckAt = SystemClock.uptimeMillis();
        pendingSince.set(0L);
    };
    private volatile long lastAckAt;

    /**
     * These three fields are used only by checks on the single worker thread, so they need no
     * locking.
     */
    private long reportedSince;
    private int reportCount;
    private String blockedPage;
    private volatile String resumedPage;

    private AppResponsivenessMonitor(Application app) {
        this.application = app;
    }

    /**
     * Later calls return at once, so callbacks and jobs exist once per process; the exit-record
     * job is ready immediately and runs before the first delayed check.
     */
    public static synchronized void start(Application app) {
        if (instance != null) {
            return;
        }
        instance = new AppResponsivenessMonitor(app);
        app.registerActivityLifecycleCallbacks(instance);
        instance.worker.execute(instance::reportPreviousExits);
        instance.worker.scheduleWithFixedDelay(instance::checkSafely, CHECK_INTERVAL_MS, CHECK_INTERVAL_MS, TimeUnit.MILLISECONDS);
        XLog.i(TAG + "本地无响应监测已启动 pid=" + Process.myPid() + " thresholdMs=" + REPORT_DELAYS_MS[0] + " snapshotAtMs=" + REPORT_DELAYS_MS[0] + "/" + REPORT_DELAYS_MS[1] + "/" + REPORT_DELAYS_MS[2]);
    }

    /**
     * Catches failures because an exception escaping a fixed-delay task would cancel all later
     * checks.
     */
    private void checkSafely() {
        try {
            checkMainThread();
        } catch (Exception e) {
            XLog.e(TAG + "检测失败", e);
        }
    }

    private void checkMainThread() {
        long now = SystemClock.uptimeMillis();
        long since = pendingSince.get();
        // A reported stall has ended: the logged length runs from post to ack, e.g. posted at
        // 10,000 and acked at 27,000 gives blockedMs=17000.
        if (reportedSince != 0L && since == 0L) {
            XLog.i(TAG + "主线程已恢复 page=" + blockedPage + " blockedMs=" + Math.max(0L, lastAckAt - reportedSince));
            reportedSince = 0L;
            reportCount = 0;
        }

        String page = resumedPage;
        // With no page resumed, the outstanding heartbeat is removed and all stall state reset, so
        // the next resume starts fresh.
        if (page == null) {
            mainHandler.removeCallbacks(heartbeat);
            pendingSince.set(0L);
            reportedSince = 0L;
            reportCount = 0;
            return;
        }

        if (since == 0L) {
            pendingSince.set(now);
            // If the post fails the marker is cleared so the next check posts again.
            if (!mainHandler.post(heartbeat)) {
                pendingSince.set(0L);
            }
            return;
        }

        // For a heartbeat posted at 1,000, the check at 6,000 gives blockedMs=5000, which meets
        // the first delay and logs snapshot 1; the next needs 15,000. Nothing is logged while a
        // debugger is attached or awaited, since a paused main thread would look stalled.
        long blockedMs = now - since;
        if (reportCount >= REPORT_DELAYS_MS.length || blockedMs < REPORT_DELAYS_MS[reportCount] || Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            return;
        }
        // The stack is taken before the re-check: if the heartbeat ran or the page paused
        // meanwhile, the stack may show later code, so nothing is logged.
        StackTraceElement[] stack = mainThread.getStackTrace();
        if (pendingSince.get() != since || resumedPage == null) {
            return;
        }
        // Page and start are fixed at the first snapshot so later snapshots and the recovery line
        // describe the same stall.
        if (reportedSince == 0L) {
            reportedSince = since;
            blockedPage = page;
        }
        reportCount++;
        StringBuilder builder = new StringBuilder();
        builder.append(TAG).append("疑似主线程无响应（非系统ANR判定）")
                .append(" page=").append(blockedPage).append(" blockedMs=").append(blockedMs)
                .append(" pid=").append(Process.myPid()).append(" threadState=").append(mainThread.getState())
                .append(" snapshot=").append(reportCount)
                .append(memorySummary());
        for (StackTraceElement element : stack) {
            builder.append("\n\tat ").append(element);
        }
        XLog.e(builder.toString());
    }

    /**
     * Bytes become whole megabytes by integer division, e.g. 157,286,400 gives 150; system figures
     * are omitted if the service is unavailable.
     */
    private String memorySummary() {
        Runtime runtime = Runtime.getRuntime();
        String summary = " javaUsedMB=" + (runtime.totalMemory() - runtime.freeMemory()) / 1048576L + " javaMaxMB=" + runtime.maxMemory() / 1048576L + " nativeUsedMB=" + Debug.getNativeHeapAllocatedSize() / 1048576L;
        ActivityManager activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return summary;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        return summary + " systemAvailableMB=" + info.availMem / 1048576L + " lowMemory=" + info.lowMemory;
    }

    private void reportPreviousExits() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            XLog.i(TAG + "系统低于Android11，不支持读取历史进程退出原因");
            return;
        }

        try {
            reportPreviousExitsApi30();
        } catch (Exception e) {
            XLog.e(TAG + "读取历史进程退出原因失败", e);
        }
    }

    /**
     * Logs up to 8 recent records for the process named like the package and newer than the stored
     * timestamp, then stores the newest one, so each record is logged once across launches; with
     * nothing stored yet, every returned record qualifies.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    private void reportPreviousExitsApi30() {
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        SharedPreferences prefs = application.getSharedPreferences("app_responsiveness", Context.MODE_PRIVATE);
        long lastReported = prefs.getLong("last_exit_timestamp", 0L);
        List<ApplicationExitInfo> exitList = am.getHistoricalProcessExitReasons(application.getPackageName(), 0, 8);
        long maxTimestamp = lastReported;
        int reported = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT);
        for (ApplicationExitInfo info : exitList) {
            if (!application.getPackageName().equals(info.getProcessName()) || info.getTimestamp() <= lastReported) {
                continue;
            }
            XLog.w(TAG + "上次进程退出 " + "time=" + format.format(new Date(info.getTimestamp())) + " timestamp=" + info.getTimestamp() + " pid=" + info.getPid() + " reason=" + exitReason(info.getReason()) + " reasonCode=" + info.getReason() + " status=" + info.getStatus() + " importance=" + info.getImportance() + " pssKB=" + info.getPss() + " rssKB=" + info.getRss() + " description=" + info.getDescription());
            maxTimestamp = Math.max(maxTimestamp, info.getTimestamp());
            reported++;
        }
        if (maxTimestamp > lastReported) {
            prefs.edit().putLong("last_exit_timestamp", maxTimestamp).apply();
        }
        XLog.i(TAG + "历史退出原因检查完成 newRecords=" + reported);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Uses the simple class name, so two instances of one activity class count as the same
        // page.
        resumedPage = activity.getClass().getSimpleName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears only on a matching name, so a pause arriving after another activity resumed
        // leaves the newer page set.
        if (activity.getClass().getSimpleName().equals(resumedPage)) {
            resumedPage = null;
        }
    }

    /**
     * Names only some codes and maps the rest to OTHER; the caller also logs the numeric code.
     */
    private static String exitReason(int reason) {
        switch (reason) {
            case ApplicationExitInfo.REASON_ANR:
                return "ANR";
            case ApplicationExitInfo.REASON_CRASH:
                return "JAVA_CRASH";
            case ApplicationExitInfo.REASON_CRASH_NATIVE:
                return "NATIVE_CRASH";
            case ApplicationExitInfo.REASON_EXIT_SELF:
                return "EXIT_SELF";
            case ApplicationExitInfo.REASON_LOW_MEMORY:
                return "LOW_MEMORY";
            case ApplicationExitInfo.REASON_SIGNALED:
                return "SIGNALED";
            case ApplicationExitInfo.REASON_USER_REQUESTED:
                return "USER_REQUESTED";
            default:
                return "OTHER";
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
