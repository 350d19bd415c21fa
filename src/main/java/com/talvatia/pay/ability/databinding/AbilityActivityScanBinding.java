/*
 * Wraps the scan screen layout, whose root is a FrameLayout, in an object that holds typed
 * references to its nine required child views. The inflate methods build the view tree and pass it
 * to bind. bind looks up each child by ID and either constructs the binding or throws a
 * NullPointerException naming the first view it could not find. Callers read the public fields and
 * use getRoot as the view to display or attach.
 */
package com.talvatia.pay.ability.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.ability.R;

public final class AbilityActivityScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Switch continuousScanCb;

  @NonNull
  public final LinearLayout continuousScanRl;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ImageView scanArea;

  @NonNull
  public final TextView scanHint;

  @NonNull
  public final ImageView selectPhone;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private AbilityActivityScanBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull FrameLayout container, @NonNull Switch continuousScanCb,
      @NonNull LinearLayout continuousScanRl, @NonNull ImageView flushBtn,
      @NonNull ImageView scanArea, @NonNull TextView scanHint, @NonNull ImageView selectPhone,
      @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.container = container;
    this.continuousScanCb = continuousScanCb;
    this.continuousScanRl = continuousScanRl;
    this.flushBtn = flushBtn;
    this.scanArea = scanArea;
    this.scanHint = scanHint;
    this.selectPhone = selectPhone;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbilityActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller attaches the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbilityActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and the view is added afterward, so the method
    // returns the layout root rather than the parent. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ability_activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbilityActivityScanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID of the missing
    // view. For example, if back_iv is found but container is absent, the message names container
    // and no later view is checked.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.continuousScanCb;
      Switch continuousScanCb = rootView.findViewById(id);
      if (continuousScanCb == null) {
        break missingId;
      }

      id = R.id.continuousScanRl;
      LinearLayout continuousScanRl = rootView.findViewById(id);
      if (continuousScanRl == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      ImageView flushBtn = rootView.findViewById(id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.scan_area;
      ImageView scanArea = rootView.findViewById(id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.scan_hint;
      TextView scanHint = rootView.findViewById(id);
      if (scanHint == null) {
        break missingId;
      }

      id = R.id.select_phone;
      ImageView selectPhone = rootView.findViewById(id);
      if (selectPhone == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      // The cast makes a FrameLayout root a precondition: a root of another type throws
      // ClassCastException here even when every child was found.
      return new AbilityActivityScanBinding((FrameLayout) rootView, backIv, container,
          continuousScanCb, continuousScanRl, flushBtn, scanArea, scanHint, selectPhone, topRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
