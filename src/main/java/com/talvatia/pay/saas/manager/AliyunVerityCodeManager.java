/*
 * Shows a full-screen popup whose WebView loads a local captcha page and reports the outcome
 * through OnAliyunCallback. init must run with an activity's root view before show can display
 * anything; it builds the popup, sets up the WebView, loads the page and exposes this object to
 * its JavaScript as "alihkVerify". getVerifyCode either answers success at once (desk or stock
 * builds, Android 7.1 or older, or verification off) or stores the callback and opens the popup.
 * The page calls getVerifyResult, which moves to the UI thread, closes the popup and hands the
 * page's text to the stored callback. release drops every view and the callback.
 */
package com.talvatia.pay.saas.manager;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONObject;

public class AliyunVerityCodeManager {

    private static final String TAG = "AliyunVerityCode";
    /** 总开关 */
    public static final boolean enableVerity = true;

    /**
     * Created eagerly; its views are bound by init and cleared by release, so each init replaces
     * the previous popup.
     */
    private static AliyunVerityCodeManager instance = new AliyunVerityCodeManager();

    public static AliyunVerityCodeManager getInstance() {
        return instance;
    }

    public void init(View activityRootView) {
        this.activityRootView = activityRootView;
        contentView = LayoutInflater.from(activityRootView.getContext())
            .inflate(R.layout.fy_pop_aliyun_verity_code, null, false);
        webView = contentView.findViewById(R.id.webView);
        // The close button is the user's cancel path: it reports failure with the localized cancel
        // message.
        contentView.findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onAliyunCode(false, I18nUtils.getString(R.string.qu_xiao_cao_zuo));
                }
            }
        });
        // The popup is focusable and ignores outside touches, so it closes only through the close
        // button or a page result.
        popupWindow = new PopupWindow(contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);

        WebSettings webSettings = webView.getSettings();
        WebView.setWebContentsDebuggingEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded inside this WebView instead of being handed to
                // another app.
                view.loadUrl(url);
                return true;
            }
        });
        // Loading at init time means the page is ready when show is called.
        refreshPage();
    }

    /** 展示阿里云富信窗口 */
    public void show() {
        ActivityManager.getInstance().dismissDialog();
        // Without init there is no popup, so the user gets a toast instead.
        if (popupWindow == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_mei_chu_shi_hua_dqing_zhong_xin_qi_dong_cheng_xu_i));
        } else {
            popupWindow.showAtLocation(activityRootView, Gravity.TOP, 0, 0);
        }

    }

    public void dismiss() {
        if (popupWindow == null) return;
        popupWindow.dismiss();
        // Each dismissal also posts hkCallback with both results true to the page.
        resetWebView();
    }

    public void release() {
        dismiss();
        callback = null;
        webView = null;
        activityRootView = null;
        contentView = null;
        popupWindow = null;
    }

    /**
     * Being initialized means only that a root view is bound.
     */
    public boolean isInitEd() {
        return activityRootView != null;
    }

    public interface OnAliyunCallback {
        /**
         * 返回结果
         *
         * @param success true=成功，false=失败
         * @param backMsg 成功=富信返回json, 失败=错误信息
         */
        void onAliyunCode(boolean success, String backMsg);
    }

    /**
     * Callback of the latest getVerifyCode call that opened the popup; a later call replaces it
     * and release clears it.
     */
    OnAliyunCallback callback;

    public void getVerifyCode(OnAliyunCallback callback) {
        getVerifyCode(true, callback);
    }

    public void getVerifyCode(boolean isVerify, OnAliyunCallback callback) {
        // In these two branches the callback is invoked synchronously with success and an empty
        // message, so it must not be null.
        if (LMAppConfig.isDeskProject()
            || LMAppConfig.isStockProject()
            || Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            //desk、stock 不进行富信验证
            //系统版本需高于 7.1
            callback.onAliyunCode(true, "");
        } else if (enableVerity && isVerify) {
            XLog.d(TAG + " getVerifyCode activityRootView=" + activityRootView +
                " callback=" + callback);
            this.callback = callback;
            show();
        } else {
            callback.onAliyunCode(true, "");
        }
    }

    private WebView webView;
    private View contentView;
    PopupWindow popupWindow;
    // 弹窗依附的根视图
    private View activityRootView;

    public void refreshPage() {
        if (webView == null) return;
        webView.loadUrl("file:///android_asset/aliyun_check.html");
        //注册 JS 回调接口
        webView.addJavascriptInterface(this, "alihkVerify");
    }

    public void resetWebView() {
        callJsMethod(true, true);
    }

    private void callJsMethod(final boolean captchaResult, final boolean bizResult) {
        // Posted through the root view so the WebView is touched on the UI thread; this needs init
        // to have run.
        activityRootView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("captchaResult", captchaResult);
                    jsonObject.put("bizResult", bizResult);
                    // The JSON is passed as a single-quoted JS string, for example
                    // hkCallback('{"captchaResult":true,"bizResult":true}').
                    webView.evaluateJavascript("hkCallback('" + jsonObject.toString() + "')", null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Invoked by the page's script on the WebView's JavaScript thread, not the UI thread, hence
     * the post below.
     */
    @JavascriptInterface
    public void getVerifyResult(final String callData) {
        XLog.d("AliyunVerityCode 阿里云验证码返回：" + callData);
        // Results arriving after release are dropped.
        if (activityRootView == null) return;
        activityRootView.post(new Runnable() {
            @Override
            public void run() {
                parseNotifyData(callData);
            }
        });
    }

    private void parseNotifyData(String callData) {
        dismiss();
        // The page's raw text is always passed on as success; reading it is left to the callback.
        if (callback != null) callback.onAliyunCode(true, callData);
    }
}
