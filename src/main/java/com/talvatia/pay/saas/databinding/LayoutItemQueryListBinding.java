/*
 * Binds the layout_item_query_list tree, exposing its name, price and stock texts so a caller can
 * fill them without its own lookups; each inflate path ends in bind, which checks all three texts
 * or throws naming the first one absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutItemQueryListBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so getRoot returns exactly the view that was bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView queryName;

  @NonNull
  public final TextView queryPrice;

  @NonNull
  public final TextView queryStock;

  private LayoutItemQueryListBinding(@NonNull LinearLayout rootView, @NonNull TextView queryName,
      @NonNull TextView queryPrice, @NonNull TextView queryStock) {
    this.rootView = rootView;
    this.queryName = queryName;
    this.queryPrice = queryPrice;
    this.queryStock = queryStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemQueryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemQueryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root instead of the parent; a non-null parent still supplies
    // layout params for when the root is attached later.
    View root = inflater.inflate(R.layout.layout_item_query_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so inflated trees and trees that already exist are
    // checked the same way.
    return bind(root);
  }

  @NonNull
  public static LayoutItemQueryListBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id set to the ID just sought. With query_price missing, query_name
    // is found first, the message names query_price, and query_stock is never checked.
    missingId: {
      id = R.id.query_name;
      TextView queryName = rootView.findViewById(id);
      if (queryName == null) {
        break missingId;
      }

      id = R.id.query_price;
      TextView queryPrice = rootView.findViewById(id);
      if (queryPrice == null) {
        break missingId;
      }

      id = R.id.query_stock;
      TextView queryStock = rootView.findViewById(id);
      if (queryStock == null) {
        break missingId;
      }

      return new LayoutItemQueryListBinding((LinearLayout) rootView, queryName, queryPrice,
          queryStock);
    }
    // getResourceName yields the full resource name for id, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
