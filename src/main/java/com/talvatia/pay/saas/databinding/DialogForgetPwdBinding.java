/*
 * Binds the views of the dialog_forget_pwd layout to typed fields, so callers reach each view
 * without doing their own lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind resolves the twelve child views by id, and a binding object exists only once all twelve
 * have been found. Callers then attach getRoot() to a dialog or container and work through the
 * public fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogForgetPwdBinding implements ViewBinding {
  /**
   * The view passed to bind, held as a LinearLayout because bind casts it; it is the tree's root,
   * not a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final EditText cfPwdEt;

  @NonNull
  public final TextView cfPwdTv;

  @NonNull
  public final EditText newPWdEt;

  @NonNull
  public final TextView newPwdTitleTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView sendSmsCodeTv;

  @NonNull
  public final EditText smsCodeEt;

  @NonNull
  public final TextView smsCodeTlTv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView title;

  private DialogForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView cashierTv, @NonNull EditText cfPwdEt, @NonNull TextView cfPwdTv,
      @NonNull EditText newPWdEt, @NonNull TextView newPwdTitleTv, @NonNull EditText phoneEt,
      @NonNull TextView sendSmsCodeTv, @NonNull EditText smsCodeEt, @NonNull TextView smsCodeTlTv,
      @NonNull TextView submitBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cashierTv = cashierTv;
    this.cfPwdEt = cfPwdEt;
    this.cfPwdTv = cfPwdTv;
    this.newPWdEt = newPWdEt;
    this.newPwdTitleTv = newPwdTitleTv;
    this.phoneEt = phoneEt;
    this.sendSmsCodeTv = sendSmsCodeTv;
    this.smsCodeEt = smsCodeEt;
    this.smsCodeTlTv = smsCodeTlTv;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams for the root; attachToRoot is false so
    // inflate returns the layout's own root rather than the parent, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.dialog_forget_pwd, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgetPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, past the return, to the exception code;
    // lookups run in field order, so with both cancelBtn and title absent the message names
    // cancelBtn.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = rootView.findViewById(id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.cfPwdEt;
      EditText cfPwdEt = rootView.findViewById(id);
      if (cfPwdEt == null) {
        break missingId;
      }

      id = R.id.cfPwdTv;
      TextView cfPwdTv = rootView.findViewById(id);
      if (cfPwdTv == null) {
        break missingId;
      }

      id = R.id.newPWdEt;
      EditText newPWdEt = rootView.findViewById(id);
      if (newPWdEt == null) {
        break missingId;
      }

      id = R.id.newPwdTitleTv;
      TextView newPwdTitleTv = rootView.findViewById(id);
      if (newPwdTitleTv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.sendSmsCodeTv;
      TextView sendSmsCodeTv = rootView.findViewById(id);
      if (sendSmsCodeTv == null) {
        break missingId;
      }

      id = R.id.smsCodeEt;
      EditText smsCodeEt = rootView.findViewById(id);
      if (smsCodeEt == null) {
        break missingId;
      }

      id = R.id.smsCodeTlTv;
      TextView smsCodeTlTv = rootView.findViewById(id);
      if (smsCodeTlTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new DialogForgetPwdBinding((LinearLayout) rootView, cancelBtn, cashierTv, cfPwdEt,
          cfPwdTv, newPWdEt, newPwdTitleTv, phoneEt, sendSmsCodeTv, smsCodeEt, smsCodeTlTv,
          submitBtn, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
