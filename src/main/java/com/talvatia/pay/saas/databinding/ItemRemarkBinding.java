/*
 * Binds the item_remark layout, a LinearLayout root with one TextView. The inflate overloads build
 * the tree and hand it to bind. bind finds txtTv by ID and either returns the binding or throws a
 * NullPointerException with that ID's resource name.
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

public final class ItemRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTv;

  private ItemRemarkBinding(@NonNull
  LinearLayout rootView, @NonNull
  TextView txtTv) {
    this.rootView = rootView;
    this.txtTv = txtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemarkBinding inflate(@NonNull
  LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemarkBinding inflate(@NonNull
  LayoutInflater inflater, @Nullable
  ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching sets suitable layout params. Attaching happens only in
    // the explicit addView, which needs parent to be non-null.
    View view = inflater.inflate(R.layout.item_remark, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemRemarkBinding bind(@NonNull
  View rootView) {
    // With a single lookup there is no need for the labeled-block pattern; the ID is used directly
    // in both the search and the error message.
    TextView txtTv = (TextView) rootView.findViewById(R.id.txtTv);
    if (txtTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txtTv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemRemarkBinding((LinearLayout) rootView, txtTv);
  }
}
