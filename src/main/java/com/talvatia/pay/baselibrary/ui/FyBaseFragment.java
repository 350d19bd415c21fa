/*
 * Base fragment that builds its view once from contentViewId, which may return a layout resource
 * id or a ready View, and hands back that same view on later onCreateView calls. It keeps the
 * Context from onAttach, stays registered with the default EventBus while attached, and receives
 * BaseMessage events on the main thread.
 */
package com.talvatia.pay.baselibrary.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提供mRootView mContext
 * 调用{@link FyBaseFragment#isAlive()} 检查Fragment状态
 */
public abstract class FyBaseFragment extends Fragment {

    protected View mRootView;
    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object layoutView = contentViewId();
        // The view is reused once set, so contentViewId is still called but its result is ignored
        // after the first build.
        if (mRootView == null) {
            if (layoutView instanceof Integer) {
                int layoutResID = (int) layoutView;
                if (layoutResID != 0) {
                    // Uses mContext, which is set in onAttach and so is ready before onCreateView.
                    // attachToRoot is false because the fragment manager adds the view to
                    // container itself.
                    mRootView = LayoutInflater.from(mContext).inflate(layoutResID, container, false);
                } else
                    throw new RuntimeException("layoutResID==-1 have u create your layout?");
            } else if (layoutView instanceof View) {
                mRootView = (View) layoutView;
            } else {
                throw new RuntimeException("layoutView == Null have u create your layout?");
            }
        }
        return mRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        Log.v("fragment", getClass().getSimpleName()+" onAttach ");
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.v("fragment", getClass().getSimpleName()+" onDetach ");
        EventBus.getDefault().unregister(this);
    }

    protected abstract Object contentViewId();

    /**
     * 页面是否还存活
     *
     * @return true 为存活
     */
    public boolean isAlive() {
        // After detach, getActivity() returns null, so late callbacks see false.
        return (isRemoving() || isDetached() || getActivity() == null) ? false : true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage event) {

    }
}
