/*
 * Wraps the activity_web_view layout, exposing a ProgressbarWebView child and the LinearLayout
 * root. inflate builds the tree and passes it to bind. Only fyWebView is looked up by id;
 * webLayout is the root itself, so it cannot be absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ProgressbarWebView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressbarWebView fyWebView;

  @NonNull
  public final LinearLayout webLayout;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressbarWebView fyWebView, @NonNull LinearLayout webLayout) {
    this.rootView = rootView;
    this.fyWebView = fyWebView;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false; addView below attaches and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fyWebView;
      ProgressbarWebView fyWebView = rootView.findViewById(id);
      if (fyWebView == null) {
        break missingId;
      }

      // No lookup is needed: webLayout is the root cast to LinearLayout, so webLayout and
      // getRoot() return the same object.
      LinearLayout webLayout = (LinearLayout) rootView;

      return new ActivityWebViewBinding((LinearLayout) rootView, fyWebView, webLayout);
    }
    // Only reachable when fyWebView is absent, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
