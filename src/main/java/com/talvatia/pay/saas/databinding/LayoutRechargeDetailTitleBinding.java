/*
 * Binds the layout_recharge_detail_title layout, a LinearLayout root with ten TextViews, to typed
 * final fields. inflate builds the view tree from the resource and always hands its root to bind,
 * which finds each TextView by ID in declaration order. bind passes them to the private
 * constructor only once every lookup succeeds. The first missing ID ends the lookups and is
 * reported by name in a NullPointerException, so a binding that is returned never holds a null
 * view. The class only holds references and reads or writes no text itself.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutRechargeDetailTitleBinding implements ViewBinding {
  /**
   * Always the view passed to bind, cast to LinearLayout; getRoot returns it without a further
   * lookup.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView vipOpertaTv;

  @NonNull
  public final TextView vipPhoneTv;

  @NonNull
  public final TextView vipTGTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutRechargeDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vipBalacneTv, @NonNull TextView vipChargeAmtTv,
      @NonNull TextView vipChargeFreeAmtTv, @NonNull TextView vipChargePayTypeTv,
      @NonNull TextView vipChargeTimeTv, @NonNull TextView vipFYTv, @NonNull TextView vipNameTv,
      @NonNull TextView vipOpertaTv, @NonNull TextView vipPhoneTv, @NonNull TextView vipTGTv) {
    this.rootView = rootView;
    this.vipBalacneTv = vipBalacneTv;
    this.vipChargeAmtTv = vipChargeAmtTv;
    this.vipChargeFreeAmtTv = vipChargeFreeAmtTv;
    this.vipChargePayTypeTv = vipChargePayTypeTv;
    this.vipChargeTimeTv = vipChargeTimeTv;
    this.vipFYTv = vipFYTv;
    this.vipNameTv = vipNameTv;
    this.vipOpertaTv = vipOpertaTv;
    this.vipPhoneTv = vipPhoneTv;
    this.vipTGTv = vipTGTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind needs; attaching is a
    // separate step, so a given parent's layout parameters still apply.
    View root = inflater.inflate(R.layout.layout_recharge_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeDetailTitleBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup so the failure path can report exactly which view was
    // absent.
    int id;
    missingId: {
      id = R.id.vipBalacneTv;
      TextView vipBalacneTv = rootView.findViewById(id);
      if (vipBalacneTv == null) {
        break missingId;
      }

      id = R.id.vipChargeAmtTv;
      TextView vipChargeAmtTv = rootView.findViewById(id);
      if (vipChargeAmtTv == null) {
        break missingId;
      }

      id = R.id.vipChargeFreeAmtTv;
      TextView vipChargeFreeAmtTv = rootView.findViewById(id);
      if (vipChargeFreeAmtTv == null) {
        break missingId;
      }

      id = R.id.vipChargePayTypeTv;
      TextView vipChargePayTypeTv = rootView.findViewById(id);
      if (vipChargePayTypeTv == null) {
        break missingId;
      }

      id = R.id.vipChargeTimeTv;
      TextView vipChargeTimeTv = rootView.findViewById(id);
      if (vipChargeTimeTv == null) {
        break missingId;
      }

      id = R.id.vipFYTv;
      TextView vipFYTv = rootView.findViewById(id);
      if (vipFYTv == null) {
        break missingId;
      }

      id = R.id.vipNameTv;
      TextView vipNameTv = rootView.findViewById(id);
      if (vipNameTv == null) {
        break missingId;
      }

      id = R.id.vipOpertaTv;
      TextView vipOpertaTv = rootView.findViewById(id);
      if (vipOpertaTv == null) {
        break missingId;
      }

      id = R.id.vipPhoneTv;
      TextView vipPhoneTv = rootView.findViewById(id);
      if (vipPhoneTv == null) {
        break missingId;
      }

      id = R.id.vipTGTv;
      TextView vipTGTv = rootView.findViewById(id);
      if (vipTGTv == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; another root class throws ClassCastException at
      // this cast.
      return new LayoutRechargeDetailTitleBinding((LinearLayout) rootView, vipBalacneTv,
          vipChargeAmtTv, vipChargeFreeAmtTv, vipChargePayTypeTv, vipChargeTimeTv, vipFYTv,
          vipNameTv, vipOpertaTv, vipPhoneTv, vipTGTv);
    }
    // For example, if vipFYTv is missing, the first five lookups succeed, the sixth breaks with id
    // equal to R.id.vipFYTv, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
