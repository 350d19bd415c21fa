/*
 * Holds direct references to the views of the layout_dialog_order_actions tree, which it gets
 * either by inflating that layout or by binding an existing tree, and fails at once with the
 * resource name of any required child it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutDialogOrderActionsBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's top element must be a
   * LinearLayout or binding throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final View lineView;

  public final RelativeLayout orderActionsCloseIv;

  public final RecyclerView orderActionsRv;

  private LayoutDialogOrderActionsBinding(LinearLayout rootView, View lineView,
      RelativeLayout orderActionsCloseIv, RecyclerView orderActionsRv) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.orderActionsCloseIv = orderActionsCloseIv;
    this.orderActionsRv = orderActionsRv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutDialogOrderActionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDialogOrderActionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, which is what bind
    // needs; a non-null parent still supplies layout params, and attaching happens below only when
    // asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_order_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDialogOrderActionsBinding bind(View rootView) {
    int id;
    // id holds the ID of the latest lookup, so a break leaves it naming the first view that could
    // not be found; views after that one are not checked.
    missingId: {
      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.orderActionsCloseIv;
      RelativeLayout orderActionsCloseIv = rootView.findViewById(id);
      if (orderActionsCloseIv == null) {
        break missingId;
      }

      id = R.id.orderActionsRv;
      RecyclerView orderActionsRv = rootView.findViewById(id);
      if (orderActionsRv == null) {
        break missingId;
      }

      return new LayoutDialogOrderActionsBinding((LinearLayout) rootView, lineView,
          orderActionsCloseIv, orderActionsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
