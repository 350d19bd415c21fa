/*
 * Gives typed access to the children of the coupon selection layout, so callers need no lookups of
 * their own. Both inflate methods end in bind, which is also the entry point for a tree inflated
 * elsewhere. bind looks up ten required children by ID and throws as soon as one is absent. The
 * object keeps only final references taken at bind time, and getRoot returns the ConstraintLayout
 * that was passed in.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentOrderVipCouponSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final ListView couponListView;

  @NonNull
  public final RadioGroup couponRg;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final TextView disAmtTv;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final NoDataView noCouponDataView;

  @NonNull
  public final TextView sumbitBtn;

  @NonNull
  public final RadioButton useCouponRb;

  @NonNull
  public final RadioButton useNotCouponRb;

  private FragmentOrderVipCouponSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLy, @NonNull ListView couponListView,
      @NonNull RadioGroup couponRg, @NonNull TextView couponTv, @NonNull TextView disAmtTv,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull NoDataView noCouponDataView,
      @NonNull TextView sumbitBtn, @NonNull RadioButton useCouponRb,
      @NonNull RadioButton useNotCouponRb) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.couponListView = couponListView;
    this.couponRg = couponRg;
    this.couponTv = couponTv;
    this.disAmtTv = disAmtTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.noCouponDataView = noCouponDataView;
    this.sumbitBtn = sumbitBtn;
    this.useCouponRb = useCouponRb;
    this.useNotCouponRb = useNotCouponRb;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderVipCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderVipCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot to false lets the inflater build layout params
    // that suit that parent without adding the view. Attaching is then done by hand, so bind
    // always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_order_vip_coupon_select, parent, false);
    if (attachToParent) {
      // The parent is dereferenced only when attachToParent is true, so it must be non-null in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderVipCouponSelectBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before searching. A break out of the labeled block therefore
    // leaves the first child that was not found, and skips the constructor call.
    int id;
    missingId: {
      id = R.id.bottomLy;
      LinearLayout bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.couponListView;
      ListView couponListView = rootView.findViewById(id);
      if (couponListView == null) {
        break missingId;
      }

      id = R.id.couponRg;
      RadioGroup couponRg = rootView.findViewById(id);
      if (couponRg == null) {
        break missingId;
      }

      id = R.id.couponTv;
      TextView couponTv = rootView.findViewById(id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.disAmtTv;
      TextView disAmtTv = rootView.findViewById(id);
      if (disAmtTv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.noCouponDataView;
      NoDataView noCouponDataView = rootView.findViewById(id);
      if (noCouponDataView == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = rootView.findViewById(id);
      if (sumbitBtn == null) {
        break missingId;
      }

      id = R.id.useCouponRb;
      RadioButton useCouponRb = rootView.findViewById(id);
      if (useCouponRb == null) {
        break missingId;
      }

      id = R.id.useNotCouponRb;
      RadioButton useNotCouponRb = rootView.findViewById(id);
      if (useNotCouponRb == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here rather than the missing-view error.
      return new FragmentOrderVipCouponSelectBinding((ConstraintLayout) rootView, bottomLy,
          couponListView, couponRg, couponTv, disAmtTv, includeTitleBarLayout, noCouponDataView,
          sumbitBtn, useCouponRb, useNotCouponRb);
    }
    // Turns the numeric ID into its resource name for the message. For example, if couponTv is
    // absent, the lookups for bottomLy, couponListView and couponRg succeed, id stays at
    // R.id.couponTv, and the exception text ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
