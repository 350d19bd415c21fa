/*
 * Shows short text messages as small centered panel windows over the topmost live dialog, or else
 * over the current activity, keeping at most one on screen at a time. show and the dialog
 * callbacks hop to the main thread before touching state; the activity callbacks switch no threads
 * themselves. When no window can host a message, only the latest one is kept as pending and
 * replayed by onActivityResumed if it is at most two seconds old. The dialog callbacks keep a
 * stack of shown dialogs, and dismissing a dialog also removes a toast attached to it.
 */
package com.talvatia.pay.saas.manager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomToastManager {
    private static final String TAG = "CustomToastManager";
    public static final int LENGTH_SHORT = 2000;
    public static final int LENGTH_LONG = 3500;
    /**
     * pending Toast 有效期（2 秒），超时后丢弃。
     */
    private static final long PENDING_VALID_MS = 2000L;

    private static volatile CustomToastManager instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 当前正在显示的 dialog 栈（按显示顺序）。用于挂 toast 到 dialog 之上。
     */
    private final List<Dialog> dialogStack = new ArrayList<>();

    /**
     * 当前已显示的 toast view（最多同时一条，覆盖式行为）。
     */
    private View currentToastView;
    /**
     * These fields record where and what the current toast is, so it can be removed later or
     * re-queued when its host activity is destroyed.
     */
    private WindowManager currentWindowManager;
    private Activity currentHost;
    private Dialog currentToastDialog;
    private Runnable dismissRunnable;
    private CharSequence currentToastText;
    private int currentToastDuration;

    /**
     * 无可用窗口时挂起的 toast 文本与时间戳。
     */
    private CharSequence pendingText;
    private int pendingDuration;
    private long pendingTime;

    private CustomToastManager() {
    }

    /**
     * Double-checked lazy creation; the volatile field makes the finished instance visible to
     * other threads.
     */
    public static CustomToastManager getInstance() {
        if (instance == null) {
            synchronized (CustomToastManager.class) {
                if (instance == null) {
                    instance = new CustomToastManager();
                }
            }
        }
        return instance;
    }

    /**
     * 显示 toast（默认短时长）。
     */
    public void show(CharSequence text) {
        show(text, LENGTH_SHORT);
    }

    /**
     * 显示 toast。
     *
     * @param duration 显示时长，单位 ms，建议使用 {@link #LENGTH_SHORT} / {@link #LENGTH_LONG}
     */
    public void show(final CharSequence text, final int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Non-positive durations fall back to LENGTH_SHORT; null or empty text was already
        // ignored.
        final int realDuration = duration > 0 ? duration : LENGTH_SHORT;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showInternal(text, realDuration);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showInternal(text, realDuration);
                }
            });
        }
    }

    /**
     * Uses the activity reported as current; if it is missing, finishing, destroyed or detached,
     * or attaching throws, the message becomes pending instead.
     */
    private void showInternal(CharSequence text, int duration) {
        BaseActivity activity = ActivityManager.getInstance().getCurrentActivity();
        if (!isActivityAvailable(activity)) {
            savePending(text, duration);
            return;
        }
        try {
            attachToast(activity, text, duration);
        } catch (Exception e) {
            XLog.e(TAG + " showInternal error: " + e.getMessage());
            savePending(text, duration);
        }
    }

    /**
     * Overwrites any earlier pending message, so only the latest survives, and restarts its
     * two-second validity.
     */
    private void savePending(CharSequence text, int duration) {
        pendingText = text;
        pendingDuration = duration;
        pendingTime = SystemClock.elapsedRealtime();
        XLog.d(TAG + " save pending toast: " + text);
    }

    /**
     * Removes any toast on screen first, then hosts the new one on the top usable dialog or the
     * activity window; with no window token yet it falls back to pending.
     */
    private void attachToast(Activity activity, CharSequence text, int duration) {
        // 单例：先关闭当前可能存在的 toast
        removeCurrentToast();

        Dialog dialog = getTopValidDialog();
        @SuppressWarnings("deprecation")
        View decor = (dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView());
        IBinder token = decor.getWindowToken();
        if (token == null) {
            savePending(text, duration);
            return;
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_custom_toast, null);
        TextView tv = view.findViewById(R.id.tv_custom_toast);
        if (tv != null) {
            tv.setText(text);
        }

        WindowManager wm = activity.getWindowManager();
        // A panel window must carry its parent window's token; not focusable and not touchable, so
        // input keeps reaching the window beneath.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.format = PixelFormat.TRANSLUCENT;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        lp.token = token;
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        lp.gravity = Gravity.CENTER;

        wm.addView(view, lp);

        // State is recorded only after addView succeeds, so a failed add leaves nothing to remove.
        currentToastView = view;
        currentWindowManager = wm;
        currentHost = activity;
        currentToastDialog = dialog;
        currentToastText = text;
        currentToastDuration = duration;

        dismissRunnable = new Runnable() {
            @Override
            public void run() {
                removeCurrentToast();
            }
        };
        // The dismiss task is kept so a newer toast or a dialog dismissal can cancel it.
        mainHandler.postDelayed(dismissRunnable, duration);

        XLog.d(TAG + " show toast on " + (dialog != null ? dialog.getClass().getSimpleName() : activity.getClass().getSimpleName()) + ": " + text);
    }

    /**
     * Removal errors, e.g. when the host window is already gone, are logged and the fields cleared
     * anyway, so the next toast starts from empty state.
     */
    private void removeCurrentToast() {
        if (dismissRunnable != null) {
            mainHandler.removeCallbacks(dismissRunnable);
            dismissRunnable = null;
        }
        if (currentToastView != null && currentWindowManager != null) {
            try {
                currentWindowManager.removeViewImmediate(currentToastView);
            } catch (Exception e) {
                XLog.e(TAG + " removeCurrentToast error: " + e.getMessage());
            }
        }
        currentToastView = null;
        currentWindowManager = null;
        currentHost = null;
        currentToastDialog = null;
        currentToastText = null;
        currentToastDuration = 0;
    }

    // ---------------------------------------------------------------------
    // 生命周期回调
    // ---------------------------------------------------------------------

    /**
     * Activity onResume 时尝试消费 pending toast。
     */
    public void onActivityResumed(Activity activity) {
        if (pendingText == null) {
            return;
        }
        // Saved at 10,000 and resumed at 11,900 gives 1,900, which is shown; resumed at 12,500
        // gives 2,500, which is dropped. If this activity is not usable the message stays pending
        // for a later resume.
        long elapsed = SystemClock.elapsedRealtime() - pendingTime;
        if (elapsed > PENDING_VALID_MS) {
            XLog.d(TAG + " pending toast expired, discard: " + pendingText);
            clearPending();
            return;
        }
        if (!isActivityAvailable(activity)) {
            return;
        }
        CharSequence text = pendingText;
        int duration = pendingDuration;
        // Pending is cleared before attaching, but attachToast may save it again with a fresh
        // timestamp if the window has no token yet.
        clearPending();
        try {
            attachToast(activity, text, duration);
        } catch (Exception e) {
            XLog.e(TAG + " onActivityResumed show pending error: " + e.getMessage());
        }
    }

    /**
     * Activity 被销毁时，如果当前 toast 正好挂在它上面，挂起等待下一个 Activity 恢复。
     */
    public void onActivityDestroyed(Activity activity) {
        // The message is re-queued with its full duration and a fresh timestamp, so an activity
        // resumed within two seconds shows it again.
        if (currentHost == activity && currentToastView != null) {
            CharSequence text = currentToastText;
            int duration = currentToastDuration;
            removeCurrentToast();
            if (!TextUtils.isEmpty(text)) {
                savePending(text, duration);
            }
        }
    }

    /**
     * Dialog 显示时，登记并把后续 toast 挂到其之上。
     */
    public void onDialogShown(final Dialog dialog) {
        if (dialog == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Removing before adding moves an already registered dialog to the top instead of
                // listing it twice.
                dialogStack.remove(dialog);
                dialogStack.add(dialog);
            }
        });
    }

    /**
     * Dialog 被隐藏/销毁时，移除引用；如果当前 toast 正挂在它之上，立刻把 toast 也关掉。
     */
    public void onDialogDismissed(final Dialog dialog) {
        if (dialog == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dialogStack.remove(dialog);
                // A toast attached to another dialog or to the activity is left showing.
                if (currentToastDialog == dialog) {
                    removeCurrentToast();
                }
            }
        });
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    /**
     * 从栈顶往底查找第一个看起来可用的 dialog（仍在显示、依附于窗口、拥有 window token）。
     */
    private Dialog getTopValidDialog() {
        // Searches from the most recently shown dialog down, skipping ones that are hidden,
        // windowless, detached or without a token.
        for (int i = dialogStack.size() - 1; i >= 0; i--) {
            Dialog d = dialogStack.get(i);
            if (d == null || !d.isShowing()) {
                continue;
            }
            Window window = d.getWindow();
            if (window == null) {
                continue;
            }
            View decor = window.getDecorView();
            if (decor == null || !decor.isAttachedToWindow()) {
                continue;
            }
            if (decor.getWindowToken() == null) {
                continue;
            }
            return d;
        }
        return null;
    }

    private void clearPending() {
        pendingText = null;
        pendingDuration = 0;
        pendingTime = 0L;
    }

    /**
     * Usable means present, not finishing or destroyed, with its content view attached to a
     * window; getRootView returns null on any failure, which counts as unusable.
     */
    private boolean isActivityAvailable(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (activity.isDestroyed()) {
            return false;
        }
        ViewGroup root = getRootView(activity);
        return root != null && root.isAttachedToWindow();
    }

    private ViewGroup getRootView(Activity activity) {
        try {
            @SuppressWarnings("deprecation")
            View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (contentView instanceof ViewGroup) {
                return (ViewGroup) contentView;
            }
        } catch (Exception e) {
            XLog.e(TAG + " getRootView error: " + e.getMessage());
        }
        return null;
    }
}
