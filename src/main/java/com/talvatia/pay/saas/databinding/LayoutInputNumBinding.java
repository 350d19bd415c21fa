/*
 * Binds the layout_input_num tree, exposing its inputNumTv EditText and its unitTv TextView; bind
 * requires both and throws naming the first one missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutInputNumBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so a top-level element other than a FrameLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText inputNumTv;

  @NonNull
  public final TextView unitTv;

  private LayoutInputNumBinding(@NonNull FrameLayout rootView, @NonNull EditText inputNumTv,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.inputNumTv = inputNumTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new root; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_input_num, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // inputNumTv is checked first, so if both views are missing, the error names inputNumTv.
      id = R.id.inputNumTv;
      EditText inputNumTv = rootView.findViewById(id);
      if (inputNumTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      return new LayoutInputNumBinding((FrameLayout) rootView, inputNumTv, unitTv);
    }
    // Resolves the numeric ID in id to its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
