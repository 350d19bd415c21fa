/*
 * Holds the item_layout_cart_presentation_product layout's RelativeLayout root and six child
 * views, each found once by id. The inflate overloads build the view tree and pass it to bind.
 * bind fills every field or throws, so an existing instance never holds a null view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutCartPresentationProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productNameTv;

  private ItemLayoutCartPresentationProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countTv, @NonNull TextView discountTv, @NonNull TextView indexTv,
      @NonNull LinearLayout priceLayout, @NonNull TextView priceTv,
      @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.discountTv = discountTv;
    this.indexTv = indexTv;
    this.priceLayout = priceLayout;
    this.priceTv = priceTv;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartPresentationProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the longer overload with no parent and no attachment, so the root gets no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartPresentationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is this layout's RelativeLayout and not
    // parent. If attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_layout_cart_presentation_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartPresentationProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On the first null lookup, break leaves this block with id set to that view's id. For
    // example, a layout without priceLayout passes three checks, then exits with id equal to
    // R.id.priceLayout, and the message names priceLayout.
    missingId: {
      id = R.id.countTv;
      TextView countTv = (TextView) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = (TextView) rootView.findViewById(id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = (TextView) rootView.findViewById(id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = (LinearLayout) rootView.findViewById(id);
      if (priceLayout == null) {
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

      // Reached only after all six checks pass. The cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new ItemLayoutCartPresentationProductBinding((RelativeLayout) rootView, countTv,
          discountTv, indexTv, priceLayout, priceTv, productNameTv);
    }
    // Turns the int id into its resource name so the exception message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
