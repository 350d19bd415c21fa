/*
 * Gives typed access to the views of the layout_menu resource, whose root is a FrameLayout.
 * inflate builds the tree and calls bind. bind finds imageIv, rootLl and txtTv in that order and
 * builds the binding only if all three exist. Otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageIv;

  /**
   * Despite its name, this LinearLayout is a child found by id; the root of the tree is the
   * FrameLayout in rootView.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView txtTv;

  private LayoutMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageIv,
      @NonNull LinearLayout rootLl, @NonNull TextView txtTv) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.rootLl = rootLl;
    this.txtTv = txtTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If both imageIv and txtTv are absent, the first lookup fails and the message names
      // imageIv.
      id = R.id.imageIv;
      ImageView imageIv = rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.rootLl;
      LinearLayout rootLl = rootView.findViewById(id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.txtTv;
      TextView txtTv = rootView.findViewById(id);
      if (txtTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LayoutMenuBinding((FrameLayout) rootView, imageIv, rootLl, txtTv);
    }
    // id holds the value whose lookup failed; getResourceName gives its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
