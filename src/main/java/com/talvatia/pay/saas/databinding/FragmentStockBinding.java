/*
 * Gives typed access to the stock layout: two RecyclerViews inside a LinearLayout root. inflate
 * builds R.layout.fragment_stock and hands the root to bind. bind treats the root itself as
 * mainProductLy and looks up only the two lists.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the one cast root to both fields.
   */
  @NonNull
  public final LinearLayout mainProductLy;

  @NonNull
  public final RecyclerView productGridView;

  @NonNull
  public final RecyclerView productTypeListView;

  private FragmentStockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainProductLy, @NonNull RecyclerView productGridView,
      @NonNull RecyclerView productTypeListView) {
    this.rootView = rootView;
    this.mainProductLy = mainProductLy;
    this.productGridView = productGridView;
    this.productTypeListView = productTypeListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind casts the root to LinearLayout before the block, so a root of another type throws
   * ClassCastException before either RecyclerView is searched.
   */
  @NonNull
  public static FragmentStockBinding bind(@NonNull View rootView) {
    // The root view itself is the mainProductLy layout.
    LinearLayout mainProductLy = (LinearLayout) rootView;

    int id;
    // Example: if productTypeListView is missing, id holds R.id.productTypeListView at the break,
    // and the message names it.
    missingId: {
      id = R.id.productGridView;
      RecyclerView productGridView = rootView.findViewById(id);
      if (productGridView == null) {
        break missingId;
      }

      id = R.id.productTypeListView;
      RecyclerView productTypeListView = rootView.findViewById(id);
      if (productTypeListView == null) {
        break missingId;
      }

      // The root is passed twice, once as the stored root and once as mainProductLy.
      return new FragmentStockBinding((LinearLayout) rootView, mainProductLy, productGridView,
          productTypeListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
