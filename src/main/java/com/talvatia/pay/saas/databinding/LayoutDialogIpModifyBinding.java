/*
 * Binds a dialog layout with a LinearLayout root to typed fields: a radio group with two radio
 * buttons, four EditText fields, two buttons, two text views and a plain View. inflate builds the
 * view tree and passes it to bind, while bind on its own can wrap a root inflated elsewhere.
 * Either way, twelve lookups run in a fixed order, and the first absent view aborts the whole
 * binding with an exception rather than leaving a null field. Nothing here reads or checks input,
 * so the radio selection and field text are left to the caller through the public fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutDialogIpModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton balanceTypeAclasRb;

  @NonNull
  public final RadioButton balanceTypeDahuaRb;

  /**
   * The group and its two buttons are three separate required lookups. findViewById searches every
   * descendant of the root, so the buttons are found even when nested inside the group.
   */
  @NonNull
  public final RadioGroup balanceTypeRg;

  @NonNull
  public final Button cancelBtn;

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

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, and only after all twelve lookups have returned views.
   */
  private LayoutDialogIpModifyBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton balanceTypeAclasRb, @NonNull RadioButton balanceTypeDahuaRb,
      @NonNull RadioGroup balanceTypeRg, @NonNull Button cancelBtn, @NonNull EditText firstIpEt,
      @NonNull EditText fourthIpEt, @NonNull TextView scanIpTv, @NonNull EditText secondIpEt,
      @NonNull Button submitBtn, @NonNull EditText thirdIpEt, @NonNull TextView titleTv,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.balanceTypeAclasRb = balanceTypeAclasRb;
    this.balanceTypeDahuaRb = balanceTypeDahuaRb;
    this.balanceTypeRg = balanceTypeRg;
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
  public static LayoutDialogIpModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates for a detached root: with a null parent, the root's layout_ attributes produce no
    // container params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogIpModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent, not the new view, when asked to attach. Inflating with
    // false and adding manually keeps root as the layout's own top view, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_dialog_ip_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogIpModifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // For example, with both radio buttons found but the group missing, id holds
    // R.id.balanceTypeRg when the break fires, and the thrown message names that resource rather
    // than a later one.
    missingId: {
      id = R.id.balanceTypeAclasRb;
      RadioButton balanceTypeAclasRb = rootView.findViewById(id);
      if (balanceTypeAclasRb == null) {
        break missingId;
      }

      id = R.id.balanceTypeDahuaRb;
      RadioButton balanceTypeDahuaRb = rootView.findViewById(id);
      if (balanceTypeDahuaRb == null) {
        break missingId;
      }

      id = R.id.balanceTypeRg;
      RadioGroup balanceTypeRg = rootView.findViewById(id);
      if (balanceTypeRg == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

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

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The LinearLayout cast relies on the layout root matching the field type. Given a different
      // root type, bind fails here with ClassCastException even when all twelve children were
      // found.
      return new LayoutDialogIpModifyBinding((LinearLayout) rootView, balanceTypeAclasRb,
          balanceTypeDahuaRb, balanceTypeRg, cancelBtn, firstIpEt, fourthIpEt, scanIpTv, secondIpEt,
          submitBtn, thirdIpEt, titleTv, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of both inflate overloads never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
