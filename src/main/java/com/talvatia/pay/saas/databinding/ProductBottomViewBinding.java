/*
 * Gives typed access to the views of the product_bottom_view layout. inflate inflates the layout,
 * optionally adds it to a parent and delegates to bind. bind resolves the children by id, stops at
 * the first absent one with a NullPointerException naming it, and passes the views to the private
 * constructor. Unlike the other fields, bottomLayout is not looked up: it is the root view itself,
 * so bottomLayout and getRoot() return the same RelativeLayout object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ProductBottomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amtLl;

  /**
   * Declared as CardView, so callers can use CardView methods on it without a cast.
   */
  @NonNull
  public final CardView bottomBtnLl;

  /**
   * The same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView cartShopIv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView goBillTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final TextView pendingOrderBtn;

  @NonNull
  public final TextView totalAmtTv;

  /**
   * Receives rootView and bottomLayout as two separate arguments, which bind fills with the same
   * reference.
   */
  private ProductBottomViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout amtLl,
      @NonNull CardView bottomBtnLl, @NonNull RelativeLayout bottomLayout,
      @NonNull ImageView cartShopIv, @NonNull TextView countTv, @NonNull TextView goBillTv,
      @NonNull TextView payAmtTv, @NonNull TextView pendingOrderBtn, @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.amtLl = amtLl;
    this.bottomBtnLl = bottomBtnLl;
    this.bottomLayout = bottomLayout;
    this.cartShopIv = cartShopIv;
    this.countTv = countTv;
    this.goBillTv = goBillTv;
    this.payAmtTv = payAmtTv;
    this.pendingOrderBtn = pendingOrderBtn;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, which keeps the returned view as the layout's own root that bind
    // casts to RelativeLayout. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.product_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBottomViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.amtLl;
      LinearLayout amtLl = rootView.findViewById(id);
      if (amtLl == null) {
        break missingId;
      }

      id = R.id.bottomBtnLl;
      CardView bottomBtnLl = rootView.findViewById(id);
      if (bottomBtnLl == null) {
        break missingId;
      }

      // No null check is needed because rootView is non-null. The cast sits between lookups, so a
      // root that is not a RelativeLayout throws ClassCastException here even when cartShopIv or a
      // later id is also absent, before their missing-id error can be reported.
      RelativeLayout bottomLayout = (RelativeLayout) rootView;

      id = R.id.cartShopIv;
      ImageView cartShopIv = rootView.findViewById(id);
      if (cartShopIv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.goBillTv;
      TextView goBillTv = rootView.findViewById(id);
      if (goBillTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = rootView.findViewById(id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.pendingOrderBtn;
      TextView pendingOrderBtn = rootView.findViewById(id);
      if (pendingOrderBtn == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = rootView.findViewById(id);
      if (totalAmtTv == null) {
        break missingId;
      }

      return new ProductBottomViewBinding((RelativeLayout) rootView, amtLl, bottomBtnLl,
          bottomLayout, cartShopIv, countTv, goBillTv, payAmtTv, pendingOrderBtn, totalAmtTv);
    }
    // Reached only through a break, with id holding the first id in lookup order that was not
    // found. For example, it holds R.id.countTv if amtLl, bottomBtnLl and cartShopIv were found
    // but countTv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
