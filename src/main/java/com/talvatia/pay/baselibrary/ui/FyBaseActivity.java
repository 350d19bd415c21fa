/*
 * Base activity that runs a fixed setup sequence. Either setContentView variant records the layout
 * root, calls initBaseView, initViews and initPageData in that order, then registers through
 * EventBusHelp; onDestroy undoes the registration. Subclasses implement initViews and override
 * onEventMainThread to handle BaseMessage events on the main thread.
 */
package com.talvatia.pay.baselibrary.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.util.EventBusHelp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class FyBaseActivity extends AppCompatActivity {

    public static final String KEY_OPEN_DESK = "_openDesk";
    public static final String KEY_MODEL = "_model";
    public static final String KEY_INDEX = "_index";
    public static final String KEY_ORDER = "_order";
    public static final String KEY_REMARK = "_remark";
    public static final int REQUEST_CAMERA = 2;
    public static final String KEY_IS_FAST_IN = "_isFastIn";
    public View mRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // android.R.id.content hosts the layout just set, so its first child is that layout's root
        // view.
        mRootView = ((ViewGroup) findViewById(android.R.id.content))
                .getChildAt(0);
        initBaseView();
        initViews();
        initPageData();
        // Registration comes last, so events are only delivered after the views and page data are
        // initialised.
        EventBusHelp.register(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mRootView = ((ViewGroup) findViewById(android.R.id.content))
                .getChildAt(0);
        initBaseView();
        initViews();
        initPageData();
        EventBusHelp.register(this);
    }

    protected abstract void initViews();

    protected void initPageData() {

    }

    protected void initBaseView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelp.unregister(this);
    }

    /**
     * Empty default, so subclasses override it only when they handle events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage event) {


    }
}
