/*
 * Binds the item_shift_change_title layout, a LinearLayout root holding the text views typeNameTv
 * and typeValueTv. inflate creates the layout and passes it to bind. bind checks both ids in turn
 * and throws a NullPointerException naming the first that is absent, so a constructed binding
 * never holds a null view.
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

public final class ItemShiftChangeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeNameTv;

  @NonNull
  public final TextView typeValueTv;

  private ItemShiftChangeTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView typeNameTv, @NonNull TextView typeValueTv) {
    this.rootView = rootView;
    this.typeNameTv = typeNameTv;
    this.typeValueTv = typeValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftChangeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftChangeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. When attachToParent
    // is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_shift_change_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftChangeTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.typeNameTv;
      TextView typeNameTv = rootView.findViewById(id);
      if (typeNameTv == null) {
        break missingId;
      }

      id = R.id.typeValueTv;
      TextView typeValueTv = rootView.findViewById(id);
      if (typeValueTv == null) {
        break missingId;
      }

      return new ItemShiftChangeTitleBinding((LinearLayout) rootView, typeNameTv, typeValueTv);
    }
    // id holds whichever lookup failed. If typeNameTv is missing, the message names it and
    // typeValueTv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
