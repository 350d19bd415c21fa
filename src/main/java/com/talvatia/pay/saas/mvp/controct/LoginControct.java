/*
 * Contract pairing the login view and presenter, with no members beyond the base interfaces.
 */
package com.talvatia.pay.saas.mvp.controct;

import com.talvatia.pay.saas.mvp.base.BasePresenter;
import com.talvatia.pay.saas.mvp.base.BaseView;

public interface LoginControct {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
