/*
 * Binds the dialog_barcode layout, a RelativeLayout root with two ImageViews and two TextViews, to
 * typed fields. The inflate methods produce the root and forward it to bind. bind looks up
 * img_close, img_customer_pay_qr_code, tv_customer_pay_amount and tv_title in that order and
 * throws at the first one absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogBarcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCustomerPayQrCode;

  @NonNull
  public final TextView tvCustomerPayAmount;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two ImageView parameters come first and share a type, so the compiler cannot catch a swap.
   * bind passes them in field order.
   */
  private DialogBarcodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgCustomerPayQrCode, @NonNull TextView tvCustomerPayAmount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgCustomerPayQrCode = imgCustomerPayQrCode;
    this.tvCustomerPayAmount = tvCustomerPayAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params and addView below does
    // the attaching. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_customer_pay_qr_code;
      ImageView imgCustomerPayQrCode = rootView.findViewById(id);
      if (imgCustomerPayQrCode == null) {
        break missingId;
      }

      id = R.id.tv_customer_pay_amount;
      TextView tvCustomerPayAmount = rootView.findViewById(id);
      if (tvCustomerPayAmount == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all four views exist, and only the
      // RelativeLayout cast of the root can still fail.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBarcodeBinding((RelativeLayout) rootView, imgClose, imgCustomerPayQrCode,
          tvCustomerPayAmount, tvTitle);
    }
    // If img_close and tv_title are both absent, id holds R.id.img_close, so only that id is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
