package com.alibaba.sdk.android.push.popup;

import java.util.Map;

/** Stand-in for PopupNotifyClickListener of Aliyun push (not served). */
public interface PopupNotifyClickListener {
    void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
