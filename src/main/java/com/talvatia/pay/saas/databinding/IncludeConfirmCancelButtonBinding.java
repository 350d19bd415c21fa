/*
 * Holds the cancel and submit actions and a divider view from the confirm/cancel button layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, which finds the three children
 * by id in a fixed order. It either builds the binding or throws an exception naming the first id
 * it could not find.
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
import com.talvatia.pay.saas.views.ThemeActionView;

public final class IncludeConfirmCancelButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeActionView cancel;

  @NonNull
  public final ThemeActionView submit;

  @NonNull
  public final View viewLine;

  private IncludeConfirmCancelButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeActionView cancel, @NonNull ThemeActionView submit, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.submit = submit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeConfirmCancelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeConfirmCancelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching layout params, and attaches only when
    // attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.include_confirm_cancel_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeConfirmCancelButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still names the missing view. cancel
    // is checked first, then submit, then view_line.
    missingId: {
      id = R.id.cancel;
      ThemeActionView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.submit;
      ThemeActionView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups pass, so a layout with a
      // different root type fails at this cast.
      return new IncludeConfirmCancelButtonBinding((LinearLayout) rootView, cancel, submit,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
