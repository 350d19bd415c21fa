package com.alibaba.sdk.android.push.notification;

/** Stand-in for CPushMessage of Aliyun push (not served): a pushed message. */
public class CPushMessage {
    private String title, content;

    public String getTitle() { return title; }

    public String getContent() { return content; }
}
