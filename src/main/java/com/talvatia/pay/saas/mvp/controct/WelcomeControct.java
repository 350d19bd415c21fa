/*
 * Contract for the welcome screen, in which the presenter asks for runtime permissions on an
 * activity and the view is told which permissions were granted for a request code.
 */
package com.talvatia.pay.saas.mvp.controct;

import android.app.Activity;

import com.talvatia.pay.saas.mvp.base.BasePresenter;
import com.talvatia.pay.saas.mvp.base.BaseView;

import java.util.List;

public interface WelcomeControct {

    interface View extends BaseView {
        void onPermissionsGranted(int requestCode, List<String> perms);
    }

    interface Presenter extends BasePresenter<View> {
        void requestPermissions(Activity context,String rationale,int requestCode);
    }
}
