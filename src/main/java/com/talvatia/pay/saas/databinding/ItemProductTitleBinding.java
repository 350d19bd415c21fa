/*
 * Wraps the item_product_title layout, a RelativeLayout with a line2 view and a title TextView,
 * behind typed fields. inflate creates the views and hands the root to bind. bind checks both IDs
 * in order and returns a binding, or throws a NullPointerException that names the missing ID.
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

public final class ItemProductTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView productTitleTv;

  private ItemProductTitleBinding(@NonNull
  RelativeLayout rootView, @NonNull
  View line2, @NonNull
  TextView productTitleTv) {
    this.rootView = rootView;
    this.line2 = line2;
    this.productTitleTv = productTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTitleBinding inflate(@NonNull
  LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTitleBinding inflate(@NonNull
  LayoutInflater inflater, @Nullable
  ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent.
    // Passing attachToParent true with a null parent throws NullPointerException in addView.
    View view = inflater.inflate(R.layout.item_product_title, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemProductTitleBinding bind(@NonNull
  View rootView) {
    int id;
    missingId: {
      id = R.id.line2;
      // line2 stays a plain View, so no cast is applied and any view class under that ID is
      // accepted.
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.productTitleTv;
      TextView productTitleTv = (TextView) rootView.findViewById(id);
      if (productTitleTv == null) {
        break missingId;
      }

      // The RelativeLayout cast checks that the root passed in really is one.
      return new ItemProductTitleBinding((RelativeLayout) rootView, line2, productTitleTv);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
