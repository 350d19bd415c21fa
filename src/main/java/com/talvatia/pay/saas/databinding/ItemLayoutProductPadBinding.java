/*
 * Binds a layout whose top view is itself a ProductCustomView, so there are no child lookups. bind
 * casts the root and stores it twice, as rootView and as productView, so both refer to the same
 * object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ProductCustomView;

public final class ItemLayoutProductPadBinding implements ViewBinding {
  @NonNull
  private final ProductCustomView rootView;

  @NonNull
  public final ProductCustomView productView;

  private ItemLayoutProductPadBinding(@NonNull ProductCustomView rootView,
      @NonNull ProductCustomView productView) {
    this.rootView = rootView;
    this.productView = productView;
  }

  @Override
  @NonNull
  public ProductCustomView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_product_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductPadBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a binding with null fields could be
    // built. The check stops that with an exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    ProductCustomView productView = (ProductCustomView) rootView;

    return new ItemLayoutProductPadBinding((ProductCustomView) rootView, productView);
  }
}
