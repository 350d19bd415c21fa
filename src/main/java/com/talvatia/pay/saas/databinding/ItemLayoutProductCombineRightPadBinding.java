/*
 * Holds typed references to the root RelativeLayout of the combined right pad layout, one
 * FyExpandTopTabView and five ProductCustomView children. inflate builds the view tree from the
 * layout resource and forwards it to bind. bind resolves each child by id in a set order, then
 * either calls the private constructor or throws with the resource name of the first id it could
 * not find. itemRoot receives the root view itself, so it and getRoot() are one object.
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
import com.talvatia.pay.saas.views.ProductCustomView;
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView;

public final class ItemLayoutProductCombineRightPadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FyExpandTopTabView expandView;

  /**
   * Same object as rootView, assigned by bind without any lookup.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final ProductCustomView productView1;

  @NonNull
  public final ProductCustomView productView2;

  @NonNull
  public final ProductCustomView productView3;

  @NonNull
  public final ProductCustomView productView4;

  @NonNull
  public final ProductCustomView productView5;

  private ItemLayoutProductCombineRightPadBinding(@NonNull RelativeLayout rootView,
      @NonNull FyExpandTopTabView expandView, @NonNull RelativeLayout itemRoot,
      @NonNull ProductCustomView productView1, @NonNull ProductCustomView productView2,
      @NonNull ProductCustomView productView3, @NonNull ProductCustomView productView4,
      @NonNull ProductCustomView productView5) {
    this.rootView = rootView;
    this.expandView = expandView;
    this.itemRoot = itemRoot;
    this.productView1 = productView1;
    this.productView2 = productView2;
    this.productView3 = productView3;
    this.productView4 = productView4;
    this.productView5 = productView5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductCombineRightPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params only; when attachToParent is true the root is added
   * afterwards with addView, so parent must be non-null in that case.
   */
  @NonNull
  public static ItemLayoutProductCombineRightPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_product_combine_right_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is expandView, then product_view1 through product_view5, and the search stops at the
   * first null. Because findViewById is generic here, a view of the wrong class under one of these
   * ids throws ClassCastException at the assignment instead of breaking out.
   */
  @NonNull
  public static ItemLayoutProductCombineRightPadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.expandView;
      FyExpandTopTabView expandView = rootView.findViewById(id);
      if (expandView == null) {
        break missingId;
      }

      // Reusing the root leaves id unchanged, and the cast throws ClassCastException when the top
      // view is not a RelativeLayout.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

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

      id = R.id.product_view3;
      ProductCustomView productView3 = rootView.findViewById(id);
      if (productView3 == null) {
        break missingId;
      }

      id = R.id.product_view4;
      ProductCustomView productView4 = rootView.findViewById(id);
      if (productView4 == null) {
        break missingId;
      }

      id = R.id.product_view5;
      ProductCustomView productView5 = rootView.findViewById(id);
      if (productView5 == null) {
        break missingId;
      }

      return new ItemLayoutProductCombineRightPadBinding((RelativeLayout) rootView, expandView,
          itemRoot, productView1, productView2, productView3, productView4, productView5);
    }
    // id still holds the failed lookup; for example, if product_view4 and product_view5 are both
    // absent, only product_view4 is named, since the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
