/*
 * Wraps the item_discount layout so callers reach its discount name text and image through fields
 * instead of repeated findViewById calls. Both inflate overloads end in bind, which checks each
 * required child and returns a binding whose getRoot gives the RelativeLayout root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemDiscountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView discountNameTv;

  @NonNull
  public final ImageView imageIv;

  private ItemDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView discountNameTv, @NonNull ImageView imageIv) {
    this.rootView = rootView;
    this.discountNameTv = discountNameTv;
    this.imageIv = imageIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so parent only supplies layout parameters.
    // Attaching is done by hand below, and passing true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break out of the labelled block reports the first missing
    // child; discountNameTv is checked before imageIv.
    int id;
    missingId: {
      id = R.id.discountNameTv;
      TextView discountNameTv = rootView.findViewById(R.id.discountNameTv);
      if (discountNameTv == null) {
        break missingId;
      }

      id = R.id.imageIv;
      ImageView imageIv = rootView.findViewById(R.id.imageIv);
      if (imageIv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemDiscountBinding((RelativeLayout) rootView, discountNameTv, imageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
