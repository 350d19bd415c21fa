/*
 * Binds the item_product_spec_item_layout layout, whose root is a FrameLayout, to typed fields for
 * an image and three text views. The inflate overloads create the view tree and pass its root to
 * bind. bind fetches the four children by ID in a fixed order and either returns the binding or
 * throws with the first ID it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.RoundImageView;

public final class ItemProductSpecItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView ivProduct;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView recommendTv;

  private ItemProductSpecItemLayoutBinding(@NonNull
  FrameLayout rootView, @NonNull
  RoundImageView ivProduct, @NonNull
  TextView nameTv, @NonNull
  TextView priceTv, @NonNull
  TextView recommendTv) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.recommendTv = recommendTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSpecItemLayoutBinding inflate(@NonNull
  LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSpecItemLayoutBinding inflate(@NonNull
  LayoutInflater inflater, @Nullable
  ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached only by addView when
    // attachToParent is true, and that path needs a non-null parent.
    View view = inflater.inflate(R.layout.item_product_spec_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemProductSpecItemLayoutBinding bind(@NonNull
  View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was missing.
    // For example, a layout lacking priceTv fails with that ID even if recommendTv is missing too.
    missingId: {
      id = R.id.iv_product;
      // The field is typed as the project's RoundImageView, so the view under R.id.iv_product must
      // be that class or a subclass, or the cast fails.
      RoundImageView ivProduct = (RoundImageView) rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = (TextView) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.recommendTv;
      TextView recommendTv = (TextView) rootView.findViewById(id);
      if (recommendTv == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException for a root of another type.
      // Binding a view from a different layout therefore fails either here or at one of the
      // lookups above.
      return new ItemProductSpecItemLayoutBinding((FrameLayout) rootView, ivProduct, nameTv,
          priceTv, recommendTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
