/*
 * Wraps a layout_btn_pay tree with a LinearLayout root and exposes three TextViews found inside
 * it. inflate creates the tree and calls bind. bind looks the three views up in declaration order,
 * throws a NullPointerException naming the first one it can't find, and otherwise builds the
 * binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutBtnPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountAmtTv;

  @NonNull
  public final TextView realAmtTv;

  /**
   * Typed as TextView, not Button, and bind assigns it as a TextView, so the layout must place a
   * TextView or a subclass of it under this ID.
   */
  @NonNull
  public final TextView sumbitBtn;

  private LayoutBtnPayBinding(@NonNull LinearLayout rootView, @NonNull TextView discountAmtTv,
      @NonNull TextView realAmtTv, @NonNull TextView sumbitBtn) {
    this.rootView = rootView;
    this.discountAmtTv = discountAmtTv;
    this.realAmtTv = realAmtTv;
    this.sumbitBtn = sumbitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBtnPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBtnPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters that fit parent
    // without adding it there yet.
    View root = inflater.inflate(R.layout.layout_btn_pay, parent, false);
    // addView on a null parent throws, so callers that pass true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBtnPayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves id at that view's ID; if realAmtTv is missing, id holds realAmtTv's
    // ID and sumbitBtn is never looked up.
    missingId: {
      id = R.id.discountAmtTv;
      TextView discountAmtTv = rootView.findViewById(id);
      if (discountAmtTv == null) {
        break missingId;
      }

      id = R.id.realAmtTv;
      TextView realAmtTv = rootView.findViewById(id);
      if (realAmtTv == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = rootView.findViewById(id);
      if (sumbitBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutBtnPayBinding((LinearLayout) rootView, discountAmtTv, realAmtTv, sumbitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
