/*
 * Binds the ten child views of the order-success notice dialog to fields and also exposes the root
 * itself through a public field named rootView. inflate builds the tree and passes it to bind.
 * bind looks up the children in a fixed order, uses the root directly for the rootView slot, and
 * throws with the resource name of the first child it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogOrderSuccessNoticeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root view both here and into the public rootView
   * field, so the two always refer to one object.
   */
  private final ConstraintLayout rootLayout;

  public final TextView btnClose;

  public final LinearLayout contentLayout;

  public final TextView countDownTv;

  public final TextView newDishAmtTv;

  public final TextView newDishCountTv;

  public final ListView productListView;

  /**
   * Public alias of the root; bind fills it with the view passed in, not with a child found by id.
   */
  public final ConstraintLayout rootView;

  public final TextView titleTv;

  public final TextView totalAmtTv;

  public final TextView totalCountTv;

  public final LinearLayout totalLayout;

  /**
   * Takes the root twice, first as rootLayout and later as rootView, between productListView and
   * titleTv, matching bind's order.
   */
  private DialogOrderSuccessNoticeBinding(ConstraintLayout rootLayout, TextView btnClose,
      LinearLayout contentLayout, TextView countDownTv, TextView newDishAmtTv,
      TextView newDishCountTv, ListView productListView, ConstraintLayout rootView,
      TextView titleTv, TextView totalAmtTv, TextView totalCountTv, LinearLayout totalLayout) {
    this.rootLayout = rootLayout;
    this.btnClose = btnClose;
    this.contentLayout = contentLayout;
    this.countDownTv = countDownTv;
    this.newDishAmtTv = newDishAmtTv;
    this.newDishCountTv = newDishCountTv;
    this.productListView = productListView;
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.totalAmtTv = totalAmtTv;
    this.totalCountTv = totalCountTv;
    this.totalLayout = totalLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static DialogOrderSuccessNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added to it with
   * addView before binding.
   */
  public static DialogOrderSuccessNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_success_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogOrderSuccessNoticeBinding bind(View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.countDownTv;
      TextView countDownTv = rootView.findViewById(id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.newDishAmtTv;
      TextView newDishAmtTv = rootView.findViewById(id);
      if (newDishAmtTv == null) {
        break missingId;
      }

      id = R.id.newDishCountTv;
      TextView newDishCountTv = rootView.findViewById(id);
      if (newDishCountTv == null) {
        break missingId;
      }

      id = R.id.productListView;
      ListView productListView = rootView.findViewById(id);
      if (productListView == null) {
        break missingId;
      }

      // This slot needs no lookup because the root fills it, so nothing can be missing here. A
      // root that is not a ConstraintLayout throws ClassCastException at this cast, before titleTv
      // and the later ids are checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = rootView.findViewById(id);
      if (totalAmtTv == null) {
        break missingId;
      }

      id = R.id.totalCountTv;
      TextView totalCountTv = rootView.findViewById(id);
      if (totalCountTv == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      LinearLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      // The same object is cast again for rootLayout, so it and rootView2 are one view.
      return new DialogOrderSuccessNoticeBinding((ConstraintLayout) rootView, btnClose,
          contentLayout, countDownTv, newDishAmtTv, newDishCountTv, productListView, rootView2,
          titleTv, totalAmtTv, totalCountTv, totalLayout);
    }
    // Only a break reaches this; id then holds the first missing child's id, never a root-related
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
