/*
 * Binds the check_list_left_layout layout: a LinearLayout root with five required children, namely
 * three TextViews, an ImageView and a plain View. bind looks them up in the order the fields are
 * declared. It returns a binding of all five or throws at the first one absent. The inflate
 * methods only create the root and then call bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class CheckListLeftLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkStock;

  @NonNull
  public final TextView checkStockChange;

  @NonNull
  public final ImageView deleteIv;

  /**
   * Typed as plain View, so any widget with this id binds without a cast error. Only View methods
   * are available through this field.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView productNameTv;

  /**
   * Private; its only caller is bind, which supplies views it has already checked for null.
   */
  private CheckListLeftLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView checkStock,
      @NonNull TextView checkStockChange, @NonNull ImageView deleteIv, @NonNull View lineView,
      @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.checkStock = checkStock;
    this.checkStockChange = checkStockChange;
    this.deleteIv = deleteIv;
    this.lineView = lineView;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckListLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckListLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The view is attached by addView below, if at
    // all, and that call requires a non-null parent.
    View root = inflater.inflate(R.layout.check_list_left_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckListLeftLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check_stock;
      TextView checkStock = rootView.findViewById(id);
      if (checkStock == null) {
        break missingId;
      }

      id = R.id.check_stock_change;
      TextView checkStockChange = rootView.findViewById(id);
      if (checkStockChange == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The LinearLayout cast of the root is the
      // last step that can fail.
      return new CheckListLeftLayoutBinding((LinearLayout) rootView, checkStock, checkStockChange,
          deleteIv, lineView, productNameTv);
    }
    // If check_stock is missing, id still holds R.id.check_stock, so the message names that id
    // even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
