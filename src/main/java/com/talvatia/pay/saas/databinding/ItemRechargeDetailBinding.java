/*
 * Binds the item_recharge_detail layout, a LinearLayout root with eleven required children: one
 * FrameLayout and ten TextViews. The inflate overloads inflate the layout and delegate to bind.
 * bind searches the children one by one in a fixed order and creates the binding only when every
 * search succeeds. Callers therefore get either a binding whose fields are all non-null or a
 * NullPointerException naming the first absent view. The fields are final and public, so code that
 * uses them reads and updates the views directly.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemRechargeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this one is a FrameLayout. bind casts the view under R.id.operateTv
   * to that class, and a layout with a different view there throws ClassCastException.
   */
  @NonNull
  public final FrameLayout operateTv;

  @NonNull
  public final TextView printBtn;

  @NonNull
  public final TextView vipBalacneTv;

  @NonNull
  public final TextView vipChargeAmtTv;

  @NonNull
  public final TextView vipChargeFreeAmtTv;

  @NonNull
  public final TextView vipChargePayTypeTv;

  @NonNull
  public final TextView vipChargeTimeTv;

  @NonNull
  public final TextView vipFYTv;

  @NonNull
  public final TextView vipNameTv;

  @NonNull
  public final TextView vipPhoneTv;

  @NonNull
  public final TextView vipTGTv;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemRechargeDetailBinding(@NonNull
  LinearLayout rootView, @NonNull
  FrameLayout operateTv, @NonNull
  TextView printBtn, @NonNull
  TextView vipBalacneTv, @NonNull
  TextView vipChargeAmtTv, @NonNull
  TextView vipChargeFreeAmtTv, @NonNull
  TextView vipChargePayTypeTv, @NonNull
  TextView vipChargeTimeTv, @NonNull
  TextView vipFYTv, @NonNull
  TextView vipNameTv, @NonNull
  TextView vipPhoneTv, @NonNull
  TextView vipTGTv) {
    this.rootView = rootView;
    this.operateTv = operateTv;
    this.printBtn = printBtn;
    this.vipBalacneTv = vipBalacneTv;
    this.vipChargeAmtTv = vipChargeAmtTv;
    this.vipChargeFreeAmtTv = vipChargeFreeAmtTv;
    this.vipChargePayTypeTv = vipChargePayTypeTv;
    this.vipChargeTimeTv = vipChargeTimeTv;
    this.vipFYTv = vipFYTv;
    this.vipNameTv = vipNameTv;
    this.vipPhoneTv = vipPhoneTv;
    this.vipTGTv = vipTGTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeDetailBinding inflate(@NonNull
  LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeDetailBinding inflate(@NonNull
  LayoutInflater inflater, @Nullable
  ViewGroup parent, boolean attachToParent) {
    // Passing parent only to create matching layout params. The explicit addView runs when
    // attachToParent is true and then needs a non-null parent.
    View view = inflater.inflate(R.layout.item_recharge_detail, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemRechargeDetailBinding bind(@NonNull
  View rootView) {
    int id;
    // The lookups run in the order operateTv, printBtn, vipBalacneTv, vipChargeAmtTv,
    // vipChargeFreeAmtTv, vipChargePayTypeTv, vipChargeTimeTv, vipFYTv, vipNameTv, vipPhoneTv and
    // vipTGTv. A break stops the search at the first null. For example, with vipFYTv and vipTGTv
    // both absent, the error names vipFYTv, and vipNameTv onward are never searched.
    missingId: {
      id = R.id.operateTv;
      // Cast to FrameLayout here; each later lookup casts to TextView, and a mismatch there also
      // throws ClassCastException rather than the missing-view error.
      FrameLayout operateTv = (FrameLayout) rootView.findViewById(id);
      if (operateTv == null) {
        break missingId;
      }

      id = R.id.printBtn;
      TextView printBtn = (TextView) rootView.findViewById(id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.vipBalacneTv;
      TextView vipBalacneTv = (TextView) rootView.findViewById(id);
      if (vipBalacneTv == null) {
        break missingId;
      }

      id = R.id.vipChargeAmtTv;
      TextView vipChargeAmtTv = (TextView) rootView.findViewById(id);
      if (vipChargeAmtTv == null) {
        break missingId;
      }

      id = R.id.vipChargeFreeAmtTv;
      TextView vipChargeFreeAmtTv = (TextView) rootView.findViewById(id);
      if (vipChargeFreeAmtTv == null) {
        break missingId;
      }

      id = R.id.vipChargePayTypeTv;
      TextView vipChargePayTypeTv = (TextView) rootView.findViewById(id);
      if (vipChargePayTypeTv == null) {
        break missingId;
      }

      id = R.id.vipChargeTimeTv;
      TextView vipChargeTimeTv = (TextView) rootView.findViewById(id);
      if (vipChargeTimeTv == null) {
        break missingId;
      }

      id = R.id.vipFYTv;
      TextView vipFYTv = (TextView) rootView.findViewById(id);
      if (vipFYTv == null) {
        break missingId;
      }

      id = R.id.vipNameTv;
      TextView vipNameTv = (TextView) rootView.findViewById(id);
      if (vipNameTv == null) {
        break missingId;
      }

      id = R.id.vipPhoneTv;
      TextView vipPhoneTv = (TextView) rootView.findViewById(id);
      if (vipPhoneTv == null) {
        break missingId;
      }

      id = R.id.vipTGTv;
      TextView vipTGTv = (TextView) rootView.findViewById(id);
      if (vipTGTv == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Since most parameters are
      // TextViews, swapping two of them would still compile but bind the wrong views.
      return new ItemRechargeDetailBinding((LinearLayout) rootView, operateTv, printBtn,
          vipBalacneTv, vipChargeAmtTv, vipChargeFreeAmtTv, vipChargePayTypeTv, vipChargeTimeTv,
          vipFYTv, vipNameTv, vipPhoneTv, vipTGTv);
    }
    // After a break, id holds the failed lookup, which this call turns into its package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
