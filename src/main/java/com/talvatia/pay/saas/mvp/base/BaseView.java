package com.talvatia.pay.saas.mvp.base;

import android.content.Context;
import android.os.Message;

/**
 * MVPview基类
 */
public interface BaseView {

    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 隐藏加载
     */
    void hideLoading();

    /**
     * 提供 Context
     *
     * @return Context
     */
    Context provideContext();

    /**
     * 提示内容
     * @param msg 内容
     */
    void showToast(String msg);

    /**
     * Result callback carrying an android.os.Message. BaseMvpActivity leaves it for each subclass
     * to implement.
     */
    void onSuccess(Message message);
}
