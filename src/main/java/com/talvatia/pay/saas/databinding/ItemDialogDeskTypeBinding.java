/*
 * Wraps the item_dialog_desk_type layout, a LinearLayout root with one TextView, tvDeskArea.
 * inflate builds the layout and passes it to bind, which finds tvDeskArea by id or throws a
 * NullPointerException naming it.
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

public final class ItemDialogDeskTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeskArea;

  private ItemDialogDeskTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDeskArea) {
    this.rootView = rootView;
    this.tvDeskArea = tvDeskArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogDeskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogDeskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here. When attachToParent is true, the root is added with addView, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_dialog_desk_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogDeskTypeBinding bind(@NonNull View rootView) {
    // Holds the looked-up id for the error message. With a single lookup, it can only be
    // R.id.tvDeskArea when the exception is thrown.
    int id;
    missingId: {
      id = R.id.tvDeskArea;
      TextView tvDeskArea = rootView.findViewById(id);
      if (tvDeskArea == null) {
        break missingId;
      }
      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemDialogDeskTypeBinding((LinearLayout) rootView, tvDeskArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
