/*
 * Holds typed references to the root RelativeLayout of the combined right 2 pad layout, one
 * FyExpandTopTabView and three ProductCustomView children. inflate creates the tree and passes it
 * to bind. bind finds each child by id in a fixed order and either constructs the binding or
 * throws naming the first missing id. itemRoot is the root view itself, not a separate child.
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

public final class ItemLayoutProductCombineRight2PadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FyExpandTopTabView expandView;

  /**
   * Refers to the same object as rootView, since bind assigns the root here without a lookup.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final ProductCustomView productView1;

  @NonNull
  public final ProductCustomView productView2;

  @NonNull
  public final ProductCustomView productView3;

  private ItemLayoutProductCombineRight2PadBinding(@NonNull RelativeLayout rootView,
      @NonNull FyExpandTopTabView expandView, @NonNull RelativeLayout itemRoot,
      @NonNull ProductCustomView productView1, @NonNull ProductCustomView productView2,
      @NonNull ProductCustomView productView3) {
    this.rootView = rootView;
    this.expandView = expandView;
    this.itemRoot = itemRoot;
    this.productView1 = productView1;
    this.productView2 = productView2;
    this.productView3 = productView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductCombineRight2PadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params unless attachToParent is true, in which case the view is
   * added to it and parent must be non-null.
   */
  @NonNull
  public static ItemLayoutProductCombineRight2PadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_product_combine_right_2_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks expandView, then product_view1 to product_view3. The generic findViewById casts to the
   * declared type, so a view of another class under one of these ids throws ClassCastException.
   */
  @NonNull
  public static ItemLayoutProductCombineRight2PadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.expandView;
      FyExpandTopTabView expandView = rootView.findViewById(id);
      if (expandView == null) {
        break missingId;
      }

      // Reuses the root without touching id; the cast fails if the layout's top view is not a
      // RelativeLayout.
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

      return new ItemLayoutProductCombineRight2PadBinding((RelativeLayout) rootView, expandView,
          itemRoot, productView1, productView2, productView3);
    }
    // Because id is set before each lookup, it names the view that was missing, such as
    // R.id.product_view2 when only expandView and product_view1 were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
