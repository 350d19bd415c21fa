/*
 * Popup activity for Aliyun push notices opened through the system. Both onSysNoticeOpened
 * handlers are empty, so an opened notice, including one delivered through onNewIntent, reaches
 * this activity but triggers no app action.
 */
package com.talvatia.pay.ability.push.aliPush;

import android.content.Intent;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.alibaba.sdk.android.push.popup.PopupNotifyClick;
import com.alibaba.sdk.android.push.popup.PopupNotifyClickListener;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        new PopupNotifyClick(new PopupNotifyClickListener() {
            @Override
            public void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {

            }
        }).onCreate(this, getIntent());
    }

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {

    }

}
