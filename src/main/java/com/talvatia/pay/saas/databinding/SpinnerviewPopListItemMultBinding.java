/*
 * Wraps a layout whose root is a LinearLayout holding one CheckedTextView, giving typed access to
 * it. Both inflate overloads end in bind, which finds the check view under the root and builds the
 * holder.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * 多选框样式
 */
public final class SpinnerviewPopListItemMultBinding implements ViewBinding {
  /**
   * Set from the view passed to bind. If that view is not a LinearLayout, the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView idCheckedTextView;

  private SpinnerviewPopListItemMultBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView idCheckedTextView) {
    this.rootView = rootView;
    this.idCheckedTextView = idCheckedTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerviewPopListItemMultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout parameters from, so the
    // root's layout width and height attributes are not applied until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerviewPopListItemMultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters while
    // the add is done by hand below. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.spinnerview_pop_list_item_mult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerviewPopListItemMultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.id_checkedTextView;
      // findViewById searches the root and all its descendants. On null the break skips the
      // return, and id still holds this lookup's ID for the message.
      CheckedTextView idCheckedTextView = rootView.findViewById(id);
      if (idCheckedTextView == null) {
        break missingId;
      }

      return new SpinnerviewPopListItemMultBinding((LinearLayout) rootView, idCheckedTextView);
    }
    // The ID's full resource name, as package:type/entry, goes into the exception text so the
    // failing layout entry can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
