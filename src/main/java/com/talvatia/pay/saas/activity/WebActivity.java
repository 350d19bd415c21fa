/*
 * Shows a page in the app's web view: toAppWeb puts the URL and title into the intent extras, and
 * initViews reads both back to set the title and load the page. The web view's own onDestroy runs
 * before the activity's, and only when the binding was created.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.ActivityWebViewBinding;

/**
 * Shows a web page (agreements, privacy policy) in the app's web view.
 */
public class WebActivity extends BaseActivity {
    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";

    private ActivityWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void initViews() {
        binding = ActivityWebViewBinding.bind(mRootView);
        binding.fyWebView.setTitle(getIntent().getStringExtra(KEY_TITLE));
        binding.fyWebView.load(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            binding.fyWebView.onDestroy();
        }
        super.onDestroy();
    }

    public static void toAppWeb(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        activity.startActivity(intent);
    }
}
