/*
 * Binds the dialog_cancel_reason layout to an object that exposes a typed reference for each
 * required view inside its LinearLayout root. Callers either inflate a fresh tree through the
 * inflate overloads or pass an existing tree to bind. Both routes build the object only through
 * bind, which throws at once if any view is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogCancelReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final EditText otherEt;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Spinner typeSp;

  private DialogCancelReasonBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull EditText otherEt, @NonNull ImageView rightIv, @NonNull TextView titleTextView,
      @NonNull Spinner typeSp) {
    this.rootView = rootView;
    this.line = line;
    this.otherEt = otherEt;
    this.rightIv = rightIv;
    this.titleTextView = titleTextView;
    this.typeSp = typeSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to parent by hand afterward,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelReasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in order, and each first stores its id, so a break after a null result
    // leaves id pointing at the missing view. For example, if only typeSp is absent, the four
    // earlier views resolve and the error names R.id.typeSp.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.otherEt;
      EditText otherEt = rootView.findViewById(id);
      if (otherEt == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = rootView.findViewById(id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.typeSp;
      Spinner typeSp = rootView.findViewById(id);
      if (typeSp == null) {
        break missingId;
      }

      return new DialogCancelReasonBinding((LinearLayout) rootView, line, otherEt, rightIv,
          titleTextView, typeSp);
    }
    // getResourceName turns the stored int id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
