/*
 * Binds the item_customer_rechare_detail_title layout, a LinearLayout root with seven TextView
 * children, to typed final fields. inflate creates the layout and passes its root to bind, which
 * finds each child by id in order. bind constructs the binding only if every child exists, and
 * otherwise throws a NullPointerException naming the first absent id.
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

public final class ItemCustomerRechareDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView operateTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final TextView payStatusTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView rechargeTmTv;

  @NonNull
  public final TextView refundAmtTv;

  /**
   * The argument order must match the call in bind: all seven children are TextView, so a swap
   * would compile but attach the wrong view to a field.
   */
  private ItemCustomerRechareDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView operateTv, @NonNull TextView orderNoTv, @NonNull TextView payAmtTv,
      @NonNull TextView payStatusTv, @NonNull TextView payTypeTv, @NonNull TextView rechargeTmTv,
      @NonNull TextView refundAmtTv) {
    this.rootView = rootView;
    this.operateTv = operateTv;
    this.orderNoTv = orderNoTv;
    this.payAmtTv = payAmtTv;
    this.payStatusTv = payStatusTv;
    this.payTypeTv = payTypeTv;
    this.rechargeTmTv = rechargeTmTv;
    this.refundAmtTv = refundAmtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerRechareDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerRechareDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching, when requested, is done by addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_customer_rechare_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerRechareDetailTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups stop at the first null, so on reaching the exception code id holds exactly the
    // resource that was not found.
    missingId: {
      id = R.id.operateTv;
      TextView operateTv = rootView.findViewById(id);
      if (operateTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = rootView.findViewById(id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payStatusTv;
      TextView payStatusTv = rootView.findViewById(id);
      if (payStatusTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = rootView.findViewById(id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.rechargeTmTv;
      TextView rechargeTmTv = rootView.findViewById(id);
      if (rechargeTmTv == null) {
        break missingId;
      }

      id = R.id.refundAmtTv;
      TextView refundAmtTv = rootView.findViewById(id);
      if (refundAmtTv == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when bind is handed a root of another
      // type.
      return new ItemCustomerRechareDetailTitleBinding((LinearLayout) rootView, operateTv,
          orderNoTv, payAmtTv, payStatusTv, payTypeTv, rechargeTmTv, refundAmtTv);
    }
    // Example: with refundAmtTv absent, the first six lookups pass, id ends as R.id.refundAmtTv,
    // and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
