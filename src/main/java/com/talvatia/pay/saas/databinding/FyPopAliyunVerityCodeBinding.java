/*
 * Binds the fy_pop_aliyun_verity_code layout, a RelativeLayout root holding a closeIv ImageView
 * and a WebView. inflate builds the views without attaching them, adds the root to a parent when
 * asked, and then calls bind. bind needs both ids and otherwise throws a NullPointerException
 * naming the first missing one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FyPopAliyunVerityCodeBinding implements ViewBinding {
    @NonNull
    public final ImageView closeIv;
    /**
     * The platform android.webkit.WebView. This binding only stores it, so loading pages and
     * changing settings is up to whatever code holds the binding.
     */
    @NonNull
    public final WebView webView;
    private final RelativeLayout rootView;

    private FyPopAliyunVerityCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
                                         @NonNull WebView webView) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.webView = webView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FyPopAliyunVerityCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FyPopAliyunVerityCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        root = inflater.inflate(R.layout.fy_pop_aliyun_verity_code, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("ConstantConditions")
    public static FyPopAliyunVerityCodeBinding bind(@NonNull View rootView) {
        int viewId;
        viewId = R.id.closeIv;
        ImageView closeIv = rootView.findViewById(viewId);
        if (closeIv != null) {
            viewId = R.id.webView;
            WebView webView = rootView.findViewById(viewId);
            if (webView != null) {
                // The root is cast to RelativeLayout only after both lookups succeed; a root of
                // any other type throws ClassCastException here.
                return new FyPopAliyunVerityCodeBinding((RelativeLayout) rootView, closeIv, webView);
            }
        }
        // Example: if closeIv is present but webView is not, viewId holds R.id.webView and the
        // message names webView.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
