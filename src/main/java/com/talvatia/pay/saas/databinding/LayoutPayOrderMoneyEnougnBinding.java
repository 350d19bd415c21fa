/*
 * Wraps the layout R.layout.layout_pay_order_money_enougn in a holder. Its LinearLayout root is
 * exposed as llPayMoneyEnough, alongside two TextViews that bind finds by ID. inflate inflates the
 * layout and hands the root to bind. bind throws a NullPointerException naming the first TextView
 * it cannot find.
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

public final class LayoutPayOrderMoneyEnougnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPayMoneyEnough;

  @NonNull
  public final TextView tvAmountEnough;

  @NonNull
  public final TextView tvMakeSurePay;

  /**
   * Stores the root and its three views; rootView and llPayMoneyEnough receive the same object.
   */
  private LayoutPayOrderMoneyEnougnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPayMoneyEnough, @NonNull TextView tvAmountEnough,
      @NonNull TextView tvMakeSurePay) {
    this.rootView = rootView;
    this.llPayMoneyEnough = llPayMoneyEnough;
    this.tvAmountEnough = tvAmountEnough;
    this.tvMakeSurePay = tvMakeSurePay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayOrderMoneyEnougnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayOrderMoneyEnougnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.layout_pay_order_money_enougn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayOrderMoneyEnougnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a wrong root type fails with ClassCastException
      // before either ID is checked. No break can come before id is first assigned, so id is
      // always set when it is read after the block.
      LinearLayout llPayMoneyEnough = (LinearLayout) rootView;

      id = R.id.tv_amount_enough;
      TextView tvAmountEnough = rootView.findViewById(id);
      if (tvAmountEnough == null) {
        break missingId;
      }

      // Checked second, so it is reported only when tv_amount_enough was found.
      id = R.id.tv_make_sure_pay;
      TextView tvMakeSurePay = rootView.findViewById(id);
      if (tvMakeSurePay == null) {
        break missingId;
      }

      return new LayoutPayOrderMoneyEnougnBinding((LinearLayout) rootView, llPayMoneyEnough,
          tvAmountEnough, tvMakeSurePay);
    }
    // Builds the message from the resource name of whichever TextView lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
