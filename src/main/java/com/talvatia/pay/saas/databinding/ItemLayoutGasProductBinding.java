/*
 * Binds the gas product item layout to four looked-up children, a LinearLayout, two TextViews and
 * a FrameLayout, and uses its FrameLayout root as gasInfoLayout as well. inflate builds the tree
 * from R.layout.item_layout_gas_product and hands it to bind. bind resolves the children by id and
 * returns the binding, or throws naming the first id that is missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutGasProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Refers to the same object as the private rootView field, so changes through either reference
   * affect one view.
   */
  @NonNull
  public final FrameLayout gasInfoLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final FrameLayout selectLayout;

  @NonNull
  public final TextView specTv;

  private ItemLayoutGasProductBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull FrameLayout gasInfoLayout,
      @NonNull TextView nameTv, @NonNull FrameLayout selectLayout, @NonNull TextView specTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.gasInfoLayout = gasInfoLayout;
    this.nameTv = nameTv;
    this.selectLayout = selectLayout;
    this.specTv = specTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutGasProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutGasProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params, while
    // the addView below decides attachment. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_gas_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutGasProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The root view itself is the gas info layout.
      FrameLayout gasInfoLayout = (FrameLayout) rootView;

      // The cast to FrameLayout above runs before these lookups, so a root of another type throws
      // ClassCastException even if a later id is also missing.
      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      FrameLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.specTv;
      TextView specTv = rootView.findViewById(id);
      if (specTv == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root and once as gasInfoLayout.
      return new ItemLayoutGasProductBinding((FrameLayout) rootView, bottomLayout, gasInfoLayout,
          nameTv, selectLayout, specTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
