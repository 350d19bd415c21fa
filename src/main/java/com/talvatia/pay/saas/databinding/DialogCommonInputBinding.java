/*
 * Binds the dialog_common_input layout to typed fields for one text input, a title and two
 * buttons. The layout sits in a LinearLayout root. Callers get an instance from inflate, which
 * creates the layout, or from bind, which wraps a view that already exists. bind checks four child
 * IDs in order, and if any is absent it throws a NullPointerException naming that ID instead of
 * returning a partial binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogCommonInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here cancelBtn and submitBtn are Button views, so a layout that declares these IDs on other
   * view classes makes bind throw a ClassCastException.
   */
  @NonNull
  public final Button cancelBtn;

  /**
   * The single EditText the caller reads input from; the binding keeps no text of its own.
   */
  @NonNull
  public final EditText inputEt;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView titleTv;

  private DialogCommonInputBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull EditText inputEt, @NonNull Button submitBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.inputEt = inputEt;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, serves only for layout parameters here; attaching is done by the
    // addView call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes its ID into id first, so the error path can report the exact view that
      // was missing.
      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.inputEt;
      EditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The constructor arguments are positional, and cancelBtn and submitBtn share a type, so
      // swapping them would still compile and would bind each button to the other's field.
      return new DialogCommonInputBinding((LinearLayout) rootView, cancelBtn, inputEt, submitBtn,
          titleTv);
    }
    // Fetching the resource name needs the ID to exist in the app's resources, which holds for
    // every R.id constant used above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
