/*
 * Binds the layout_fma_customer_infos tree, exposing conponGridView, couponRl, customerInfoFrom
 * and customerInfoLy. inflate creates the tree from the layout resource, and bind checks all four
 * children before it builds the binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CustomerInfoFrom;

public final class LayoutFmaCustomerInfosBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final GridView conponGridView;

  public final LinearLayout couponRl;

  public final CustomerInfoFrom customerInfoFrom;

  public final FrameLayout customerInfoLy;

  private LayoutFmaCustomerInfosBinding(LinearLayout rootView, GridView conponGridView,
      LinearLayout couponRl, CustomerInfoFrom customerInfoFrom, FrameLayout customerInfoLy) {
    this.rootView = rootView;
    this.conponGridView = conponGridView;
    this.couponRl = couponRl;
    this.customerInfoFrom = customerInfoFrom;
    this.customerInfoLy = customerInfoLy;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutFmaCustomerInfosBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutFmaCustomerInfosBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the call returns the new root, which bind needs, while the parent,
    // if any, still supplies layout params.
    View root = inflater.inflate(R.layout.layout_fma_customer_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutFmaCustomerInfosBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.conponGridView;
      GridView conponGridView = rootView.findViewById(id);
      if (conponGridView == null) {
        break missingId;
      }

      id = R.id.couponRl;
      LinearLayout couponRl = rootView.findViewById(id);
      if (couponRl == null) {
        break missingId;
      }

      id = R.id.customerInfoFrom;
      // findViewById's result is cast to the type of the variable it is assigned to, so an element
      // with this ID that is not a CustomerInfoFrom fails with ClassCastException rather than
      // returning null.
      CustomerInfoFrom customerInfoFrom = rootView.findViewById(id);
      if (customerInfoFrom == null) {
        break missingId;
      }

      id = R.id.customerInfoLy;
      FrameLayout customerInfoLy = rootView.findViewById(id);
      if (customerInfoLy == null) {
        break missingId;
      }

      return new LayoutFmaCustomerInfosBinding((LinearLayout) rootView, conponGridView, couponRl,
          customerInfoFrom, customerInfoLy);
    }
    // Only the first missing ID is reported; for example, if couponRl and customerInfoLy are both
    // absent, the message names couponRl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
