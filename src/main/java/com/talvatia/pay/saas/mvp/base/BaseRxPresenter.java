/*
 * Holds the attached view in mView; after detachView it is null, so code running later must check
 * it.
 */
package com.talvatia.pay.saas.mvp.base;

/**
 * Presenter holding its view while attached.
 */
public class BaseRxPresenter<T extends BaseView> implements BasePresenter<T> {
    protected T mView;

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
