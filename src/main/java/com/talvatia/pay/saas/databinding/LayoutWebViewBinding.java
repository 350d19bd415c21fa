/*
 * Gives typed access to the ten named child views of the layout_web_view resource, rooted in a
 * ConstraintLayout. Both inflate overloads produce the view tree and pass its root to bind, which
 * checks each child by id in a fixed order and returns an instance only when all are present. Two
 * of the children are typed as the app's CustomWebView and TitleBarView, so those ids must hold
 * views of those classes or their subclasses.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CustomWebView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class LayoutWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomWebView cWebView;

  @NonNull
  public final TextView errorCodeTv;

  @NonNull
  public final TextView errorHintTv;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final RelativeLayout errorRl;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView gotoBrowerBtn;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Named in camel case while its resource id is web_view_progress_bar; every other field here
   * shares its id's spelling.
   */
  @NonNull
  public final ProgressBar webViewProgressBar;

  private LayoutWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull CustomWebView cWebView,
      @NonNull TextView errorCodeTv, @NonNull TextView errorHintTv, @NonNull ImageView errorIv,
      @NonNull RelativeLayout errorRl, @NonNull TextView errorTv, @NonNull TextView gotoBrowerBtn,
      @NonNull TextView retryBtn, @NonNull TitleBarView titleBar,
      @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.cWebView = cWebView;
    this.errorCodeTv = errorCodeTv;
    this.errorHintTv = errorHintTv;
    this.errorIv = errorIv;
    this.errorRl = errorRl;
    this.errorTv = errorTv;
    this.gotoBrowerBtn = gotoBrowerBtn;
    this.retryBtn = retryBtn;
    this.titleBar = titleBar;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root instead of the parent;
    // attaching is done separately so bind always receives the root.
    View root = inflater.inflate(R.layout.layout_web_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, as addView is called without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.cWebView;
      CustomWebView cWebView = rootView.findViewById(id);
      if (cWebView == null) {
        break missingId;
      }

      id = R.id.errorCodeTv;
      TextView errorCodeTv = rootView.findViewById(id);
      if (errorCodeTv == null) {
        break missingId;
      }

      id = R.id.errorHintTv;
      TextView errorHintTv = rootView.findViewById(id);
      if (errorHintTv == null) {
        break missingId;
      }

      id = R.id.errorIv;
      ImageView errorIv = rootView.findViewById(id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.errorRl;
      RelativeLayout errorRl = rootView.findViewById(id);
      if (errorRl == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.gotoBrowerBtn;
      TextView gotoBrowerBtn = rootView.findViewById(id);
      if (gotoBrowerBtn == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      TextView retryBtn = rootView.findViewById(id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // If this view is absent, the exception names the resource entry, not the field, so the
      // message ends in "id/web_view_progress_bar" rather than webViewProgressBar.
      id = R.id.web_view_progress_bar;
      ProgressBar webViewProgressBar = rootView.findViewById(id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // Every lookup above succeeded by this point; the cast still throws ClassCastException if
      // the root given to bind is not a ConstraintLayout.
      return new LayoutWebViewBinding((ConstraintLayout) rootView, cWebView, errorCodeTv,
          errorHintTv, errorIv, errorRl, errorTv, gotoBrowerBtn, retryBtn, titleBar,
          webViewProgressBar);
    }
    // id is the one assigned just before the failed lookup; with cWebView found and errorCodeTv
    // absent, this resolves R.id.errorCodeTv to its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
