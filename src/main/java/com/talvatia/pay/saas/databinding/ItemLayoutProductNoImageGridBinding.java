/*
 * Binds the no-image product grid item layout, exposing an expand tab view and a product row under
 * a LinearLayout root. Both inflate overloads end in bind, which requires both children to be
 * present. If either id is missing, it throws an exception naming that id and nothing is built.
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
import com.talvatia.pay.saas.views.NoImageProductRow;
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView;

public final class ItemLayoutProductNoImageGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FyExpandTopTabView expandView;

  @NonNull
  public final NoImageProductRow noImageProductRow;

  private ItemLayoutProductNoImageGridBinding(@NonNull LinearLayout rootView,
      @NonNull FyExpandTopTabView expandView, @NonNull NoImageProductRow noImageProductRow) {
    this.rootView = rootView;
    this.expandView = expandView;
    this.noImageProductRow = noImageProductRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductNoImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductNoImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, yet the root is added to it only on
    // request. Such a request needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_product_no_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductNoImageGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // expandView is looked up first, so when both children are absent the error names expandView
      // rather than no_image_product_row.
      id = R.id.expandView;
      FyExpandTopTabView expandView = rootView.findViewById(id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.no_image_product_row;
      NoImageProductRow noImageProductRow = rootView.findViewById(id);
      if (noImageProductRow == null) {
        break missingId;
      }

      return new ItemLayoutProductNoImageGridBinding((LinearLayout) rootView, expandView,
          noImageProductRow);
    }
    // Reached only by a break, with id still holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
