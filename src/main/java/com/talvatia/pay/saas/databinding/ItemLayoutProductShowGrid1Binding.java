/*
 * Binds the item_layout_product_show_grid1 layout. The inflate overloads create the view tree and
 * then call bind, which looks up expandView and product_view1 under the root and stores them in
 * final public fields next to the root LinearLayout. Callers either inflate a fresh tree or pass
 * an already inflated view straight to bind.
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

public final class ItemLayoutProductShowGrid1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FyExpandTopTabView expandView;

  @NonNull
  public final ProductCustomView productView1;

  private ItemLayoutProductShowGrid1Binding(@NonNull LinearLayout rootView,
      @NonNull FyExpandTopTabView expandView, @NonNull ProductCustomView productView1) {
    this.rootView = rootView;
    this.expandView = expandView;
    this.productView1 = productView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductShowGrid1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to generate layout params from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductShowGrid1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_product_show_grid1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductShowGrid1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.expandView;
      FyExpandTopTabView expandView = rootView.findViewById(id);
      if (expandView == null) {
        break missingId;
      }

      // Reached only when expandView was found. If product_view1 is absent, id now holds
      // R.id.product_view1 and the exception message names that resource.
      id = R.id.product_view1;
      ProductCustomView productView1 = rootView.findViewById(id);
      if (productView1 == null) {
        break missingId;
      }

      // Casting to LinearLayout means a root of any other type throws ClassCastException here.
      return new ItemLayoutProductShowGrid1Binding((LinearLayout) rootView, expandView,
          productView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
