/*
 * Wraps the customer self-pay layout R.layout.layout_pay_order_customer_self. Its root is a
 * LinearLayout, and bind reads two child views from it, an ImageView and a TextView. inflate
 * builds the tree and calls bind. bind returns a holder only when both children are found and
 * throws otherwise, naming the missing view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutPayOrderCustomerSelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by img_customer_pay_qr_code; the holder only references it and loads no image into it.
   */
  @NonNull
  public final ImageView imgCustomerPayQrCode;

  @NonNull
  public final LinearLayout llCustomerSelfPay;

  @NonNull
  public final TextView tvCustomerPayAmount;

  /**
   * Private, so instances exist only after bind has checked both children.
   */
  private LayoutPayOrderCustomerSelfBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCustomerPayQrCode, @NonNull LinearLayout llCustomerSelfPay,
      @NonNull TextView tvCustomerPayAmount) {
    this.rootView = rootView;
    this.imgCustomerPayQrCode = imgCustomerPayQrCode;
    this.llCustomerSelfPay = llCustomerSelfPay;
    this.tvCustomerPayAmount = tvCustomerPayAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayOrderCustomerSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayOrderCustomerSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pay_order_customer_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayOrderCustomerSelfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Searched first, so if both children are absent the exception names
      // img_customer_pay_qr_code.
      id = R.id.img_customer_pay_qr_code;
      ImageView imgCustomerPayQrCode = rootView.findViewById(id);
      if (imgCustomerPayQrCode == null) {
        break missingId;
      }

      // The root is reused as this field instead of being searched for, and a non-LinearLayout
      // root throws ClassCastException here.
      LinearLayout llCustomerSelfPay = (LinearLayout) rootView;

      id = R.id.tv_customer_pay_amount;
      TextView tvCustomerPayAmount = rootView.findViewById(id);
      if (tvCustomerPayAmount == null) {
        break missingId;
      }

      return new LayoutPayOrderCustomerSelfBinding((LinearLayout) rootView, imgCustomerPayQrCode,
          llCustomerSelfPay, tvCustomerPayAmount);
    }
    // Converts the failing ID into a readable resource name and throws it as a
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
