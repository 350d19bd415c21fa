package com.talvatia.pay.saas.mvp.base;

/**
 * Presenter基类
 */
public interface BasePresenter<T extends BaseView> {

    /**
     * 绑定view层
     * @param mView view层
     */
    void attachView(T mView);

    /**
     * 解绑view层
     */
    void detachView();
}
