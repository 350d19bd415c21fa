/*
 * Inflates or binds a selectable product row: a RelativeLayout root with a CheckBox and a name
 * TextView. inflate creates the tree and calls bind, which resolves both children by id and throws
 * a NullPointerException naming the first one missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemCartProductSelectBinding implements ViewBinding {
  @NotNull
  private final RelativeLayout rootView;

  @NotNull
  public final CheckBox chechBox;

  @NotNull
  public final TextView productNameTv;

  private ItemCartProductSelectBinding(@NotNull RelativeLayout rootView,
      @NotNull CheckBox chechBox, @NotNull TextView productNameTv) {
    this.rootView = rootView;
    this.chechBox = chechBox;
    this.productNameTv = productNameTv;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemCartProductSelectBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemCartProductSelectBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so the returned root
    // is always the row itself; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.item_cart_product_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemCartProductSelectBinding bind(@NotNull View rootView) {
    // Set before each lookup; after a break it holds the id that returned null.
    int id;
    missingId: {
      id = R.id.chechBox;
      CheckBox chechBox = rootView.findViewById(id);
      if (chechBox == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      return new ItemCartProductSelectBinding((RelativeLayout) rootView, chechBox, productNameTv);
    }
    // Example: a row without productNameTv passes the chechBox lookup and breaks with id at
    // R.id.productNameTv, so the message ends with id/productNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
