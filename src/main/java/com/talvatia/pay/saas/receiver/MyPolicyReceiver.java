/*
 * Device-admin receiver that only writes log lines under the kxyu_e tag when admin state changes.
 * onDisableRequested also returns the base class's result.
 */
package com.talvatia.pay.saas.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvatia.pay.device.utils.Log;

public class MyPolicyReceiver extends DeviceAdminReceiver {
    @Override
    public void onEnabled(Context context, Intent intent) {
        Log.i("kxyu_e", " MyPolicyReceiver onEnabled : ");
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        Log.i("kxyu_e", " MyPolicyReceiver onDisabled : ");
    }


    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) {
        Log.i("kxyu_e", " MyPolicyReceiver  onDisableRequested  : ");
        // Returns whatever the base class gives, so its default message is kept.
        return super.onDisableRequested(context, intent);
    }

    @Override
    public void onPasswordChanged(Context context, Intent intent) {
        Log.i("kxyu_e", " MyPolicyReceiver onDisabled : ");
    }


}
