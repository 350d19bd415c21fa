/*
 * Holds typed references to the root RelativeLayout of the combined left pad layout, one
 * FyExpandTopTabView and five ProductCustomView children. inflate builds the tree from the layout
 * resource and hands it to bind. bind looks up each child by id, then either builds the binding
 * through the private constructor or throws with the name of the first absent id. itemRoot is not
 * a separate child: bind assigns it the root itself, so itemRoot and getRoot() return the same
 * object.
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

public final class ItemLayoutProductCombineLeftPadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FyExpandTopTabView expandView;

  /**
   * Same object as rootView; bind assigns it without any lookup.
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

  private ItemLayoutProductCombineLeftPadBinding(@NonNull RelativeLayout rootView,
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
  public static ItemLayoutProductCombineLeftPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation; when attachToParent is true the view is also
   * added to parent, which must then be non-null.
   */
  @NonNull
  public static ItemLayoutProductCombineLeftPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_product_combine_left_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order expandView, then product_view1 through product_view5, and the first
   * null stops the search. The generic findViewById infers the target type, so a view of another
   * class under one of these ids throws ClassCastException at the assignment.
   */
  @NonNull
  public static ItemLayoutProductCombineLeftPadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.expandView;
      FyExpandTopTabView expandView = rootView.findViewById(id);
      if (expandView == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is reused, and the cast throws
      // ClassCastException if the layout's top view is not a RelativeLayout.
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

      return new ItemLayoutProductCombineLeftPadBinding((RelativeLayout) rootView, expandView,
          itemRoot, productView1, productView2, productView3, productView4, productView5);
    }
    // id still holds the lookup that failed, for example R.id.product_view3 when expandView and
    // the first two product views were found; it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
