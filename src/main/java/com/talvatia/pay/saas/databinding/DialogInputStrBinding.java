/*
 * Wraps the dialog_input_str layout, whose root is a CardView, in an object that exposes its
 * cancel, close, save, title and text-entry views as fields. inflate builds the view tree and
 * hands it to bind. bind finds six children by id in a fixed order and throws on the first absent
 * one, naming it by resource name. getRoot returns the CardView itself.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogInputStrBinding implements ViewBinding {
  /**
   * The inflated CardView; bind does not look it up by id, it only casts the view it was given.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final LinearLayout inputFl;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so every instance comes from bind after all six views have been found non-null.
   */
  private DialogInputStrBinding(@NonNull CardView rootView, @NonNull TextView cancelBtn,
      @NonNull ImageView closeIv, @NonNull EditText inputEt, @NonNull LinearLayout inputFl,
      @NonNull TextView saveBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeIv = closeIv;
    this.inputEt = inputEt;
    this.inputFl = inputFl;
    this.saveBtn = saveBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputStrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputStrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the parent only supplies layout params; attaching
    // is done below, and bind receives the CardView root.
    View root = inflater.inflate(R.layout.dialog_input_str, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputStrBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.inputEt;
      EditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.inputFl;
      LinearLayout inputFl = rootView.findViewById(id);
      if (inputFl == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast comes after all six lookups succeed, so a root that is not a CardView throws
      // ClassCastException rather than the missing-view error.
      return new DialogInputStrBinding((CardView) rootView, cancelBtn, closeIv, inputEt, inputFl,
          saveBtn, titleTv);
    }
    // id is overwritten before each lookup, so it names the first view that failed; with inputEt
    // missing, cancelBtn and closeIv have already passed and the message reports inputEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
