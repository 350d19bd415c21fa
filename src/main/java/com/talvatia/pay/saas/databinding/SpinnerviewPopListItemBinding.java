/*
 * Holds a list row's root LinearLayout and its single TextView, so callers can set the row's text
 * without repeated lookups. Both inflate overloads read the row layout and pass its root to bind,
 * and bind can also be called alone on an existing view. A missing text view makes bind throw a
 * NullPointerException that names its ID.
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

public final class SpinnerviewPopListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listitemText;

  private SpinnerviewPopListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listitemText) {
    this.rootView = rootView;
    this.listitemText = listitemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerviewPopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerviewPopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout parameters only, since attachToRoot is false; attachToParent true
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.spinnerview_pop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerviewPopListItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id set to listitemText, which the code after the block turns into a
    // resource name for the exception message.
    missingId: {
      id = R.id.listitemText;
      TextView listitemText = rootView.findViewById(id);
      if (listitemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new SpinnerviewPopListItemBinding((LinearLayout) rootView, listitemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
