/*
 * Binds the item_layout_product_show_grid3 layout, exposing the root LinearLayout, expandView and
 * three product views as final fields. Construction runs only through bind, which is reached
 * directly or via either inflate overload. bind checks the four ids one after another and throws
 * on the first missing one. Because the fields are public and final, callers can read the views
 * but cannot replace them.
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
import com.talvatia.pay.saas.views.ProductCustomView;
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView;

public final class ItemLayoutProductShowGrid3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FyExpandTopTabView expandView;

  @NonNull
  public final ProductCustomView productView1;

  @NonNull
  public final ProductCustomView productView2;

  @NonNull
  public final ProductCustomView productView3;

  private ItemLayoutProductShowGrid3Binding(@NonNull LinearLayout rootView,
      @NonNull FyExpandTopTabView expandView, @NonNull ProductCustomView productView1,
      @NonNull ProductCustomView productView2, @NonNull ProductCustomView productView3) {
    this.rootView = rootView;
    this.expandView = expandView;
    this.productView1 = productView1;
    this.productView2 = productView2;
    this.productView3 = productView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was given to bind, so getRoot on a binding from bind(v) returns
    // v.
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductShowGrid3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductShowGrid3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater give the root layout params that
    // match the parent type before any addView.
    View root = inflater.inflate(R.layout.item_layout_product_show_grid3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductShowGrid3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.expandView;
      FyExpandTopTabView expandView = rootView.findViewById(id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.product_view1;
      ProductCustomView productView1 = rootView.findViewById(id);
      if (productView1 == null) {
        break missingId;
      }

      id = R.id.product_view2;
      ProductCustomView productView2 = rootView.findViewById(id);
      if (productView2 == null) {
        break missingId;
      }

      // This is the fourth and last lookup, and reaching it means the first three succeeded. If it
      // fails, the message names product_view3.
      id = R.id.product_view3;
      ProductCustomView productView3 = rootView.findViewById(id);
      if (productView3 == null) {
        break missingId;
      }

      // The cast to LinearLayout means bind accepts only a root of that type. Any other root
      // throws ClassCastException instead of the missing-view exception.
      return new ItemLayoutProductShowGrid3Binding((LinearLayout) rootView, expandView,
          productView1, productView2, productView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
