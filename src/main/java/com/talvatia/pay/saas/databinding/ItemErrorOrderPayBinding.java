/*
 * Holds the views of the item_error_order_pay row: three TextViews (orderAmtTv, orderPayTypeTv,
 * saasOrderNoTv) and a refund Button. inflate creates the row and hands it to bind, which finds
 * the four children in a fixed order and stops at the first absent one. Fields are final and set
 * only through the private constructor, so every returned binding has all four views.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * 说明: 异常订单: 订单item显示
 */
public final class ItemErrorOrderPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView orderPayTypeTv;

  /**
   * Typed as Button, so the layout must declare a Button or a subclass of it under this ID, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button refundOrderBtn;

  @NonNull
  public final TextView saasOrderNoTv;

  private ItemErrorOrderPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderAmtTv, @NonNull TextView orderPayTypeTv,
      @NonNull Button refundOrderBtn, @NonNull TextView saasOrderNoTv) {
    this.rootView = rootView;
    this.orderAmtTv = orderAmtTv;
    this.orderPayTypeTv = orderPayTypeTv;
    this.refundOrderBtn = refundOrderBtn;
    this.saasOrderNoTv = saasOrderNoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_error_order_pay, parent, false);
    // Inflating with false and adding by hand keeps the returned view as the row itself rather
    // than the parent, which bind needs for its root cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorOrderPayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order orderAmtTv, orderPayTypeTv, refundOrderBtn, saasOrderNoTv. If both
    // orderPayTypeTv and saasOrderNoTv are absent, id holds orderPayTypeTv at the break, so only
    // that name appears in the message.
    missingId: {
      id = R.id.orderAmtTv;
      TextView orderAmtTv = rootView.findViewById(R.id.orderAmtTv);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderPayTypeTv;
      TextView orderPayTypeTv = rootView.findViewById(R.id.orderPayTypeTv);
      if (orderPayTypeTv == null) {
        break missingId;
      }

      id = R.id.refundOrderBtn;
      Button refundOrderBtn = rootView.findViewById(R.id.refundOrderBtn);
      if (refundOrderBtn == null) {
        break missingId;
      }

      id = R.id.saasOrderNoTv;
      TextView saasOrderNoTv = rootView.findViewById(R.id.saasOrderNoTv);
      if (saasOrderNoTv == null) {
        break missingId;
      }

      return new ItemErrorOrderPayBinding((ConstraintLayout) rootView, orderAmtTv, orderPayTypeTv,
          refundOrderBtn, saasOrderNoTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
