/*
 * Wraps the item_product_sort layout, a RelativeLayout row with two arrow images and three text
 * views for name, price and stock. inflate builds the tree from the layout resource and hands its
 * root to bind. bind finds the five children by id in a fixed order and stores them with the root
 * in final fields. A missing id makes bind throw, naming the first absent view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemProductSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView longClickSortUpIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final ImageView sortUpIv;

  @NonNull
  public final TextView stockAndSellNmTv;

  private ItemProductSortBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView longClickSortUpIv, @NonNull TextView priceTv,
      @NonNull TextView productNameTv, @NonNull ImageView sortUpIv,
      @NonNull TextView stockAndSellNmTv) {
    this.rootView = rootView;
    this.longClickSortUpIv = longClickSortUpIv;
    this.priceTv = priceTv;
    this.productNameTv = productNameTv;
    this.sortUpIv = sortUpIv;
    this.stockAndSellNmTv = stockAndSellNmTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, so the root stays detached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only reads layout params from the parent. The addView
    // call below attaches the root on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_product_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so when several ids are absent, longClickSortUpIv is the one reported.
      id = R.id.longClickSortUpIv;
      // The cast requires an ImageView under this id, as it does for sortUpIv further down.
      ImageView longClickSortUpIv = (ImageView) rootView.findViewById(id);
      if (longClickSortUpIv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = (TextView) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = (TextView) rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.sortUpIv;
      ImageView sortUpIv = (ImageView) rootView.findViewById(id);
      if (sortUpIv == null) {
        break missingId;
      }

      id = R.id.stockAndSellNmTv;
      TextView stockAndSellNmTv = (TextView) rootView.findViewById(id);
      if (stockAndSellNmTv == null) {
        break missingId;
      }

      // Runs only when all five views were found. The root must be a RelativeLayout for the cast
      // to pass.
      return new ItemProductSortBinding((RelativeLayout) rootView, longClickSortUpIv, priceTv,
          productNameTv, sortUpIv, stockAndSellNmTv);
    }
    // Resolves the failing numeric id to its resource name so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
