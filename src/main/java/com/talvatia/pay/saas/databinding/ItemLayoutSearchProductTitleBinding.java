/*
 * Wraps the item_layout_search_product_title layout, which exposes no child views, so the binding
 * carries only its LinearLayout root. inflate passes the new tree to bind, which checks it for
 * null and casts it.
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

public final class ItemLayoutSearchProductTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLayoutSearchProductTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSearchProductTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout params without attachment; addView runs only if
   * attachToParent is true, and then needs a non-null parent.
   */
  @NonNull
  public static ItemLayoutSearchProductTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_search_product_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSearchProductTitleBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only point where a null root is
    // rejected.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemLayoutSearchProductTitleBinding((LinearLayout) rootView);
  }
}
