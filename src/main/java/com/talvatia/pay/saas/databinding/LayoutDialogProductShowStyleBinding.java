/*
 * Binds the layout_dialog_product_show_style tree, exposing its close image and its RecyclerView;
 * bind requires both children and throws naming whichever one is missing first.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutDialogProductShowStyleBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so this holds the same view that was passed to bind.
   */
  private final LinearLayout rootView;

  public final ImageView imgClose;

  public final RecyclerView recyclerView;

  private LayoutDialogProductShowStyleBinding(LinearLayout rootView, ImageView imgClose,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutDialogProductShowStyleBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static LayoutDialogProductShowStyleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_product_show_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDialogProductShowStyleBinding bind(View rootView) {
    int id;
    // img_close is checked before recyclerView; if both are absent, the exception names img_close
    // only.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutDialogProductShowStyleBinding((LinearLayout) rootView, imgClose,
          recyclerView);
    }
    // The message carries the ID's resource name in package:type/name form, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
