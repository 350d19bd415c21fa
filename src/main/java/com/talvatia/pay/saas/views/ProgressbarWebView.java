/*
 * Wraps a CustomWebView with a title bar, a progress bar and an error panel, all inflated from one
 * layout. init connects the web view client's page callbacks to the progress bar and error panel,
 * and connects the title bar buttons to leaving the page. The left buttons ask for confirmation
 * before finishing the host Activity, while the right buttons finish it at once. The error panel
 * offers a retry or opening the current URL in an external browser. onDestroy tears down and nulls
 * the web view, after which the null checks in back, cleadCache and clearHistory turn those calls
 * into no-ops.
 */
package com.talvatia.pay.saas.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

public class ProgressbarWebView extends LinearLayout {
    private View rootView;//布局
    private TitleBarView titleBarView;//自定义标题栏
    private CustomWebView webView;
    private ProgressBar progressBar;
    private View errorRl;//错误页面
    private ImageView leftImgView;//返回键
    private TextView errorCodeTv;//错误代码


    /**
     * Reports progress, titles and load errors back through onPageUpdateListener, which init
     * registers on it.
     */
    private FyWebViewClient webViewClient;

    public ProgressbarWebView(Context context) {
        super(context);
        // mContext must be set before init, because init inflates the layout through it; the
        // listener fields are already assigned by now, since field initializers run before the
        // constructor body.
        this.mContext = context;
        init();
    }


    public ProgressbarWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public ProgressbarWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private Context mContext;// 上下文


    /**
     * 初始化，加载布局
     */
    private void init() {
        // Passing this as the root attaches the layout's children to this LinearLayout, so the
        // later plain findViewById calls find the same children as rootView does.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_web_view, this);
        titleBarView = rootView.findViewById(R.id.titleBar);
        progressBar=rootView.findViewById(R.id.web_view_progress_bar);
        webView = rootView.findViewById(R.id.cWebView);
        errorCodeTv = findViewById(R.id.errorCodeTv);
        errorRl = findViewById(R.id.errorRl);
        // Kept in a field so that callOnClickBak can trigger the same confirmation dialog as a
        // tap.
        leftImgView = titleBarView.findViewById(R.id.leftImgView);
        leftImgView.setOnClickListener(onClickListener);
        titleBarView.findViewById(R.id.leftTitle).setOnClickListener(onClickListener);
        titleBarView.findViewById(R.id.rightImgView).setOnClickListener(onClickListener);
        titleBarView.findViewById(R.id.rightTitle).setOnClickListener(onClickListener);

        webViewClient = new FyWebViewClient(getContext());
        webViewClient.setOnPageUpdateListener(onPageUpdateListener);
        webView.setWebViewClient(webViewClient);
        webView.setOnScrollChangedCallBack(onScrollChangedCallBack);

        findViewById(R.id.gotoBrowerBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated fast taps are ignored, so only one chooser or reload is started.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                openBrowser(getContext(),webView.getUrl());
            }
        });
        findViewById(R.id.retryBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The panel is hidden before reloading; if the reload fails again, the error
                // callback shows it again.
                errorRl.setVisibility(View.GONE);
                webView.reload();
            }
        });
    }

    public void setTitle(String title) {
        titleBarView.setTitle(title);
    }

    public void load(String url) {
        webView.loadUrl(url);
    }

    private void close() {
        // Finishes only when the view was created with an Activity context; with any other context
        // nothing happens.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    /**
     * 返回
     */
    private void back() {
        if (webView == null) {
            return;
        }
        // Steps back through web history first and leaves the screen only when there is no earlier
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            close();
        }
    }

    /**
     * 清除缓存
     */
    public void cleadCache() {
        if (webView == null) {
            return;
        }
        webView.clearCache(true);
    }

    /**
     * 清除历史记录
     */
    public void clearHistory() {
        if (webView == null) {
            return;
        }
        webView.clearHistory();
    }

    /**
     * 清空COOKIE
     */
    public void clearCookies() {
        //清除cookie
        CookieSyncManager.createInstance(getContext());
        CookieSyncManager.getInstance().startSync();
        CookieManager cookieManager = CookieManager.getInstance();
        // Only session cookies are removed; persistent cookies stay in the CookieManager.
        cookieManager.removeSessionCookie();
    }


    /**
     * Progress 0 shows the bar, 100 hides it, and other values only move it, so the sequence 0,
     * 40, 100 shows the bar, sets it to 40 and then hides it.
     */
    FyWebViewClient.OnPageUpdateListener onPageUpdateListener = new FyWebViewClient.OnPageUpdateListener() {
        @Override
        public void onProgressUpdate(int pers) {
            if (progressBar != null) {
                if (pers == 0) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                if (pers == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                progressBar.setProgress(pers);
            }
        }

        @Override
        public void onGetTitle(String title) {
        }

        @Override
        public void error(String errorCode) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            // With an empty code, the text view keeps whatever text it had before.
            if (!TextUtils.isEmpty(errorCode)) {
                errorCodeTv.setText(I18nUtils.getString(R.string.cuo_wu_ma_b) + errorCode + ")");
            }
            errorRl.setVisibility(VISIBLE);
        }
    };
    OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.leftTitle:
                case R.id.leftImgView:
                    // Confirming finishes the Activity and cancelling only closes the dialog; in
                    // both cases the dialog is dismissed.
                    CommomDialog commomDialog = new CommomDialog(mContext, I18nUtils.getString(R.string.que_ding_tui_chu_dang_qian_ye_mian_ma_j));
                    commomDialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
                            .setPositiveButton(I18nUtils.getString(R.string.confirm))
                            .setListener(new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        close();
                                    }
                                    dialog.dismiss();
                                }
                            });
                    commomDialog.show();
                    break;
                case R.id.rightTitle:
                case R.id.rightImgView:
                    close();
                    break;
                default:
                    break;
            }
        }
    };

    public void openBrowser(Context context,String url) {
        // The global dialog is dismissed after 3000 ms whether or not a browser was found, posted
        // through the web view's handler.
        ActivityManager.getInstance().showDialog();
        final Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // A null resolve result means no installed app handles a VIEW intent for this URI, so a
        // toast is shown instead of the chooser.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            XLog.d(" 加载网页 openBrowser = " + intent.resolveActivity(context.getPackageManager()).getClassName());
            context.startActivity(Intent.createChooser(intent, I18nUtils.getString(R.string.qing_xuan_ze_liu_lan_qi)));
        } else {
            AppInfoUtils.toast(I18nUtils.getString(R.string.lian_jie_cuo_wu_huo_wei_an_zhuang_liu_lan_qi));
        }
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityManager.getInstance().dismissDialog();
            }
        }, 3000);

    }

    /**
     * Lets the host, for example on a hardware back press, reuse the left arrow's confirmation
     * dialog.
     */
    public void callOnClickBak(){
        leftImgView.callOnClick();
    }

    public CustomWebView getWebView() {
        return webView;
    }

    CustomWebView.OnScrollChangedCallBack onScrollChangedCallBack = new CustomWebView.OnScrollChangedCallBack() {
        @Override
        public void onWebViewScrollToEnd() {

        }

        @Override
        public void onWebViewScroll(int l, int t) {
        }
    };

    public void onDestroy(){
        removeAllViews();
        webView.removeAllViews();
        // The cache and the history must be cleared before webView is nulled, since both methods
        // return early once it is null.
        cleadCache();
        clearHistory();
        webView.destroy();
        webView=null;
    }
}
