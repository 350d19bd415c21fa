package com.alibaba.sdk.android.push.popup;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for PopupNotifyClick of Aliyun push (not served): no vendor channel exists here, so no intent carries a notice to report. */
public class PopupNotifyClick {
    public PopupNotifyClick(PopupNotifyClickListener listener) {}

    public void onCreate(Activity activity, Intent intent) {}
}
