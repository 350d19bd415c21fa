/*
 * Binds the eight child views of the new-coupon list dialog to fields under a ConstraintLayout
 * root. These are a Flow helper, two ListViews, a CommonTabLayout, a title, an info row and two
 * plain divider-like views. As in the other dialogs, inflate builds the tree and calls bind, which
 * stops at the first id it cannot find and throws with that id's name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.talvatia.pay.saas.R;

public final class DialogOrderNewCouponListLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as Flow here, although other bindings take the same R.id.contentLayout as a
   * LinearLayout; the id is shared, and the class checked is whatever each binding declares.
   */
  public final Flow contentLayout;

  public final ListView couponListView;

  public final ListView goodsListView;

  public final LinearLayout infoLayout;

  /**
   * line1 and line2 are bound as plain View, so any widget can sit under those ids.
   */
  public final View line1;

  public final View line2;

  public final TextView titleTv;

  public final CommonTabLayout typeTabLayout;

  /**
   * Children are passed in the same order as bind's lookups, after the root.
   */
  private DialogOrderNewCouponListLayoutBinding(ConstraintLayout rootView, Flow contentLayout,
      ListView couponListView, ListView goodsListView, LinearLayout infoLayout, View line1,
      View line2, TextView titleTv, CommonTabLayout typeTabLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.couponListView = couponListView;
    this.goodsListView = goodsListView;
    this.infoLayout = infoLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.titleTv = titleTv;
    this.typeTabLayout = typeTabLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogOrderNewCouponListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds to parent by hand, so parent must be non-null
   * whenever attachToParent is true.
   */
  public static DialogOrderNewCouponListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_new_coupon_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogOrderNewCouponListLayoutBinding bind(View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // The Flow is found by id like any other View. If a widget of another class uses this id in
      // the layout, the assignment throws ClassCastException.
      id = R.id.contentLayout;
      Flow contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.couponListView;
      ListView couponListView = rootView.findViewById(id);
      if (couponListView == null) {
        break missingId;
      }

      id = R.id.goodsListView;
      ListView goodsListView = rootView.findViewById(id);
      if (goodsListView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeTabLayout;
      CommonTabLayout typeTabLayout = rootView.findViewById(id);
      if (typeTabLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups return views; the root must be a ConstraintLayout or
      // this cast throws.
      return new DialogOrderNewCouponListLayoutBinding((ConstraintLayout) rootView, contentLayout,
          couponListView, goodsListView, infoLayout, line1, line2, titleTv, typeTabLayout);
    }
    // The name comes from whichever id was stored last, which is that of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
