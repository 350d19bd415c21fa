/*
 * Decides when to show a full-screen static ad after 30 seconds without user activity, and shows
 * an order-success ad on request. Pages report resume and pause, touches, and non-ad dialogs
 * opening or closing. Each report updates the shared state: the weak top-page reference, the
 * foreground flag and the open-dialog count. It then cancels or re-posts the single delayed
 * showRunnable on a main-looper handler. When that runnable fires, it checks all conditions again
 * and either shows IdleAdDialog with sorted picture URLs or schedules another round; closing the
 * dialog restarts the countdown. Page eligibility comes from IdleAdPagePolicy, whose block list
 * callers can change at runtime.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingKey;
import com.talvatia.pay.saas.dialog.IdleAdDialog;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.TableAdModel;
import com.talvatia.pay.saas.model.UserModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 空闲静态广告调度器。
 *
 * 状态流转（简化）：
 * 1) 页面 resume -> 启动空闲倒计时。
 * 2) 用户触屏 -> 重启倒计时；用户弹窗打开 -> 停止倒计时，全部关闭后重启。
 * 3) 倒计时到 30s -> 弹出广告。
 * 4) 用户点广告 -> 交给当前页面处理。
 * 5) 广告关闭 -> 重启倒计时；所有页面 pause -> 停止倒计时，等待下次回前台。
 */
public class IdleAdCoordinator {
    private static final String TAG = "IdleAdCoordinator";
    /**
     * Length of one idle countdown, counted from the most recent restart.
     */
    private static final long IDLE_TIMEOUT_MS = 30_000L;

    /**
     * Eagerly created singleton; every caller shares this timer state.
     */
    private static final IdleAdCoordinator INSTANCE = new IdleAdCoordinator();

    /**
     * Every post and removal of showRunnable goes through this one handler, so removeCallbacks
     * from any entry point cancels the pending countdown.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IdleAdPagePolicy pagePolicy = new IdleAdPagePolicy();

    /**
     * Held weakly so a paused page is not kept alive; it starts empty, so get() returns null until
     * the first resume.
     */
    private WeakReference<BaseActivity> topActivityRef = new WeakReference<>(null);
    // app 是否在前台：true=有 resumed 页面引用；false=所有页面都已 pause。
    private boolean appForeground = false;

    /**
     * Count of open non-ad dialogs; while it is above zero no countdown is scheduled.
     */
    int activeDialogCount = 0;

    public static IdleAdCoordinator getInstance() {
        return INSTANCE;
    }

    public void setIdleAdEnabled(boolean enabled) {
        // The setting is written first; the enabled branch below relies on restartTimerLocked,
        // which reads isIdleAdEnabled rather than this argument.
        AppSettingManager.getInstance().putData(SettingKey.L1_JXGG, enabled);
        XLog.i(TAG + " setIdleAdEnabled=" + enabled);
        runOnMain(() -> {
            if (enabled) {
                restartTimerLocked();
            } else {
                XLog.i(TAG + " disabled -> clear timer and dismiss dialog");
                mainHandler.removeCallbacks(showRunnable);
                // Disabling also closes an ad that is already on screen.
                IdleAdDialog.dismissInstance();
            }
        });
    }

    public boolean isIdleAdEnabled() {
        return SSAppConfig.getAdvertisingConfig().staticAdvertisement;
    }

    public void addDynamicBlockedPage(final String pageSimpleName) {
        // The policy changes at once on the caller's thread; only the timer work is moved to the
        // main thread.
        pagePolicy.addDynamicBlockedPage(pageSimpleName);
        runOnMain(() -> {
            // Cancel first; the restart below schedules again only if the current page is still
            // allowed.
            mainHandler.removeCallbacks(showRunnable);
            if (IdleAdDialog.isVisible()) {
                BaseActivity activity = topActivityRef.get();
                // The visible ad is closed only when the blocked name is the current top page; an
                // ad on any other page stays open.
                if (activity != null && pageSimpleName != null && pageSimpleName.equals(activity.getClass().getSimpleName())) {
                    IdleAdDialog.dismissInstance();
                }
            }
            restartTimerLocked();
        });
    }

    public void removeDynamicBlockedPage(final String pageSimpleName) {
        pagePolicy.removeDynamicBlockedPage(pageSimpleName);
        // Restart so that a page that has just been unblocked begins counting.
        runOnMain(this::restartTimerLocked);
    }

    public void clearDynamicBlockedPages() {
        pagePolicy.clearDynamicBlockedPages();
        runOnMain(this::restartTimerLocked);
    }

    // ====================== 生命周期入口 ======================

    public void onPageResumed(BaseActivity activity) {
        runOnMain(() -> {
            appForeground = true;
            // Replaces any earlier page, so the latest resumed page is the one the policy checks
            // and the dialog is shown on.
            topActivityRef = new WeakReference<>(activity);
            XLog.d(TAG + " onPageResumed page=" + pageNameOf(activity));
            restartTimerLocked();
        });
    }

    public void onPagePaused(BaseActivity activity) {
        runOnMain(() -> {
            // Identity check: if A resumes, then B resumes, then A pauses, the reference stays on
            // B and appForeground stays true.
            if (topActivityRef.get() == activity) {
                topActivityRef.clear();
            }
            // “所有页面 pause” 表达 app 退后台，此时不再倒计时。
            appForeground = topActivityRef.get() != null;
            XLog.d(TAG + " onPagePaused page=" + pageNameOf(activity) + ", appForeground=" + appForeground);
            // The countdown is cancelled on every pause whatever appForeground becomes; only a
            // later resume, touch or other restart schedules it again.
            mainHandler.removeCallbacks(showRunnable);
        });
    }

    public void markUserActive() {
        runOnMain(() -> {
            // Touches are ignored while the ad is visible; the dialog's dismiss callback restarts
            // the timer instead.
            if (!appForeground || IdleAdDialog.isVisible() || !isIdleAdEnabled()) {
                XLog.d(TAG + " markUserActive ignored foreground=" + appForeground
                        + ", dialogVisible=" + IdleAdDialog.isVisible()
                        + ", enabled=" + isIdleAdEnabled());
                return;
            }
            XLog.d(TAG + " markUserActive -> restart timer");
            restartTimerLocked();
        });
    }

    public void onUserDialogShown(Object dialog) {
        // The ad dialog is excluded so that showing it never counts as a user dialog that blocks
        // the countdown.
        if (dialog instanceof IdleAdDialog) return;
        runOnMain(() -> {
            activeDialogCount++;
            mainHandler.removeCallbacks(showRunnable);
            XLog.d(TAG + " onUserDialogShown count=" + activeDialogCount + ", dialog=" + dialogNameOf(dialog));
        });
    }

    public void onUserDialogDismissed(Object dialog) {
        if (dialog instanceof IdleAdDialog) return;
        runOnMain(() -> {
            // The guard keeps the count from going below zero when a dismiss arrives without a
            // matching show.
            if (activeDialogCount > 0) {
                activeDialogCount--;
            }
            XLog.d(TAG + " onUserDialogDismissed count=" + activeDialogCount + ", dialog=" + dialogNameOf(dialog));
            // Two dialogs open give a count of 2; the first dismiss leaves 1 and no timer, and the
            // second leaves 0 and restarts.
            if (activeDialogCount == 0) {
                restartTimerLocked();
            }
        });
    }

    // ====================== 计时核心 ======================

    final void restartTimerLocked() {
        // Any pending show is removed first, so at most one showRunnable is queued; each early
        // return below leaves no timer at all.
        mainHandler.removeCallbacks(showRunnable);

        if (!isIdleAdEnabled()) {
            XLog.d(TAG + " restartTimer skipped: disabled");
            return;
        }
        BaseActivity activity = topActivityRef.get();
        // 退后台（无 resumed 页面）时不倒计时，等待下次回前台。
        if (!appForeground) {
            XLog.d(TAG + " restartTimer skipped: app not foreground");
            return;
        }
        if (!pagePolicy.canShowOn(activity)) {
            XLog.d(TAG + " restartTimer skipped: page blocked page=" + pageNameOf(activity));
            return;
        }
        if (activeDialogCount > 0) {
            XLog.d(TAG + " restartTimer skipped: dialog active count=" + activeDialogCount);
            return;
        }

        XLog.d(TAG + " restartTimer scheduled timeoutMs=" + IDLE_TIMEOUT_MS + ", page=" + pageNameOf(activity));
        // A full 30 s starts from now; time already elapsed in an earlier countdown is discarded.
        mainHandler.postDelayed(showRunnable, IDLE_TIMEOUT_MS);
    }

    /**
     * A single Runnable instance, so removeCallbacks(showRunnable) matches exactly what
     * postDelayed queued.
     */
    private final Runnable showRunnable = this::tryShowIdleAd;

    private void tryShowIdleAd() {
        BaseActivity activity = topActivityRef.get();
        // Everything is checked again because state can change during the 30 s without cancelling
        // the runnable, for example the login state the policy reads.
        if (!isIdleAdEnabled()
                || !appForeground
                || !pagePolicy.canShowOn(activity)
                || IdleAdDialog.isVisible()
                || activeDialogCount > 0) {
            XLog.d(TAG + " tryShowIdleAd blocked enabled=" + isIdleAdEnabled()
                    + ", foreground=" + appForeground
                    + ", pageAllowed=" + pagePolicy.canShowOn(activity)
                    + ", dialogVisible=" + IdleAdDialog.isVisible()
                    + ", activeDialogCount=" + activeDialogCount
                    + ", page=" + pageNameOf(activity));
            // restartTimerLocked does not check ad visibility, so when an ad is already visible it
            // posts another 30 s and checks again then.
            restartTimerLocked();
            return;
        }

        // Only ads whose advertType is "1" are used for the idle ad.
        List<String> urls = collectAdUrlsByType("1");
        if (urls.isEmpty()) {
            XLog.d(TAG + " tryShowIdleAd skipped: no ad urls");
            // With no URLs the check repeats every 30 s, so ads configured later are picked up.
            restartTimerLocked();
            return;
        }

        XLog.i(TAG + " tryShowIdleAd show dialog page=" + pageNameOf(activity) + ", adCount=" + urls.size());
        // The activity passed here is non-null, because canShowOn returned true for it.
        IdleAdDialog.show(activity, urls, () -> {
            XLog.d(TAG + " dialog dismissed -> restart timer");
            runOnMain(this::restartTimerLocked);
        }, buildAdClickRunnable(activity));
    }

    /**
     * 强制展示下单成功唤醒广告。会替换当前正在展示广告。
     */
    public void showOrderSuccessAd(BaseActivity activity, String orderType) {
        runOnMain(() -> {
            // Checked before anything is cancelled, so an unusable page leaves the idle countdown
            // untouched.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                XLog.w(TAG + " showOrderSuccessAd skipped: activity invalid");
                return;
            }
            List<String> urls = collectOrderSuccessAdUrls(orderType);
            // With no matching ad the idle countdown and any visible ad are also left as they are.
            if (urls.isEmpty()) {
                XLog.i(TAG + " showOrderSuccessAd skipped: no type-4 ad configured, orderType=" + orderType);
                return;
            }
            // The idle countdown is stopped while this ad shows; its dismiss callback starts it
            // again.
            mainHandler.removeCallbacks(showRunnable);
            if (IdleAdDialog.isVisible()) {
                XLog.i(TAG + " showOrderSuccessAd replace current visible ad");
                // Any visible ad, idle or an earlier order-success ad, is closed before the new
                // one is shown.
                IdleAdDialog.dismissInstance();
            }
            XLog.i(TAG + " showOrderSuccessAd show dialog page=" + pageNameOf(activity)
                    + ", orderType=" + orderType + ", adCount=" + urls.size());
            IdleAdDialog.show(activity, urls, () -> {
                XLog.d(TAG + " showOrderSuccessAd dismissed -> restart idle timer");
                runOnMain(this::restartTimerLocked);
            }, buildAdClickRunnable(activity));
        });
    }

    private Runnable buildAdClickRunnable(BaseActivity activity) {
        return () -> {
            // 优先使用弹出广告时的页面，为空时退回当前顶部页面。
            BaseActivity target = activity != null ? activity : topActivityRef.get();
            // A click acts only when the page implements the click listener; otherwise it is just
            // logged.
            if (target instanceof IdleAdDialog.OnIdleAdClickListener) {
                XLog.i(TAG + " ad clicked -> enter order page page=" + pageNameOf(target));
                ((IdleAdDialog.OnIdleAdClickListener) target).onIdleAdClick();
            } else {
                XLog.i(TAG + " ad clicked but page cannot handle page=" + pageNameOf(target));
            }
        };
    }

    /**
     * Example: ads ("1", sort 3, "a"), ("2", sort 1, "b") and ("1", sort 1, "") keep the two
     * type-"1" ads; sorting puts sort 1 first, and the empty picture is dropped, giving ["a"].
     */
    private List<String> collectAdUrlsByType(String advertType) {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel == null) return Collections.emptyList();
        List<TableAdModel> adList = userModel.getTabletAdvertList();
        if (adList == null || adList.isEmpty()) return Collections.emptyList();
        List<TableAdModel> matched = new ArrayList<>();
        for (TableAdModel ad : adList) {
            if (ad != null && advertType.equals(ad.advertType)) {
                matched.add(ad);
            }
        }
        if (matched.isEmpty()) return Collections.emptyList();
        // Ascending by sort; Collections.sort is stable, so equal sort values keep their list
        // order.
        Collections.sort(matched, (a, b) -> a.sort - b.sort);
        List<String> urls = new ArrayList<>();
        for (TableAdModel ad : matched) {
            if (ad.advertPicture != null && ad.advertPicture.length() > 0) {
                urls.add(ad.advertPicture);
            }
        }
        return urls;
    }

    /**
     * 收集下单成功唤醒广告 URL。对 advertType="4" 的广告：
     * 优先匹配 orderType==当前订单类型；若无命中则使用未配置 orderType 的兜底广告。
     */
    private List<String> collectOrderSuccessAdUrls(String orderType) {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel == null) return Collections.emptyList();
        List<TableAdModel> adList = userModel.getTabletAdvertList();
        if (adList == null || adList.isEmpty()) return Collections.emptyList();
        List<TableAdModel> matched = new ArrayList<>();
        List<TableAdModel> fallback = new ArrayList<>();
        for (TableAdModel ad : adList) {
            // Example: for orderType "2", a type-4 ad with "2" is matched, one with an empty order
            // type goes to fallback, and one with "3" is dropped.
            if (ad == null || !"4".equals(ad.advertType)) continue;
            String adOrderType = ad.getOrderType();
            if (TextUtils.isEmpty(adOrderType)) {
                fallback.add(ad);
            } else if (adOrderType.equals(orderType)) {
                matched.add(ad);
            }
        }
        if (matched.isEmpty()) {
            // Fallback ads are used only when nothing matched exactly; the two groups are never
            // mixed.
            matched = fallback;
        }
        if (matched.isEmpty()) return Collections.emptyList();
        Collections.sort(matched, (a, b) -> a.sort - b.sort);
        List<String> urls = new ArrayList<>();
        for (TableAdModel ad : matched) {
            if (!TextUtils.isEmpty(ad.advertPicture)) {
                urls.add(ad.advertPicture);
            }
        }
        return urls;
    }

    // ====================== 通用工具 ======================

    private void runOnMain(Runnable runnable) {
        // Runs immediately on the main thread, so main-thread callers see the state change
        // synchronously; other threads queue the task.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private String pageNameOf(BaseActivity activity) {
        // "null" is only text for the log lines.
        return activity == null ? "null" : activity.getClass().getSimpleName();
    }

    final String dialogNameOf(Object dialog) {
        return dialog == null ? "null" : dialog.getClass().getSimpleName();
    }
}
