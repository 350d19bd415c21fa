/*
 * Wraps the item_shift_change_empty layout, whose LinearLayout root has no child views bound by
 * id, so the holder carries only the root.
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

public final class ItemShiftChangeEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemShiftChangeEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftChangeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftChangeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only on request, so the return value is always this
    // root.
    View root = inflater.inflate(R.layout.item_shift_change_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftChangeEmptyBinding bind(@NonNull View rootView) {
    // No findViewById call would fail on a null root here, so this explicit check is what rejects
    // one, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemShiftChangeEmptyBinding((LinearLayout) rootView);
  }
}
