/*
 * Gives typed access to the item_layout_pay_type layout: a RelativeLayout root holding one
 * required PayTypeView, payV. bind looks up payV by ID after inflate has built the tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.PayTypeView;

public final class ItemLayoutPayTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PayTypeView payV;

  private ItemLayoutPayTypeBinding(@NonNull RelativeLayout rootView, @NonNull PayTypeView payV) {
    this.rootView = rootView;
    this.payV = payV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than here, so bind gets the item root.
    // A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPayTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payV;
      // A view with this ID that is not a PayTypeView throws ClassCastException. An absent one
      // leads to the NullPointerException naming payV.
      PayTypeView payV = (PayTypeView) rootView.findViewById(id);
      if (payV == null) {
        break missingId;
      }

      return new ItemLayoutPayTypeBinding((RelativeLayout) rootView, payV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
