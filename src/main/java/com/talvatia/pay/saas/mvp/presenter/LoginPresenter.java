/*
 * Login presenter that adds nothing of its own to BaseRxPresenter.
 */
package com.talvatia.pay.saas.mvp.presenter;

import com.talvatia.pay.saas.mvp.base.BaseRxPresenter;
import com.talvatia.pay.saas.mvp.controct.LoginControct;

public class LoginPresenter extends BaseRxPresenter<LoginControct.View> implements LoginControct.Presenter {

}
