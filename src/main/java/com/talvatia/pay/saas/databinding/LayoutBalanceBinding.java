/*
 * Wraps one inflated layout_balance view tree and exposes its ten child views as final fields, so
 * callers reach them without doing their own lookups. Each inflate overload builds the tree and
 * passes its root to bind, or a caller can hand an already inflated root straight to bind. bind
 * looks up every child by ID and calls the private constructor only when all ten are present, so
 * no public field of a returned binding is null. The root must be a LinearLayout, because bind
 * casts it to that type.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutBalanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView balanceZeroIv;

  @NonNull
  public final TextView blanceNetDescribeTv;

  @NonNull
  public final TextView blanceNetTv;

  @NonNull
  public final TextView blancePNetTv;

  @NonNull
  public final TextView blancePnetTitleTv;

  @NonNull
  public final ImageView blanceStableIv;

  @NonNull
  public final TextView blanceTareTv;

  @NonNull
  public final TextView blanceZeroTv;

  /**
   * Its ID is iv_scale_over_max, and llScalePnet's is ll_scale_pnet; these two fields take the
   * camel-cased form of an underscored ID, while the fields above match their IDs exactly.
   */
  @NonNull
  public final ImageView ivScaleOverMax;

  @NonNull
  public final LinearLayout llScalePnet;

  private LayoutBalanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView balanceZeroIv,
      @NonNull TextView blanceNetDescribeTv, @NonNull TextView blanceNetTv,
      @NonNull TextView blancePNetTv, @NonNull TextView blancePnetTitleTv,
      @NonNull ImageView blanceStableIv, @NonNull TextView blanceTareTv,
      @NonNull TextView blanceZeroTv, @NonNull ImageView ivScaleOverMax,
      @NonNull LinearLayout llScalePnet) {
    // Reached only from bind, which has already null-checked every argument.
    this.rootView = rootView;
    this.balanceZeroIv = balanceZeroIv;
    this.blanceNetDescribeTv = blanceNetDescribeTv;
    this.blanceNetTv = blanceNetTv;
    this.blancePNetTv = blancePNetTv;
    this.blancePnetTitleTv = blancePnetTitleTv;
    this.blanceStableIv = blanceStableIv;
    this.blanceTareTv = blanceTareTv;
    this.blanceZeroTv = blanceZeroTv;
    this.ivScaleOverMax = ivScaleOverMax;
    this.llScalePnet = llScalePnet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no parent to build layout parameters from, so the root's
    // layout_* attributes from its XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the returned View is the layout's
    // own root rather than parent, while parent still supplies layout parameters of the matching
    // type.
    View root = inflater.inflate(R.layout.layout_balance, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id still holding the failed ID, which skips the constructor
    // and reaches the throw below. Lookups run in field order, so only the first missing view is
    // reported: if both balanceZeroIv and blanceNetDescribeTv are absent, the message names
    // balanceZeroIv.
    missingId: {
      id = R.id.balanceZeroIv;
      ImageView balanceZeroIv = rootView.findViewById(id);
      if (balanceZeroIv == null) {
        break missingId;
      }

      id = R.id.blanceNetDescribeTv;
      TextView blanceNetDescribeTv = rootView.findViewById(id);
      if (blanceNetDescribeTv == null) {
        break missingId;
      }

      id = R.id.blanceNetTv;
      TextView blanceNetTv = rootView.findViewById(id);
      if (blanceNetTv == null) {
        break missingId;
      }

      id = R.id.blancePNetTv;
      TextView blancePNetTv = rootView.findViewById(id);
      if (blancePNetTv == null) {
        break missingId;
      }

      id = R.id.blancePnetTitleTv;
      TextView blancePnetTitleTv = rootView.findViewById(id);
      if (blancePnetTitleTv == null) {
        break missingId;
      }

      id = R.id.blanceStableIv;
      ImageView blanceStableIv = rootView.findViewById(id);
      if (blanceStableIv == null) {
        break missingId;
      }

      id = R.id.blanceTareTv;
      TextView blanceTareTv = rootView.findViewById(id);
      if (blanceTareTv == null) {
        break missingId;
      }

      id = R.id.blanceZeroTv;
      TextView blanceZeroTv = rootView.findViewById(id);
      if (blanceZeroTv == null) {
        break missingId;
      }

      id = R.id.iv_scale_over_max;
      ImageView ivScaleOverMax = rootView.findViewById(id);
      if (ivScaleOverMax == null) {
        break missingId;
      }

      id = R.id.ll_scale_pnet;
      LinearLayout llScalePnet = rootView.findViewById(id);
      if (llScalePnet == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all ten children
      // were found.
      return new LayoutBalanceBinding((LinearLayout) rootView, balanceZeroIv, blanceNetDescribeTv,
          blanceNetTv, blancePNetTv, blancePnetTitleTv, blanceStableIv, blanceTareTv, blanceZeroTv,
          ivScaleOverMax, llScalePnet);
    }
    // getResourceName returns the full package:type/entry name, so a failed blanceTareTv lookup
    // yields a message ending in ":id/blanceTareTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
