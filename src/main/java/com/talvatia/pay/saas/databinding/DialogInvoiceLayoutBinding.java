/*
 * Gives typed access to the dialog_invoice_layout tree, a LinearLayout holding thirteen required
 * child views: text views, edit fields, an inner LinearLayout and two Buttons. Both inflate
 * overloads lead to bind, which resolves the children in alphabetical order of field name. bind
 * throws on the first child that is missing, so a single absent view prevents any binding from
 * being created. The constructor is private, so every instance has all thirteen fields non-null.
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

public final class DialogInvoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amtTv;

  /**
   * Declared as Button, so the view at R.id.cancelBtn must be a Button or a subclass; a plain
   * TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText cashierEt;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final EditText checkerEt;

  @NonNull
  public final TextView checkerTv;

  @NonNull
  public final EditText drawerEt;

  @NonNull
  public final TextView drawerTv;

  @NonNull
  public final EditText invoiceAmtEt;

  @NonNull
  public final LinearLayout invoiceTypeLl;

  @NonNull
  public final TextView invoiceTypeTv;

  @NonNull
  public final TextView orderNoTv;

  /**
   * Like cancelBtn, typed as Button, so the view at this id must be a Button or subclass for
   * bind's typed lookup to succeed.
   */
  @NonNull
  public final Button submitBtn;

  /**
   * Takes the views in the same order bind finds them; swapping two arguments of the same type,
   * such as cashierEt and checkerEt, would still compile but tie the fields to the wrong views.
   */
  private DialogInvoiceLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView amtTv,
      @NonNull Button cancelBtn, @NonNull EditText cashierEt, @NonNull TextView cashierTv,
      @NonNull EditText checkerEt, @NonNull TextView checkerTv, @NonNull EditText drawerEt,
      @NonNull TextView drawerTv, @NonNull EditText invoiceAmtEt,
      @NonNull LinearLayout invoiceTypeLl, @NonNull TextView invoiceTypeTv,
      @NonNull TextView orderNoTv, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.amtTv = amtTv;
    this.cancelBtn = cancelBtn;
    this.cashierEt = cashierEt;
    this.cashierTv = cashierTv;
    this.checkerEt = checkerEt;
    this.checkerTv = checkerTv;
    this.drawerEt = drawerEt;
    this.drawerTv = drawerTv;
    this.invoiceAmtEt = invoiceAmtEt;
    this.invoiceTypeLl = invoiceTypeLl;
    this.invoiceTypeTv = invoiceTypeTv;
    this.orderNoTv = orderNoTv;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and applied below, so the parent only lends layout
    // params and bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.dialog_invoice_layout, parent, false);
    // Attaching requires a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Each lookup searches the whole subtree under rootView, so a view nested inside invoiceTypeLl
    // is still found by its id.
    missingId: {
      id = R.id.amtTv;
      TextView amtTv = rootView.findViewById(id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cashierEt;
      EditText cashierEt = rootView.findViewById(id);
      if (cashierEt == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = rootView.findViewById(id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.checkerEt;
      EditText checkerEt = rootView.findViewById(id);
      if (checkerEt == null) {
        break missingId;
      }

      id = R.id.checkerTv;
      TextView checkerTv = rootView.findViewById(id);
      if (checkerTv == null) {
        break missingId;
      }

      id = R.id.drawerEt;
      EditText drawerEt = rootView.findViewById(id);
      if (drawerEt == null) {
        break missingId;
      }

      id = R.id.drawerTv;
      TextView drawerTv = rootView.findViewById(id);
      if (drawerTv == null) {
        break missingId;
      }

      id = R.id.invoiceAmtEt;
      EditText invoiceAmtEt = rootView.findViewById(id);
      if (invoiceAmtEt == null) {
        break missingId;
      }

      id = R.id.invoiceTypeLl;
      LinearLayout invoiceTypeLl = rootView.findViewById(id);
      if (invoiceTypeLl == null) {
        break missingId;
      }

      id = R.id.invoiceTypeTv;
      TextView invoiceTypeTv = rootView.findViewById(id);
      if (invoiceTypeTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // The cast runs after all thirteen lookups, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new DialogInvoiceLayoutBinding((LinearLayout) rootView, amtTv, cancelBtn, cashierEt,
          cashierTv, checkerEt, checkerTv, drawerEt, drawerTv, invoiceAmtEt, invoiceTypeLl,
          invoiceTypeTv, orderNoTv, submitBtn);
    }
    // If the layout lacks orderNoTv, the twelve earlier lookups succeed, id is R.id.orderNoTv when
    // the break fires, and submitBtn is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
