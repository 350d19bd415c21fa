/*
 * Binds layout_spec_select_item, a LinearLayout root holding a label TextView. bind finds
 * label_name by id and reuses the root as specLL. If label_name is absent, bind throws a
 * NullPointerException named after it.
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

public final class LayoutSpecSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelName;

  /**
   * Points at the root LinearLayout itself, so children added through specLL end up in the view
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout specLL;

  private LayoutSpecSelectItemBinding(@NonNull LinearLayout rootView, @NonNull TextView labelName,
      @NonNull LinearLayout specLL) {
    this.rootView = rootView;
    this.labelName = labelName;
    this.specLL = specLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_spec_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecSelectItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Only one lookup in this block can fail, so the error path can only ever report label_name.
    missingId: {
      id = R.id.label_name;
      TextView labelName = (TextView) rootView.findViewById(id);
      if (labelName == null) {
        break missingId;
      }

      // The root doubles as specLL; there is no lookup and so no break for this view.
      LinearLayout specLL = (LinearLayout) rootView;

      return new LayoutSpecSelectItemBinding((LinearLayout) rootView, labelName, specLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
