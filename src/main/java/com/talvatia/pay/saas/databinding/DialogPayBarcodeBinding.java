/*
 * Binds the eight child views of the payment barcode dialog to typed fields under a
 * ConstraintLayout root. These are an ImageView inside a FrameLayout, a SelectImageView, an error
 * LinearLayout with its TextView, and three more TextViews. inflate creates the tree and calls
 * bind, which checks each id in turn and throws a NullPointerException naming the first one
 * absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;

public final class DialogPayBarcodeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout barCodeFl;

  public final ImageView barCodeIv;

  /**
   * The view under closeIv must be a SelectImageView or a subclass, or its lookup throws
   * ClassCastException.
   */
  public final SelectImageView closeIv;

  public final LinearLayout errorLl;

  public final TextView errorTv;

  public final TextView payAmtTv;

  /**
   * Declared as TextView, so the widget under refreshBtn only needs to be a TextView or a subclass
   * of it.
   */
  public final TextView refreshBtn;

  public final TextView titleTv;

  private DialogPayBarcodeBinding(ConstraintLayout rootView, FrameLayout barCodeFl,
      ImageView barCodeIv, SelectImageView closeIv, LinearLayout errorLl, TextView errorTv,
      TextView payAmtTv, TextView refreshBtn, TextView titleTv) {
    this.rootView = rootView;
    this.barCodeFl = barCodeFl;
    this.barCodeIv = barCodeIv;
    this.closeIv = closeIv;
    this.errorLl = errorLl;
    this.errorTv = errorTv;
    this.payAmtTv = payAmtTv;
    this.refreshBtn = refreshBtn;
    this.titleTv = titleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogPayBarcodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the returned root is the layout's own root; if
   * attachToParent is true, parent must be non-null for addView.
   */
  public static DialogPayBarcodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPayBarcodeBinding bind(View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.barCodeFl;
      FrameLayout barCodeFl = rootView.findViewById(id);
      if (barCodeFl == null) {
        break missingId;
      }

      id = R.id.barCodeIv;
      ImageView barCodeIv = rootView.findViewById(id);
      if (barCodeIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      SelectImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.errorLl;
      LinearLayout errorLl = rootView.findViewById(id);
      if (errorLl == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = rootView.findViewById(id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      TextView refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast runs last, so any missing view is reported before a root of the wrong type.
      return new DialogPayBarcodeBinding((ConstraintLayout) rootView, barCodeFl, barCodeIv,
          closeIv, errorLl, errorTv, payAmtTv, refreshBtn, titleTv);
    }
    // The stored id is turned into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
