/*
 * Holds typed references to the views of a dialog layout with a LinearLayout root: two buttons,
 * four EditText fields, a title and a plain View. Both inflate overloads route through bind, which
 * resolves each id against the root in alphabetical field order and stops at the first one that is
 * missing, so a fully built binding has every field set. The object keeps no state and handles no
 * events of its own. Callers reach the views through the public fields and place getRoot into
 * their dialog or container.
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

public final class LayoutDialogInputPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText firstIPfield;

  @NonNull
  public final EditText fourthIPfield;

  @NonNull
  public final EditText secondIPfield;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText thirdIPfield;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LayoutDialogInputPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull EditText firstIPfield, @NonNull EditText fourthIPfield,
      @NonNull EditText secondIPfield, @NonNull Button submit, @NonNull EditText thirdIPfield,
      @NonNull TextView title, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.firstIPfield = firstIPfield;
    this.fourthIPfield = fourthIPfield;
    this.secondIPfield = secondIPfield;
    this.submit = submit;
    this.thirdIPfield = thirdIPfield;
    this.title = title;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the explicit addView below is the only place
    // the root joins parent.
    View root = inflater.inflate(R.layout.layout_dialog_input_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogInputPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every null check breaks out of this block, skipping the return and dropping to the throw.
    // For example, if secondIPfield is missing while cancel, firstIPfield and fourthIPfield are
    // found, id ends as R.id.secondIPfield and the message names that resource.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.firstIPfield;
      EditText firstIPfield = rootView.findViewById(id);
      if (firstIPfield == null) {
        break missingId;
      }

      id = R.id.fourthIPfield;
      EditText fourthIPfield = rootView.findViewById(id);
      if (fourthIPfield == null) {
        break missingId;
      }

      id = R.id.secondIPfield;
      EditText secondIPfield = rootView.findViewById(id);
      if (secondIPfield == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.thirdIPfield;
      EditText thirdIPfield = rootView.findViewById(id);
      if (thirdIPfield == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutDialogInputPhoneBinding((LinearLayout) rootView, cancel, firstIPfield,
          fourthIPfield, secondIPfield, submit, thirdIPfield, title, viewLine);
    }
    // getResourceName gives the package:type/entry form of the id, which the message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
