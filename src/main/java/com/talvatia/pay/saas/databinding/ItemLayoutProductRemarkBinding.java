/*
 * Wraps the inflated item_layout_product_remark layout and exposes its root LinearLayout plus the
 * remarkLayout and remarkTitleTv child views, both found by id. Both inflate overloads lead into
 * bind, the single place a binding is built, so every instance holds non-null child views or
 * construction fails with an exception.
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
import com.talvatia.pay.saas.views.RemarkLayout;

public final class ItemLayoutProductRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RemarkLayout remarkLayout;

  @NonNull
  public final TextView remarkTitleTv;

  /**
   * Private so that instances come only from bind, after each lookup has returned non-null.
   */
  private ItemLayoutProductRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull RemarkLayout remarkLayout, @NonNull TextView remarkTitleTv) {
    this.rootView = rootView;
    this.remarkLayout = remarkLayout;
    this.remarkTitleTv = remarkTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is left to the flag below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_layout_product_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductRemarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.remarkLayout;
      RemarkLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkTitleTv;
      TextView remarkTitleTv = rootView.findViewById(id);
      if (remarkTitleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes this throw
      // ClassCastException.
      return new ItemLayoutProductRemarkBinding((LinearLayout) rootView, remarkLayout,
          remarkTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
