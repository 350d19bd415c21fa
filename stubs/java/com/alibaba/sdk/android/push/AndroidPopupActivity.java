package com.alibaba.sdk.android.push;

import android.app.Activity;

import java.util.Map;

/** Stand-in for AndroidPopupActivity of Aliyun push (not served): opened by vendor push channels, which are absent here. */
public abstract class AndroidPopupActivity extends Activity {
    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
