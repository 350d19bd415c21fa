/*
 * Configures the WebView in its constructor. A callback set with setOnScrollChangedCallBack
 * receives every scroll position, plus an end notice once the visible area reaches the bottom of
 * the content.
 */
package com.talvatia.pay.saas.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView with scripts and DOM storage on, reporting its scrolling and the end of the page through
 * OnScrollChangedCallBack.
 */
public class CustomWebView extends WebView {
    private OnScrollChangedCallBack onScrollChangedCallBack;

    public CustomWebView(Context context) {
        this(context, null);
    }

    /**
     * Suppresses the lint warning about enabling JavaScript. Wide viewport with overview mode fits
     * wide pages to the view's width.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a callback, no end-of-page check is made.
        if (onScrollChangedCallBack == null) {
            return;
        }
        onScrollChangedCallBack.onWebViewScroll(l, t);
        // t is the top scroll offset; adding the visible height gives the bottom edge, which is
        // compared with the full content height. The end notice fires again on every later scroll
        // event that stays at the bottom.
        if (t + getHeight() >= computeVerticalScrollRange()) {
            onScrollChangedCallBack.onWebViewScrollToEnd();
        }
    }

    public void setOnScrollChangedCallBack(OnScrollChangedCallBack onScrollChangedCallBack) {
        this.onScrollChangedCallBack = onScrollChangedCallBack;
    }

    public interface OnScrollChangedCallBack {
        void onWebViewScrollToEnd();

        void onWebViewScroll(int l, int t);
    }
}
