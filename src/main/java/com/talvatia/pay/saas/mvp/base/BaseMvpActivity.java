/*
 * Base activity for the MVP screens. onCreate runs a fixed order: it sets the content view from
 * the subclass binding, creates and attaches the presenter, applies the bar style and registers
 * with EventBus if asked. It then adds the activity to ActivityManager and finally calls initView
 * and initData. onDestroy undoes those steps. The activity is also the presenter's BaseView, and
 * one lazily built LoadDialog backs showLoading and hideLoading.
 */
package com.talvatia.pay.saas.mvp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.LoadDialog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe mvp模式的activity，整合了mvp
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Null when createPresenter returns null, and every use in this class checks for that.
     */
    protected P mPresenter;
    protected Activity mContext;
    protected LoadDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        if(getBinding()!=null){
            setContentView(getBinding().getRoot());
        }
        mContext = this;
        // 创建并绑定presenter
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The presenter is attached before initView and initData so both hooks can already
            // call it.
            mPresenter.attachView(this);
        }
        // 是否支持沉浸式状态栏
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // 是否使用eventBus
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check keeps the same instance from being registered with EventBus
            // twice.
            EventBusHelp.register(this);
        }
        ActivityManager.getInstance().addActivity(this);
        initView();
        initData();
    }

    @Override
    public Context provideContext() {
        return this.mContext;
    }

    @Override
    public void showLoading() {
        getDialog().show();
    }

    @Override
    public void hideLoading() {
        dismiss();
    }

    /**
     * The dialog is built and given the requesting message only on the first call, and every later
     * call returns that same dialog.
     */
    protected LoadDialog getDialog(){
        if (null == mProgressDialog) {
            mProgressDialog = new LoadDialog(this);
            mProgressDialog.setMessage(I18nUtils.getString(R.string.requesting));
        }
        return mProgressDialog;
    }

    protected void dismiss() {
        if (null == mProgressDialog) {
            return;
        }

        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String toastMsg) {
        ToastUtils.showLong(toastMsg);
    }

    protected boolean onBackAction() {
        finish();
        return true;
    }

    /**
     * 实现沉浸式状态栏
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar()  //透明状态栏
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)  // 隐藏导航栏和状态栏
                .init();
    }

    /**
     * 是否使能沉浸式状态栏，默认启用
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // isUseEventBus must give the same answer here as in onCreate, or a registered activity
        // stays registered after it is destroyed.
        if (isUseEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBusHelp.unregister(this);
        }

        // Closes a dialog that is still showing so it does not outlive the activity's window.
        dismiss();
        ActivityManager.getInstance().removeActivity(this);
    }

    /**
     * 是否注册事件分发
     * @return true绑定EventBus事件分发，默认不绑定，子类需要绑定的话复写此方法返回true.
     */
    protected boolean isUseEventBus() {
        return false;
    }

    protected abstract P createPresenter();

    protected abstract ViewBinding getBinding();

    protected void initData() {

    }

    protected void initView() {

    }
}
