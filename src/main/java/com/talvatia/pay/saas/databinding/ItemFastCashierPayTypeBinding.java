/*
 * Binds the item_fast_cashier_pay_type row, whose only referenced child is txtTv under a
 * ConstraintLayout root. inflate builds the view tree, and bind confirms that txtTv is present
 * before wrapping it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * 说明: 快速收银: 支付方式item显示
 */
public final class ItemFastCashierPayTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTv;

  private ItemFastCashierPayTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtTv) {
    this.rootView = rootView;
    this.txtTv = txtTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastCashierPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastCashierPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fast_cashier_pay_type, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastCashierPayTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a missing txtTv is the only way to reach the exception below.
      id = R.id.txtTv;
      TextView txtTv = rootView.findViewById(R.id.txtTv);
      if (txtTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException instead of
      // the missing-view exception.
      return new ItemFastCashierPayTypeBinding((ConstraintLayout) rootView, txtTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
