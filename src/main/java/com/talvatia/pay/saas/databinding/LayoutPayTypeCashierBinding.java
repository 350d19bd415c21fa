/*
 * Wraps the cashier pay-type layout R.layout.layout_pay_type_cashier. The layout is a LinearLayout
 * root holding one view of the project's GridViewForScrollView class. inflate inflates it and
 * calls bind. bind finds that view by ID and either returns the holder or throws with its resource
 * name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.GridViewForScrollView;

public final class LayoutPayTypeCashierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this holder keeps; it is final, so it always refers to the view bind found.
   */
  @NonNull
  public final GridViewForScrollView payTypeGridView;

  private LayoutPayTypeCashierBinding(@NonNull LinearLayout rootView,
      @NonNull GridViewForScrollView payTypeGridView) {
    this.rootView = rootView;
    this.payTypeGridView = payTypeGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayTypeCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayTypeCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the addView below is the only way the root joins the parent.
    View root = inflater.inflate(R.layout.layout_pay_type_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayTypeCashierBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.payTypeGridView;
      // findViewById's result is typed by the assignment, so a view of another class under this ID
      // throws ClassCastException here rather than returning null.
      GridViewForScrollView payTypeGridView = rootView.findViewById(id);
      if (payTypeGridView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the grid lookup succeeds.
      return new LayoutPayTypeCashierBinding((LinearLayout) rootView, payTypeGridView);
    }
    // Reached only when payTypeGridView was absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
