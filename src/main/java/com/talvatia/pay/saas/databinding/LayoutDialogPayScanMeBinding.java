/*
 * Binds the layout_dialog_pay_scan_me tree, exposing its close image, QR code image, amount text
 * and title text so callers can fill the dialog and dismiss it without their own lookups. inflate
 * builds the tree from the layout resource and hands it to bind, which either returns a complete
 * binding or throws.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutDialogPayScanMeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so the layout's top element
   * must be a RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView imgClose;

  public final ImageView imgCustomerPayQrCode;

  public final TextView tvCustomerPayAmount;

  public final TextView tvTitle;

  private LayoutDialogPayScanMeBinding(RelativeLayout rootView, ImageView imgClose,
      ImageView imgCustomerPayQrCode, TextView tvCustomerPayAmount, TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgCustomerPayQrCode = imgCustomerPayQrCode;
    this.tvCustomerPayAmount = tvCustomerPayAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutDialogPayScanMeBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static LayoutDialogPayScanMeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_pay_scan_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDialogPayScanMeBinding bind(View rootView) {
    int id;
    // The labeled block is the single exit on failure. Each null lookup breaks out with id still
    // set to the view just sought, and the lookups stop there, so if both images are missing only
    // img_close is reported.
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDialogPayScanMeBinding((RelativeLayout) rootView, imgClose,
          imgCustomerPayQrCode, tvCustomerPayAmount, tvTitle);
    }
    // getResourceName gives the full package:type/name form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
