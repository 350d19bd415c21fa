/*
 * Common base for dialogs: it defaults to the fullDialog theme, makes the window full size when
 * isFullWindow is set, and wires optional closeIv and rootView views in setContentView. It also
 * reports show, dismiss and key or touch presses to the IdleAdCoordinator singleton, with a flag
 * so each show is matched by at most one unregister.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.talvatia.pay.dialog.FyBaseDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.manager.IdleAdCoordinator;
import com.talvatia.pay.saas.utils.AppInfoUtils;

public class BaseDialog extends FyBaseDialog {

    /**
     * Read in onCreate, so a subclass must set it to false before super.onCreate runs to keep the
     * window at its normal size.
     */
    protected boolean isFullWindow=true;

    /** 本 dialog 是否已注册到 IdleAdCoordinator */
    private boolean idleAdDialogRegistered = false;

    public BaseDialog(Context context) {
        this(context, R.style.fullDialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullWindow) {
            AppInfoUtils.setDialogFull(this);
        }

    }



    protected int getGravity(){
        return Gravity.CENTER;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The transparent decor lets the layout draw its own background; closeIv and rootView are
        // optional, so a layout without them gets no listeners.
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        View iv=findViewById(R.id.closeIv);
        if(null!=iv){
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        // 点击弹窗空白处自动隐藏键盘（如果有）
        View rootView = findViewById(R.id.rootView);
        if (rootView != null) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // hideKeyboard does nothing in this class; subclasses that hold input fields
                    // can override it.
                    hideKeyboard();
                }
            });
        }
    }


    protected void hideKeyboard(){

    }

    /**
     * Hook 显示，向 {@link IdleAdCoordinator} 注册本 dialog。
     */
    @Override
    public void show() {
        super.show();
        registerIdleAdDialog();
    }

    /**
     * Hook 关闭，向 {@link IdleAdCoordinator} 注销本 dialog。
     */
    @Override
    public void dismiss() {
        // The finally block unregisters from IdleAdCoordinator even if super.dismiss throws.
        try {
            super.dismiss();
        } finally {
            unregisterIdleAdDialog();
        }
    }

    /**
     * Hook 触屏事件，让 {@link IdleAdCoordinator} 感知用户活跃。
     * 不吃事件（永远 return super），不破坏原有交互。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN counts, so one gesture marks activity once; the event is still passed
        // on unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            IdleAdCoordinator.getInstance().markUserActive();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Hook 键盘事件，让 {@link IdleAdCoordinator} 感知用户活跃。
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            IdleAdCoordinator.getInstance().markUserActive();
        }
        return super.dispatchKeyEvent(event);
    }

    private void registerIdleAdDialog() {
        // The flag stops a repeated show from registering twice and a dismiss without a show from
        // unregistering.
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
