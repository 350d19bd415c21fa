/*
 * Base class for dialog fragments. It builds a Dialog that reports every touch-down and key-down
 * to IdleAdCoordinator as user activity. onCreateView sets up the window: no title, no cancel on
 * outside touch, transparent background, optional full size, and no focus unless isCanKeyBoard is
 * set. It then inflates contentViewId. onViewCreated wires the optional close, keyboard and
 * background views, then calls the subclass initView. A flag pairs each onUserDialogShown call
 * from onShow with exactly one onUserDialogDismissed call, from dismiss or onDestroyView.
 */
package com.talvatia.pay.saas.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;
import com.talvatia.pay.saas.manager.IdleAdCoordinator;
import com.talvatia.pay.saas.utils.AppInfoUtils;

/**
 * Dialog弹窗的基类
 */
public abstract class BaseDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {
    /**
     * Used both as the log prefix and as the fragment-manager tag when the dialog is shown.
     */
    public final String TAG = getClass().getSimpleName();
    protected View rootView;
    protected ViewGroup viewGroup;
    /**
     * Set by show(FyBaseActivity) or setMainActivity; stays null if the fragment is shown through
     * the plain DialogFragment methods.
     */
    protected FyBaseActivity activity;//mainActivity
    protected boolean isFragmentHide = false;
    protected View closeView;
    /**
     * 是否全屏铺满Dialog
     */
    protected boolean isFullWindow = true;
    /**
     * 是否支持键盘功能
     */
    protected boolean isCanKeyBoard = false;
    /**
     * Null when the subclass layout has no R.id.numKeyboardView.
     */
    protected NumKeyboardView numKeyboardView;

    /**
     * 背景View
     */
    private View bgView;

    private int mLayout;

    public FyBaseActivity getMainActivity() {
        return activity;
    }

    /**
     * Works only after onCreateView has returned a view; before that getView() is null.
     */
    public <T extends View> T findViewById(int id) {
        return getView().findViewById(id);
    }

    /**
     * 获取Fragment的布局文件，由子类重写
     */
    protected abstract int contentViewId();

    protected abstract void initView();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                // Only the down action is counted, so one tap or key press marks activity once;
                // the event is still dispatched normally.
                if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
                    IdleAdCoordinator.getInstance().markUserActive();
                }
                return super.dispatchTouchEvent(ev);
            }

            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    IdleAdCoordinator.getInstance().markUserActive();
                }
                return super.dispatchKeyEvent(event);
            }
        };
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs first so a subclass can change isFullWindow or isCanKeyBoard before the window
        // flags below are applied.
        onInputConfig();
        XLog.i(TAG + " onCreateView");
        viewGroup = container;
        Window window = getDialog().getWindow();
        if (!isCanKeyBoard) {
            // A non-focusable window takes no input focus, so text fields in it cannot bring up
            // the soft keyboard; subclasses that need typing set isCanKeyBoard.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        // The no-title feature is requested here, before the fragment view is attached as dialog
        // content, which Android requires for window features.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Makes onShow run when the dialog appears, which is where the idle-ad registration
        // happens.
        getDialog().setOnShowListener(this);
        getDialog().setCanceledOnTouchOutside(false);
        if (isFullWindow) {
            // Removing the decor padding together with MATCH_PARENT lets the layout cover the
            // whole screen.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mLayout = contentViewId();
        // A subclass that returns 0 from contentViewId gets the default DialogFragment view
        // instead of an inflated layout.
        if (mLayout != 0) {
            rootView = inflater.inflate(mLayout, container, false);
            return rootView;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    /**
     * 是否全屏铺满Dialog
     *
     * @param isFullWindow true:铺满全窗口
     */
    public void setFullWindow(boolean isFullWindow) {
        this.isFullWindow = isFullWindow;
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        XLog.i(TAG + " onViewCreated onViewCreated");
        numKeyboardView = findViewById(R.id.numKeyboardView);
        bgView = findViewById(R.id.bgView);
        // The three views are optional; a layout that has R.id.closeIv gets a close button that
        // dismisses the dialog.
        closeView = findViewById(R.id.closeIv);
        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // Called after the shared lookups, so subclass code can already use numKeyboardView and
        // closeView.
        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XLog.i(TAG + " onCreate");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        XLog.i(TAG + " onHiddenChanged hidden=" + hidden);
        // Hiding the fragment closes the dialog rather than just hiding it.
        if (hidden) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Any exception from the framework dismiss is printed and not rethrown, and the finally
        // block still unregisters from the idle-ad coordinator.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            unregisterIdleAdDialog();
        }
    }

    @Override
    public void onDestroyView() {
        // Covers removal paths that never go through dismiss(); the flag turns a second unregister
        // into a no-op.
        unregisterIdleAdDialog();
        super.onDestroyView();
        XLog.i(TAG + " onDestroyView");
    }

    /**
     * 创建View前的输入配置，由子类重写
     */
    protected void onInputConfig() {

    }
    /**
     * 弹Toast信息
     */
    protected void toast(@StringRes int resId) {

        // Negative ids are skipped; 0 still reaches getString.
        if (resId < 0)
            return;

        toast(getString(resId));
    }

    /**
     * 弹Toast信息
     *
     * @param toastString 要显示的消息
     */
    protected void toast(CharSequence toastString) {
        AppInfoUtils.toast(toastString.toString());
    }

    public void setMainActivity(BaseActivity activity) {
        this.activity = activity;

    }

    /**
     * The activity is stored first so that show() can read its fragment manager afterwards.
     */
    public void show(FyBaseActivity activity) {
        this.activity = activity;
        show(activity.getSupportFragmentManager(), TAG);
    }

    public void show() {
        // executePendingTransactions makes the show happen now, so getDialog() exists before the
        // immersive styling is applied; a failure in that styling is only printed.
        show(ActivityManager.getInstance().getCurrentActivity());
        activity.getSupportFragmentManager().executePendingTransactions();
        try {
            ViewHelps.applyImmersiveForPopup(getDialog().getWindow().getDecorView());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onShow(DialogInterface dialog) {
        // Called when the dialog becomes visible; the registration happens only once per showing.
        registerIdleAdDialog();
    }

    /**
     * True between onUserDialogShown and onUserDialogDismissed; it keeps the two coordinator calls
     * balanced.
     */
    private boolean idleAdDialogRegistered = false;

    private void registerIdleAdDialog() {
        if (!idleAdDialogRegistered) {
            idleAdDialogRegistered = true;
            IdleAdCoordinator.getInstance().onUserDialogShown(this);
        }
    }

    private void unregisterIdleAdDialog() {
        if (idleAdDialogRegistered) {
            idleAdDialogRegistered = false;
            IdleAdCoordinator.getInstance().onUserDialogDismissed(this);
        }
    }
}
