/*
 * Binds layout_spec_item_view, a layout that is only a CheckBox, so the root view and the single
 * bound view are the same object. bind does no id lookup; it checks the root for null and casts
 * it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutSpecItemViewBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  /**
   * Same reference as rootView, exposed publicly because rootView itself is private and is reached
   * only through getRoot.
   */
  @NonNull
  public final CheckBox specItemCb;

  private LayoutSpecItemViewBinding(@NonNull CheckBox rootView, @NonNull CheckBox specItemCb) {
    this.rootView = rootView;
    this.specItemCb = specItemCb;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_spec_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecItemViewBinding bind(@NonNull View rootView) {
    // Checked explicitly because no id lookup happens here whose failure could report a missing
    // view; a null root fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root is the entire binding step; a root of any other type throws
    // ClassCastException.
    CheckBox specItemCb = (CheckBox) rootView;

    return new LayoutSpecItemViewBinding((CheckBox) rootView, specItemCb);
  }
}
