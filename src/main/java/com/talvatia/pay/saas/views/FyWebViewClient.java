/*
 * Installed on a WebView, it decides for each navigation whether the WebView loads the URL itself
 * or hands it to another app. It forwards page events to one optional listener. Progress is
 * coarse: 0 when a page starts and 100 when it finishes, with the title sent at finish. Errors
 * from sub-resources are filtered out, so only failures of the page itself reach the listener.
 */
package com.talvatia.pay.saas.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web navigation inside the web view (other schemes go to an app) and reports page start (0) and finish (100), the page title
 * and main-frame load errors (with their error or HTTP status code) to OnPageUpdateListener.
 */
public class FyWebViewClient extends WebViewClient {
    /**
     * Used only to start activities for non-web links. NEW_TASK is added so that a context which
     * is not an Activity can also start them.
     */
    private final Context context;
    private OnPageUpdateListener onPageUpdateListener;

    public FyWebViewClient(Context context) {
        this.context = context;
    }

    public void setOnPageUpdateListener(OnPageUpdateListener onPageUpdateListener) {
        this.onPageUpdateListener = onPageUpdateListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        // Returning false lets the WebView load http and https links itself.
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return false;
        }
        // Other schemes, such as tel:, go to whichever app handles them. When no app does, the
        // exception is logged and the link is still not loaded.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // true tells the WebView not to load the URL, whether or not an app opened it.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (onPageUpdateListener != null) {
            onPageUpdateListener.onProgressUpdate(0);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (onPageUpdateListener != null) {
            onPageUpdateListener.onProgressUpdate(100);
            onPageUpdateListener.onGetTitle(view.getTitle());
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only main-frame errors are reported. The code is WebViewClient's negative ERROR_*
        // constant as text, for example "-2" for a failed host lookup.
        if (request.isForMainFrame() && onPageUpdateListener != null) {
            onPageUpdateListener.error(String.valueOf(error.getErrorCode()));
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // HTTP errors report the status code, such as "404", through the same error method. A
        // listener can tell the two kinds apart only by the sign.
        if (request.isForMainFrame() && onPageUpdateListener != null) {
            onPageUpdateListener.error(String.valueOf(errorResponse.getStatusCode()));
        }
    }

    public interface OnPageUpdateListener {
        void onProgressUpdate(int progress);

        void onGetTitle(String title);

        void error(String errorCode);
    }
}
