/*
 * Binds the item_layout_product_show_grid2 layout, which has one expandView and two product views.
 * bind resolves them in a fixed order, expandView, product_view1, then product_view2, and stops at
 * the first one that findViewById cannot find under the root. Both inflate overloads end in bind,
 * so a binding object exists only when all three views were found.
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

public final class ItemLayoutProductShowGrid2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FyExpandTopTabView expandView;

  @NonNull
  public final ProductCustomView productView1;

  @NonNull
  public final ProductCustomView productView2;

  /**
   * Only bind calls this, so the three view fields are set once and stay non-null for the
   * binding's life.
   */
  private ItemLayoutProductShowGrid2Binding(@NonNull LinearLayout rootView,
      @NonNull FyExpandTopTabView expandView, @NonNull ProductCustomView productView1,
      @NonNull ProductCustomView productView2) {
    this.rootView = rootView;
    this.expandView = expandView;
    this.productView1 = productView1;
    this.productView2 = productView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductShowGrid2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductShowGrid2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the root is added with
    // addView afterwards; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_product_show_grid2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductShowGrid2Binding bind(@NonNull View rootView) {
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

      // Example: if product_view1 exists but product_view2 does not, id is R.id.product_view2 when
      // the break runs, so the message reports product_view2 rather than an earlier id.
      id = R.id.product_view2;
      ProductCustomView productView2 = rootView.findViewById(id);
      if (productView2 == null) {
        break missingId;
      }

      return new ItemLayoutProductShowGrid2Binding((LinearLayout) rootView, expandView, productView1,
          productView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
