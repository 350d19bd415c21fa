/*
 * Holds typed references into the dialog_idle_ad layout, whose root is a FrameLayout, so callers
 * reach its banner and close image without searching the tree again. Either inflate overload
 * builds the view tree and passes it to bind, which looks up each required child by id and returns
 * a binding only when all are found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.youth.banner.Banner;

public final class DialogIdleAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner idleAdBanner;

  @NonNull
  public final ImageView idleAdCloseIv;

  /**
   * Not looked up by id: bind fills it with the root FrameLayout itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout idleAdRootView;

  private DialogIdleAdBinding(@NonNull FrameLayout rootView, @NonNull Banner idleAdBanner,
      @NonNull ImageView idleAdCloseIv, @NonNull FrameLayout idleAdRootView) {
    this.rootView = rootView;
    this.idleAdBanner = idleAdBanner;
    this.idleAdCloseIv = idleAdCloseIv;
    this.idleAdRootView = idleAdRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdleAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for that parent without
    // attaching the view; attaching is done just below only on request, and a true flag needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_idle_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdleAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found,
    // and later views are not checked.
    missingId: {
      id = R.id.idleAdBanner;
      Banner idleAdBanner = rootView.findViewById(id);
      if (idleAdBanner == null) {
        break missingId;
      }

      id = R.id.idleAdCloseIv;
      ImageView idleAdCloseIv = rootView.findViewById(id);
      if (idleAdCloseIv == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root of another type throws ClassCastException here,
      // after both child lookups have passed.
      FrameLayout idleAdRootView = (FrameLayout) rootView;

      return new DialogIdleAdBinding((FrameLayout) rootView, idleAdBanner, idleAdCloseIv,
          idleAdRootView);
    }
    // getResourceName yields the full resource name of the failed id, for example
    // com.talvatia.pay.saas:id/idleAdCloseIv when only the close image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
