/*
 * Gives typed access to the item_layout_more_item layout: the root LinearLayout, also exposed as
 * moreItemLl, and the required moreItemTitleTv child. bind resolves that child after either
 * inflate overload builds the tree.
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

public final class ItemLayoutMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout moreItemLl;

  @NonNull
  public final TextView moreItemTitleTv;

  private ItemLayoutMoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout moreItemLl, @NonNull TextView moreItemTitleTv) {
    this.rootView = rootView;
    this.moreItemLl = moreItemLl;
    this.moreItemTitleTv = moreItemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // moreItemLl is the root itself, so it needs no lookup and cannot be missing.
      LinearLayout moreItemLl = (LinearLayout) rootView;

      // This is the first assignment to id. The block's only break follows it, so id is always set
      // when the error path reads it.
      id = R.id.moreItemTitleTv;
      TextView moreItemTitleTv = (TextView) rootView.findViewById(id);
      if (moreItemTitleTv == null) {
        break missingId;
      }

      // rootView fills both the private root and moreItemLl, so getRoot() and moreItemLl return
      // the same object.
      return new ItemLayoutMoreItemBinding((LinearLayout) rootView, moreItemLl, moreItemTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
