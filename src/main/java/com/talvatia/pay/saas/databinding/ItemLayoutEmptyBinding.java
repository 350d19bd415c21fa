/*
 * Wraps the empty-item layout, whose LinearLayout root has no child views bound, so the binding
 * exposes only getRoot. inflate creates it from R.layout.item_layout_empty and attaches it to the
 * parent on request; bind just casts the given view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLayoutEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, there is no resource id to report, so a null root is rejected
    // here with a plain message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLayoutEmptyBinding((LinearLayout) rootView);
  }
}
