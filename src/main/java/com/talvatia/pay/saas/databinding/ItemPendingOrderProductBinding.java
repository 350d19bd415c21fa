/*
 * Wraps the item_pending_order_product layout, a row with count, name and price text views.
 * inflate builds the tree from the layout resource and hands its root to bind. bind finds the
 * three text views by id and reuses the root itself as itemLy. The resulting object only holds
 * these final references for the caller to fill.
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

public final class ItemPendingOrderProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLy;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productPriceTv;

  private ItemPendingOrderProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLy, @NonNull TextView productCountTv,
      @NonNull TextView productNameTv, @NonNull TextView productPriceTv) {
    this.rootView = rootView;
    this.itemLy = itemLy;
    this.productCountTv = productCountTv;
    this.productNameTv = productNameTv;
    this.productPriceTv = productPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching is done
    // separately by addView, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pending_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingOrderProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // itemLy is the root view itself, cast rather than looked up, so it needs no null check and
      // does not touch id. In any binding this returns, itemLy and getRoot() are the same object.
      LinearLayout itemLy = (LinearLayout) rootView;

      id = R.id.productCountTv;
      TextView productCountTv = (TextView) rootView.findViewById(id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = (TextView) rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productPriceTv;
      TextView productPriceTv = (TextView) rootView.findViewById(id);
      if (productPriceTv == null) {
        break missingId;
      }

      return new ItemPendingOrderProductBinding((LinearLayout) rootView, itemLy, productCountTv,
          productNameTv, productPriceTv);
    }
    // Reports the first id that findViewById could not find, converted to its resource name,
    // through a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
