/*
 * Wraps the item_spinner_list layout, whose root is itself a single TextView with no children to
 * look up, so the binding holds only that root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemSpinnerListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSpinnerListBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent by hand. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_spinner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to find, bind only rejects a null view and casts it to TextView. A root of
   * another class throws ClassCastException.
   */
  @NonNull
  public static ItemSpinnerListBinding bind(@NonNull View rootView) {
    // No findViewById call exists here to fail on a null view, so the null case is rejected
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSpinnerListBinding((TextView) rootView);
  }
}
