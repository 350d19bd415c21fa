/*
 * Binds the dialog_connect_offline layout to typed fields: four separate EditText inputs, a title,
 * a scan TextView, a divider view and two buttons, all under a LinearLayout root. inflate creates
 * the layout and passes it to bind. bind looks up nine IDs in alphabetical field order and returns
 * an instance only if all are present. Otherwise it throws a NullPointerException naming the first
 * ID it could not find.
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

public final class DialogConnectOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  /**
   * Four EditText fields, firstIpEt through fourthIpEt, are kept apart; the binding does not join
   * or check their text, so the code that reads them does that.
   */
  @NonNull
  public final EditText firstIpEt;

  @NonNull
  public final EditText fourthIpEt;

  @NonNull
  public final TextView scanIpTv;

  @NonNull
  public final EditText secondIpEt;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final EditText thirdIpEt;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed as a plain View, so any view class under the viewLine ID passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters run in alphabetical order, so fourthIpEt comes before secondIpEt and thirdIpEt; all
   * three share the EditText type, and a swapped argument would compile and bind the wrong field.
   */
  private DialogConnectOfflineBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull EditText firstIpEt, @NonNull EditText fourthIpEt, @NonNull TextView scanIpTv,
      @NonNull EditText secondIpEt, @NonNull Button submitBtn, @NonNull EditText thirdIpEt,
      @NonNull TextView titleTv, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.firstIpEt = firstIpEt;
    this.fourthIpEt = fourthIpEt;
    this.scanIpTv = scanIpTv;
    this.secondIpEt = secondIpEt;
    this.submitBtn = submitBtn;
    this.thirdIpEt = thirdIpEt;
    this.titleTv = titleTv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, which dialog code can pass to its own setContentView or
    // builder.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView avoids a double attach;
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_connect_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectOfflineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The EditText IDs are looked up first, fourth, second, third, following field order, so
      // that is the order in which a missing one is reported.
      id = R.id.firstIpEt;
      EditText firstIpEt = rootView.findViewById(id);
      if (firstIpEt == null) {
        break missingId;
      }

      id = R.id.fourthIpEt;
      EditText fourthIpEt = rootView.findViewById(id);
      if (fourthIpEt == null) {
        break missingId;
      }

      id = R.id.scanIpTv;
      TextView scanIpTv = rootView.findViewById(id);
      if (scanIpTv == null) {
        break missingId;
      }

      id = R.id.secondIpEt;
      EditText secondIpEt = rootView.findViewById(id);
      if (secondIpEt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.thirdIpEt;
      EditText thirdIpEt = rootView.findViewById(id);
      if (thirdIpEt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Lookup succeeds for any view type here, so this check only tests that the ID is present.
      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws a ClassCastException if the layout's root is
      // some other class.
      return new DialogConnectOfflineBinding((LinearLayout) rootView, cancelBtn, firstIpEt,
          fourthIpEt, scanIpTv, secondIpEt, submitBtn, thirdIpEt, titleTv, viewLine);
    }
    // Reached only through a break; id names the missing view, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
