/*
 * Shows a fixed tip message in a dimmed, non-cancelable dialog tied to an owner activity. The
 * owner is the app's tracked current activity when it is usable, otherwise the passed context when
 * it is a usable activity, otherwise none. `show` first hooks the owner window's decor view, so a
 * detach of that view closes the dialog. `dismiss` and a failed `show` remove that hook.
 * `ownerDetachListenerAdded` and `ownerDecorView` record the registration, so it is added at most
 * once and removed from the same view.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;

/**
 * Non-cancelable order limit tip dialog that dismisses itself when the owner activity's window detaches.
 */
public class OrderLimitTipDialog extends BaseDialog {
    private static final String TAG = "OrderLimitTipDialog";

    private final String content;
    private final Activity ownerActivity;
    private View ownerDecorView;
    private boolean ownerDetachListenerAdded;

    public OrderLimitTipDialog(@NonNull Context context, String content) {
        // Static helpers are used because the context must be chosen before `super` runs. When no
        // usable activity is found, the context passed in is used unchanged.
        super(resolveDialogContext(context), R.style.customDialog);
        this.content = content;
        ownerActivity = resolveOwnerActivity(context);
        if (ownerActivity != null) {
            setOwnerActivity(ownerActivity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_limit_tip);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        if (window != null) {
            // Clears `FLAG_NOT_FOCUSABLE` so the dialog window can take focus. It dims what is
            // behind to 0.35 and wraps its size to its content.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.35f);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        TextView contentTv = findViewById(R.id.tv_content);
        // A null or empty message leaves the layout's own text in place.
        if (contentTv != null && !TextUtils.isEmpty(content)) {
            contentTv.setText(content);
        }

        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // The listener is registered before the real show. If showing throws `BadTokenException`
        // or `IllegalArgumentException`, for example when the owner's window is gone, the listener
        // is removed and the error is logged instead of thrown.
        registerOwnerDetachListener();
        try {
            super.show();
        } catch (WindowManager.BadTokenException | IllegalArgumentException e) {
            unregisterOwnerDetachListener();
            XLog.d(TAG, "show order limit dialog failed: " + e);
        }
    }

    @Override
    public void dismiss() {
        // Always unregisters, but calls the real dismiss only while showing, so calls from both
        // the confirm button and the detach listener close the dialog once.
        unregisterOwnerDetachListener();
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * When the owner's decor view leaves its window, the dialog closes if it is still showing.
     */
    private final View.OnAttachStateChangeListener ownerDetachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    private static Context resolveDialogContext(Context context) {
        Activity ownerActivity = resolveOwnerActivity(context);
        return ownerActivity != null ? ownerActivity : context;
    }

    /**
     * The tracked current activity is preferred over the passed context, even when the context is
     * itself a usable activity.
     */
    private static Activity resolveOwnerActivity(Context context) {
        BaseActivity currentActivity = ActivityManager.getInstance().getCurrentActivity();
        if (isActivityUsable(currentActivity)) {
            return currentActivity;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (isActivityUsable(activity)) {
                return activity;
            }
        }
        return null;
    }

    private void registerOwnerDetachListener() {
        // Nothing is registered without a usable owner, a window and a decor view. The flag stops
        // a second `show` from adding the listener twice.
        if (!isActivityUsable(ownerActivity) || ownerDetachListenerAdded) {
            return;
        }

        Window window = ownerActivity.getWindow();
        if (window == null) {
            return;
        }

        ownerDecorView = window.getDecorView();
        if (ownerDecorView == null) {
            return;
        }

        ownerDecorView.addOnAttachStateChangeListener(ownerDetachListener);
        ownerDetachListenerAdded = true;
    }

    private void unregisterOwnerDetachListener() {
        // Does nothing when no registration was made. Otherwise it clears both the flag and the
        // stored view, so a later `show` can register again.
        if (!ownerDetachListenerAdded || ownerDecorView == null) {
            return;
        }
        ownerDecorView.removeOnAttachStateChangeListener(ownerDetachListener);
        ownerDetachListenerAdded = false;
        ownerDecorView = null;
    }

    private static boolean isActivityUsable(Activity activity) {
        return activity != null
                && !activity.isFinishing()
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed());
    }
}
