/*
 * Binds the item_fma_coupon layout: five TextViews, an ImageView and a FrameLayout under a
 * RelativeLayout root. inflate produces the tree. bind looks up seven children by ID in field
 * order and stops at the first missing one, naming it in a NullPointerException. rlCuspon is never
 * looked up; it is taken from the root itself, so it and getRoot return the same view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * 说明: 优惠券item
 */
public final class ItemFmaCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView couponDateTv;

  @NonNull
  public final TextView couponNameTv;

  @NonNull
  public final TextView couponTxt;

  @NonNull
  public final TextView couponTypeTv;

  @NonNull
  public final ImageView noUseIv;

  @NonNull
  public final FrameLayout rightFy;

  /**
   * Refers to the same object as rootView, not to a child of it.
   */
  @NonNull
  public final RelativeLayout rlCuspon;

  /**
   * Declared as a TextView, so the layout may use a TextView or any subclass such as Button under
   * this ID.
   */
  @NonNull
  public final TextView verifyBtn;

  private ItemFmaCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView couponDateTv, @NonNull TextView couponNameTv,
      @NonNull TextView couponTxt, @NonNull TextView couponTypeTv, @NonNull ImageView noUseIv,
      @NonNull FrameLayout rightFy, @NonNull RelativeLayout rlCuspon,
      @NonNull TextView verifyBtn) {
    this.rootView = rootView;
    this.couponDateTv = couponDateTv;
    this.couponNameTv = couponNameTv;
    this.couponTxt = couponTxt;
    this.couponTypeTv = couponTypeTv;
    this.noUseIv = noUseIv;
    this.rightFy = rightFy;
    this.rlCuspon = rlCuspon;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmaCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmaCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fma_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmaCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.couponDateTv;
      TextView couponDateTv = rootView.findViewById(R.id.couponDateTv);
      if (couponDateTv == null) {
        break missingId;
      }

      id = R.id.couponNameTv;
      TextView couponNameTv = rootView.findViewById(R.id.couponNameTv);
      if (couponNameTv == null) {
        break missingId;
      }

      id = R.id.couponTxt;
      TextView couponTxt = rootView.findViewById(R.id.couponTxt);
      if (couponTxt == null) {
        break missingId;
      }

      id = R.id.couponTypeTv;
      TextView couponTypeTv = rootView.findViewById(R.id.couponTypeTv);
      if (couponTypeTv == null) {
        break missingId;
      }

      id = R.id.noUseIv;
      ImageView noUseIv = rootView.findViewById(R.id.noUseIv);
      if (noUseIv == null) {
        break missingId;
      }

      id = R.id.rightFy;
      FrameLayout rightFy = rootView.findViewById(R.id.rightFy);
      if (rightFy == null) {
        break missingId;
      }

      // There is no lookup here; the root is reused, so rlCuspon can never be reported as missing
      // and fails only if the root is not a RelativeLayout.
      RelativeLayout rlCuspon = (RelativeLayout) rootView;

      id = R.id.verifyBtn;
      TextView verifyBtn = rootView.findViewById(R.id.verifyBtn);
      if (verifyBtn == null) {
        break missingId;
      }

      // rootView appears twice here, once as the root and once through rlCuspon, so both fields
      // hold one instance.
      return new ItemFmaCouponBinding((RelativeLayout) rootView, couponDateTv, couponNameTv,
          couponTxt, couponTypeTv, noUseIv, rightFy, rlCuspon, verifyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
