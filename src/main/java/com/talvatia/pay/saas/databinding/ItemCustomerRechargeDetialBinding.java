/*
 * Keeps typed references to the views of the item_customer_recharge_detial layout: a
 * RelativeLayout root holding nine TextView children, three LinearLayout children and one plain
 * View. The inflate overloads build the layout and pass its root to bind, which resolves every
 * child by id in a fixed order. The binding is constructed only after all thirteen children are
 * found. A missing id ends the lookups at once and becomes a NullPointerException naming it, so a
 * binding never holds a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemCustomerRechargeDetialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bPrintTv;

  @NonNull
  public final TextView chagreOrderStateTv;

  @NonNull
  public final TextView chargeAmtTv;

  @NonNull
  public final View lineView;

  /**
   * Typed as TextView, so bind requires the view with this id to be a TextView or a subclass. Any
   * other class raises ClassCastException in bind.
   */
  @NonNull
  public final TextView makeInvoiceBtn;

  /**
   * orderNoLl, payTmLl and refundAmtLl are LinearLayout containers. The TextView fields with
   * matching prefixes are looked up separately from rootView, not from inside these containers.
   */
  @NonNull
  public final LinearLayout orderNoLl;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final LinearLayout payTmLl;

  @NonNull
  public final TextView payTmTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final LinearLayout refundAmtLl;

  @NonNull
  public final TextView refundAmtTv;

  @NonNull
  public final TextView refundBtnTv;

  /**
   * The argument order must match the call in bind. Nine parameters are TextView and three are
   * LinearLayout, so swapping two of the same type compiles but wires the wrong view.
   */
  private ItemCustomerRechargeDetialBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bPrintTv, @NonNull TextView chagreOrderStateTv,
      @NonNull TextView chargeAmtTv, @NonNull View lineView, @NonNull TextView makeInvoiceBtn,
      @NonNull LinearLayout orderNoLl, @NonNull TextView orderNoTv,
      @NonNull LinearLayout payTmLl, @NonNull TextView payTmTv, @NonNull TextView payTypeTv,
      @NonNull LinearLayout refundAmtLl, @NonNull TextView refundAmtTv,
      @NonNull TextView refundBtnTv) {
    this.rootView = rootView;
    this.bPrintTv = bPrintTv;
    this.chagreOrderStateTv = chagreOrderStateTv;
    this.chargeAmtTv = chargeAmtTv;
    this.lineView = lineView;
    this.makeInvoiceBtn = makeInvoiceBtn;
    this.orderNoLl = orderNoLl;
    this.orderNoTv = orderNoTv;
    this.payTmLl = payTmLl;
    this.payTmTv = payTmTv;
    this.payTypeTv = payTypeTv;
    this.refundAmtLl = refundAmtLl;
    this.refundAmtTv = refundAmtTv;
    this.refundBtnTv = refundBtnTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerRechargeDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerRechargeDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is attached through addView
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_customer_recharge_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerRechargeDetialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null result breaks out of this labeled block to the exception code, with id holding the
    // first absent view. Lookup order therefore decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.bPrintTv;
      TextView bPrintTv = rootView.findViewById(id);
      if (bPrintTv == null) {
        break missingId;
      }

      id = R.id.chagreOrderStateTv;
      TextView chagreOrderStateTv = rootView.findViewById(id);
      if (chagreOrderStateTv == null) {
        break missingId;
      }

      id = R.id.chargeAmtTv;
      TextView chargeAmtTv = rootView.findViewById(id);
      if (chargeAmtTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.makeInvoiceBtn;
      TextView makeInvoiceBtn = rootView.findViewById(id);
      if (makeInvoiceBtn == null) {
        break missingId;
      }

      id = R.id.orderNoLl;
      LinearLayout orderNoLl = rootView.findViewById(id);
      if (orderNoLl == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.payTmLl;
      LinearLayout payTmLl = rootView.findViewById(id);
      if (payTmLl == null) {
        break missingId;
      }

      id = R.id.payTmTv;
      TextView payTmTv = rootView.findViewById(id);
      if (payTmTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = rootView.findViewById(id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.refundAmtLl;
      LinearLayout refundAmtLl = rootView.findViewById(id);
      if (refundAmtLl == null) {
        break missingId;
      }

      id = R.id.refundAmtTv;
      TextView refundAmtTv = rootView.findViewById(id);
      if (refundAmtTv == null) {
        break missingId;
      }

      id = R.id.refundBtnTv;
      TextView refundBtnTv = rootView.findViewById(id);
      if (refundBtnTv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ItemCustomerRechargeDetialBinding((RelativeLayout) rootView, bPrintTv,
          chagreOrderStateTv, chargeAmtTv, lineView, makeInvoiceBtn, orderNoLl, orderNoTv, payTmLl,
          payTmTv, payTypeTv, refundAmtLl, refundAmtTv, refundBtnTv);
    }
    // Example: if lineView is absent, the first three lookups succeed, id stops at R.id.lineView,
    // and the message appends that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
