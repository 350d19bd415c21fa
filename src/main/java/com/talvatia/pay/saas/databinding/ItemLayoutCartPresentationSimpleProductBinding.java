/*
 * Holds the item_layout_cart_presentation_simple_product layout's RelativeLayout root and three
 * TextViews found by id. inflate builds the tree and hands it to bind, the only caller of the
 * private constructor. bind either fills all three fields or throws.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutCartPresentationSimpleProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView productNameTv;

  private ItemLayoutCartPresentationSimpleProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countTv, @NonNull TextView discountTv, @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.discountTv = discountTv;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartPresentationSimpleProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartPresentationSimpleProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so LayoutParams can be built, then attaches by hand, so the result is
    // always this layout's root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_cart_presentation_simple_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartPresentationSimpleProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Checks run in the order countTv, discountTv, productNameTv. The first one that is null ends
    // the block, and its id is the one reported. Later ids are not looked up.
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

      id = R.id.productNameTv;
      TextView productNameTv = (TextView) rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      // All three views were found. rootView must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new ItemLayoutCartPresentationSimpleProductBinding((RelativeLayout) rootView, countTv,
          discountTv, productNameTv);
    }
    // The int id held at the break becomes a readable resource name for the NullPointerException
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
