/*
 * Binds the thirteen child views of the new-coupon info dialog, including a CouponView, to typed
 * fields under a ConstraintLayout root. A caller gets an instance either from inflate, which
 * inflates the layout and then calls bind, or from bind alone on an existing tree. bind checks the
 * ids in a fixed order and throws a NullPointerException naming the first one it cannot find, so
 * no instance has a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CouponView;

public final class DialogOrderNewCouponInfoLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView addCountTv;

  /**
   * Declared as plain View, so the layout may put any widget under this id; callers get only View
   * methods unless they cast.
   */
  public final View addView;

  public final TextView buyCountTv;

  public final LinearLayout contentLayout;

  public final RelativeLayout countLayout;

  public final LinearLayout couponLayout;

  /**
   * The view under couponView must be a CouponView or a subclass, because the lookup assigns it to
   * this type.
   */
  public final CouponView couponView;

  public final TextView disAmtTv;

  public final LinearLayout headerView;

  public final TextView infoMsgTv;

  public final TextView removeCountTv;

  /**
   * Also a plain View, as with addView.
   */
  public final View removeView;

  public final TextView titleTv;

  /**
   * Takes the root first, then the children in the same order in which bind looks them up.
   */
  private DialogOrderNewCouponInfoLayoutBinding(ConstraintLayout rootView, TextView addCountTv,
      View addView, TextView buyCountTv, LinearLayout contentLayout, RelativeLayout countLayout,
      LinearLayout couponLayout, CouponView couponView, TextView disAmtTv,
      LinearLayout headerView, TextView infoMsgTv, TextView removeCountTv, View removeView,
      TextView titleTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addView = addView;
    this.buyCountTv = buyCountTv;
    this.contentLayout = contentLayout;
    this.countLayout = countLayout;
    this.couponLayout = couponLayout;
    this.couponView = couponView;
    this.disAmtTv = disAmtTv;
    this.headerView = headerView;
    this.infoMsgTv = infoMsgTv;
    this.removeCountTv = removeCountTv;
    this.removeView = removeView;
    this.titleTv = titleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogOrderNewCouponInfoLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching by hand after inflating keeps the binding's root equal to the inflated layout's
   * root. If attachToParent is true, parent must be non-null.
   */
  public static DialogOrderNewCouponInfoLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_new_coupon_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogOrderNewCouponInfoLayoutBinding bind(View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = rootView.findViewById(id);
      if (addCountTv == null) {
        break missingId;
      }

      // findViewById is generic, so this assignment casts to the declared type. A view that is
      // found under an id but has another class throws ClassCastException here, not the
      // missing-view error.
      id = R.id.addView;
      View addView = rootView.findViewById(id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.buyCountTv;
      TextView buyCountTv = rootView.findViewById(id);
      if (buyCountTv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.countLayout;
      RelativeLayout countLayout = rootView.findViewById(id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      LinearLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponView;
      CouponView couponView = rootView.findViewById(id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.disAmtTv;
      TextView disAmtTv = rootView.findViewById(id);
      if (disAmtTv == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.infoMsgTv;
      TextView infoMsgTv = rootView.findViewById(id);
      if (infoMsgTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.removeView;
      View removeView = rootView.findViewById(id);
      if (removeView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups pass; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new DialogOrderNewCouponInfoLayoutBinding((ConstraintLayout) rootView, addCountTv,
          addView, buyCountTv, contentLayout, countLayout, couponLayout, couponView, disAmtTv,
          headerView, infoMsgTv, removeCountTv, removeView, titleTv);
    }
    // The message carries the full resource name rather than the number. For example, if titleTv
    // alone is missing, the twelve earlier lookups pass and titleTv's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
