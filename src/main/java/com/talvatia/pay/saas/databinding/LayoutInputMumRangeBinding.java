/*
 * Binds the layout_input_mum_range tree, exposing two EditTexts, startNumTv and endNumTv, and the
 * middleTxt text; inflate builds the tree from the layout resource and bind checks each required
 * child before it creates the binding.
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

public final class LayoutInputMumRangeBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText endNumTv;

  @NonNull
  public final TextView middleTxt;

  @NonNull
  public final EditText startNumTv;

  private LayoutInputMumRangeBinding(@NonNull FrameLayout rootView, @NonNull EditText endNumTv,
      @NonNull TextView middleTxt, @NonNull EditText startNumTv) {
    this.rootView = rootView;
    this.endNumTv = endNumTv;
    this.middleTxt = middleTxt;
    this.startNumTv = startNumTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputMumRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputMumRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root, which bind needs; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.layout_input_mum_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputMumRangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run endNumTv, middleTxt, then startNumTv, and the first null result breaks out with
    // id set to that view. If only startNumTv is missing, the error names it after the other two
    // were found.
    missingId: {
      id = R.id.endNumTv;
      EditText endNumTv = rootView.findViewById(id);
      if (endNumTv == null) {
        break missingId;
      }

      id = R.id.middleTxt;
      TextView middleTxt = rootView.findViewById(id);
      if (middleTxt == null) {
        break missingId;
      }

      id = R.id.startNumTv;
      EditText startNumTv = rootView.findViewById(id);
      if (startNumTv == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new LayoutInputMumRangeBinding((FrameLayout) rootView, endNumTv, middleTxt,
          startNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
