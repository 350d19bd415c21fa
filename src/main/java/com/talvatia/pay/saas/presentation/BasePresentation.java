/*
 * Base for dialogs shown on the device's second display, built from the main activity and second
 * display held by FyScreenManager. Subclasses build their views in initViews, which runs right
 * after the layout is set. Each instance receives EventBus messages from setContentView until
 * dismiss.
 */
package com.talvatia.pay.saas.presentation;

import android.app.Presentation;
import android.os.Bundle;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.saas.manager.FyScreenManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePresentation extends Presentation {

    /**
     * FyScreenManager must already hold both the main activity and the second display when this
     * constructor runs.
     */
    public BasePresentation() {
        super(FyScreenManager.getInstance().getMainActivity(), FyScreenManager.getInstance()
                .getSecondDisplay());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
        // Registration happens here and not in onCreate, so a subclass that never calls
        // setContentView never gets events; dismiss undoes it.
        EventBusHelp.register(this);
    }

    /**
     * 初始化副屏视图
     */
    abstract void initViews();

    public abstract PresentationType getPresentationType();


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage messaage) {

    }

    @Override
    public void dismiss() {
        EventBusHelp.unregister(this);
        super.dismiss();
    }
}
