/*
 * Base class for screen fragments. After the view is created, it looks up the shared title bar
 * include and then calls the subclass initView. It offers toast, title and back-button helpers,
 * all of which do nothing when the layout has no title bar. It also starts activities with extras
 * under "_model" or "_index". getModel reads "_model" back from the host activity intent, which
 * pairs with startActivity(cls, Serializable) when the started activity hosts such a fragment.
 */
package com.talvatia.pay.saas.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.talvatia.pay.baselibrary.ui.FyBaseFragment;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.Logger;
import com.talvatia.pay.saas.views.TitleBarView;

import java.io.Serializable;

public abstract class BaseFragment extends FyBaseFragment implements View.OnClickListener {

    public final String TAG = getClass().getSimpleName();

    protected ViewGroup viewGroup;// Fragment容器布局

    protected abstract void initView();

    /**
     * Mirrors the last value passed to onHiddenChanged.
     */
    protected boolean isFragmentHide = false;

    /**
     * Null when the layout has no R.id.include_title_bar_layout, which is why the title helpers
     * check for it.
     */
    public TitleBarView titleBarLayout;

    public BaseActivity getMainActivity() {
        // The cast fails with ClassCastException if the host activity is not a BaseActivity.
        return (BaseActivity) requireActivity();
    }

    public <T extends View> T findViewById(int id) {
        return getView().findViewById(id);
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.d("fragment", getClass().getSimpleName() + " onViewCreated onViewCreated");
        // Looked up before initView so that subclass setup can call setTitle or setBackHidde.
        titleBarLayout = findViewById(R.id.include_title_bar_layout);
        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("fragment", getClass().getSimpleName() + " onCreate");
    }

    @Override
    public void onClick(View v) {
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
     * @param msg 要显示的消息
     */
    protected void toast(String msg) {
        AppInfoUtils.toast(msg);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isFragmentHide = hidden;
    }

    public void setTitle(CharSequence title) {
        if (titleBarLayout != null) {
            titleBarLayout.setTitle(title.toString());
        }
    }

    public void setTitle(@StringRes int titleRid) {
        // Ids of 0 or below are ignored, so passing 0 leaves the current title as it is.
        if (titleBarLayout != null && titleRid > 0) {
            titleBarLayout.setTitle(getString(titleRid));
        }
    }

    /**
     * 隐藏标题栏的返回按钮
     */
    public void setBackHidde() {
        if (titleBarLayout != null) {
            // Both the back icon and the back text are hidden, so no back control stays visible.
            titleBarLayout.setLeftBackViewVisible(View.GONE);
            titleBarLayout.setLeftTextViewVisible(View.GONE);
        }
    }

    public void startActivity(Class<?> cls) {
        Intent it = new Intent(requireContext(), cls);
        startActivity(it);
    }

    /**
     * The extra goes under "_model", the key that getModel reads back; a null model adds no extra.
     */
    public void startActivity(Class<?> cls, Serializable mode) {
        Intent it = new Intent(requireActivity(), cls);
        if (mode != null) {
            it.putExtra("_model", mode);
        }
        startActivity(it);
    }

    public void startActivity(Class<?> cls, String index) {
        Intent it = new Intent(requireActivity(), cls);
        // Uses the same "_index" key as the int overload, so the receiver must read it with the
        // matching type.
        if (index != null) {
            it.putExtra("_index", index);
        }
        startActivity(it);
    }

    public void startActivity(Class<?> cls, int index) {
        Intent it = new Intent(requireActivity(), cls);
        it.putExtra("_index", index);
        startActivity(it);
    }


    /**
     * Only logs; subclasses can override this and onPauseCommon as shared resume and pause hooks.
     */
    public void onResumeCommon() {
        Logger.d("fragment", getClass().getSimpleName() + " onResumeCommon");
    }

    public void onPauseCommon() {
        Logger.d("fragment", getClass().getSimpleName() + " onPauseCommon");
    }

    /**
     * 响应返回点击事件
     */
    protected boolean onBackAction() {
        // Finishes the whole host activity and returns true to mark the back action as handled.
        requireActivity().finish();
        return true;
    }

    public Serializable getModel() {
        // Returns null when the host intent has no "_model" extra.
        return getActivity().getIntent().getSerializableExtra("_model");
    }
}
