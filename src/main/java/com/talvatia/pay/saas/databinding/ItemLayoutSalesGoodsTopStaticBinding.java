/*
 * Binds the item_layout_sales_goods_top_static layout, whose LinearLayout root must contain
 * TextViews with ids typeTv and valueTv. inflate builds the tree and hands it to bind, which looks
 * up both children and throws a NullPointerException naming the first one not found.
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

public final class ItemLayoutSalesGoodsTopStaticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView valueTv;

  private ItemLayoutSalesGoodsTopStaticBinding(@NonNull LinearLayout rootView,
      @NonNull TextView typeTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.typeTv = typeTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSalesGoodsTopStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the root's layout params come from parent, then adds it to
   * parent only if attachToParent is true; parent must then be non-null.
   */
  @NonNull
  public static ItemLayoutSalesGoodsTopStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_sales_goods_top_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSalesGoodsTopStaticBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it at the missing view's id; if typeTv is
    // absent, valueTv is never searched.
    missingId: {
      id = R.id.typeTv;
      TextView typeTv = (TextView) rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = (TextView) rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // children were found.
      return new ItemLayoutSalesGoodsTopStaticBinding((LinearLayout) rootView, typeTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
