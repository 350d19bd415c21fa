/*
 * Binds the layout_recharge_fixed_amt layout, a RelativeLayout root with a RecyclerView and a
 * TextView, to typed fields. inflate builds the tree and bind looks up both children by ID,
 * throwing a NullPointerException with the missing view's resource name rather than returning a
 * partly filled binding. The RecyclerView is only referenced here; no adapter or layout manager is
 * set on it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutRechargeFixedAmtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rechargeReluRv;

  @NonNull
  public final TextView vipFixTitletv;

  private LayoutRechargeFixedAmtBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rechargeReluRv, @NonNull TextView vipFixTitletv) {
    this.rootView = rootView;
    this.rechargeReluRv = rechargeReluRv;
    this.vipFixTitletv = vipFixTitletv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeFixedAmtBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is not attached and its layout attributes get no container to apply
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeFixedAmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it directly; addView then attaches it when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_recharge_fixed_amt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeFixedAmtBinding bind(@NonNull View rootView) {
    // Lookups run rechargeReluRv first, so when both are missing the reported name is that of
    // rechargeReluRv.
    int id;
    missingId: {
      id = R.id.rechargeReluRv;
      RecyclerView rechargeReluRv = rootView.findViewById(id);
      if (rechargeReluRv == null) {
        break missingId;
      }

      id = R.id.vipFixTitletv;
      TextView vipFixTitletv = rootView.findViewById(id);
      if (vipFixTitletv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutRechargeFixedAmtBinding((RelativeLayout) rootView, rechargeReluRv,
          vipFixTitletv);
    }
    // id still holds the ID of the failed lookup here, e.g. R.id.vipFixTitletv when only the
    // RecyclerView was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
