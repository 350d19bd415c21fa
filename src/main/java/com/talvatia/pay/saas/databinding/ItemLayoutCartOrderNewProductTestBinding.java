/*
 * Gives typed access to the 12 child views of the item_layout_cart_order_new_product_test layout,
 * a smaller set than ItemLayoutCartOrderNewProductBinding, with FrameLayouts in place of some of
 * its containers. Inflation turns that resource into a LinearLayout-rooted tree, and bind fetches
 * each child by id in field order, building an instance only when all 12 are present. A missing id
 * ends in a NullPointerException naming that id; a view of the wrong class at an id throws
 * ClassCastException.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class ItemLayoutCartOrderNewProductTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final FrameLayout addFl;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView descBtn;

  @NonNull
  public final FrameLayout descFl;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final ListViewForScrollView pckProductListView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productRemarkTv;

  /**
   * rowActionLayout is a FrameLayout here but a LinearLayout in
   * ItemLayoutCartOrderNewProductBinding, so code serving both rows can rely only on their shared
   * ViewGroup type.
   */
  @NonNull
  public final FrameLayout rowActionLayout;

  @NonNull
  public final ImageView showPckBtn;

  /**
   * Private, so instances come only from bind once all 12 lookups have succeeded.
   */
  private ItemLayoutCartOrderNewProductTestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addBtn, @NonNull FrameLayout addFl, @NonNull TextView countTv,
      @NonNull ImageView descBtn, @NonNull FrameLayout descFl, @NonNull TextView discountTv,
      @NonNull ListViewForScrollView pckProductListView, @NonNull TextView priceTv,
      @NonNull TextView productNameTv, @NonNull TextView productRemarkTv,
      @NonNull FrameLayout rowActionLayout, @NonNull ImageView showPckBtn) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addFl = addFl;
    this.countTv = countTv;
    this.descBtn = descBtn;
    this.descFl = descFl;
    this.discountTv = discountTv;
    this.pckProductListView = pckProductListView;
    this.priceTv = priceTv;
    this.productNameTv = productNameTv;
    this.productRemarkTv = productRemarkTv;
    this.rowActionLayout = rowActionLayout;
    this.showPckBtn = showPckBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartOrderNewProductTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartOrderNewProductTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate hands back the row root, not parent; a non-null parent still
    // provides the root's LayoutParams, and the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.item_layout_cart_order_new_product_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartOrderNewProductTestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A layout missing both descFl and showPckBtn reports descFl: it is the fifth of the 12
    // lookups, so the break fires there and id keeps its value.
    missingId: {
      id = R.id.addBtn;
      ImageView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addFl;
      FrameLayout addFl = rootView.findViewById(id);
      if (addFl == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.descBtn;
      ImageView descBtn = rootView.findViewById(id);
      if (descBtn == null) {
        break missingId;
      }

      id = R.id.descFl;
      FrameLayout descFl = rootView.findViewById(id);
      if (descFl == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = rootView.findViewById(id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.pckProductListView;
      // pckProductListView must be a ListViewForScrollView or a subclass; the cast on assignment
      // rejects any other class.
      ListViewForScrollView pckProductListView = rootView.findViewById(id);
      if (pckProductListView == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productRemarkTv;
      TextView productRemarkTv = rootView.findViewById(id);
      if (productRemarkTv == null) {
        break missingId;
      }

      id = R.id.rowActionLayout;
      FrameLayout rowActionLayout = rootView.findViewById(id);
      if (rowActionLayout == null) {
        break missingId;
      }

      id = R.id.showPckBtn;
      ImageView showPckBtn = rootView.findViewById(id);
      if (showPckBtn == null) {
        break missingId;
      }

      // Every local is non-null here; arguments follow the constructor's parameter order, which
      // matters because several neighbours share a type and a swap would still compile.
      return new ItemLayoutCartOrderNewProductTestBinding((LinearLayout) rootView, addBtn, addFl,
          countTv, descBtn, descFl, discountTv, pckProductListView, priceTv, productNameTv,
          productRemarkTv, rowActionLayout, showPckBtn);
    }
    // getResourceName gives the id's full resource name for the message, so it names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
