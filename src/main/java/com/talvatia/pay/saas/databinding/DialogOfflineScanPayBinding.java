/*
 * Holds typed references to the views of the offline scan-pay dialog layout, so callers reach each
 * widget through a field instead of looking it up. A caller starts with an inflate method, which
 * builds the view tree and hands its root to bind, or calls bind directly on a tree that is
 * already inflated. bind looks up all twelve child views by id and throws, naming the first one
 * absent, so an instance exists only when every field is non-null. All fields are final and set
 * once by the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogOfflineScanPayBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  private final ConstraintLayout rootView;

  public final RadioButton alipayCb;

  public final Button cancelBtn;

  public final TextView hintTv;

  public final TextView orderNoTv;

  public final TextView payAmtTv;

  public final LinearLayout payLl;

  public final Button payOrderBtn;

  public final RadioGroup payTypeRadioGroup;

  public final ImageView qrCodeIv;

  public final RelativeLayout topRl;

  public final RadioButton unionPayCb;

  public final RadioButton wxPayCb;

  /**
   * Private, so instances come only from bind, which has already checked each view argument for
   * null.
   */
  private DialogOfflineScanPayBinding(ConstraintLayout rootView, RadioButton alipayCb,
      Button cancelBtn, TextView hintTv, TextView orderNoTv, TextView payAmtTv, LinearLayout payLl,
      Button payOrderBtn, RadioGroup payTypeRadioGroup, ImageView qrCodeIv, RelativeLayout topRl,
      RadioButton unionPayCb, RadioButton wxPayCb) {
    this.rootView = rootView;
    this.alipayCb = alipayCb;
    this.cancelBtn = cancelBtn;
    this.hintTv = hintTv;
    this.orderNoTv = orderNoTv;
    this.payAmtTv = payAmtTv;
    this.payLl = payLl;
    this.payOrderBtn = payOrderBtn;
    this.payTypeRadioGroup = payTypeRadioGroup;
    this.qrCodeIv = qrCodeIv;
    this.topRl = topRl;
    this.unionPayCb = unionPayCb;
    this.wxPayCb = wxPayCb;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent from which to build layout params for the
   * root.
   */
  public static DialogOfflineScanPayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogOfflineScanPayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the value
    // returned here is the layout's own root and never the parent. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_offline_scan_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains all twelve ids; otherwise the final cast
   * throws ClassCastException or a lookup ends in NullPointerException.
   */
  public static DialogOfflineScanPayBinding bind(View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // Each lookup first stores its id, so the code after the block knows which one failed. For
      // example, if only hintTv is absent, alipayCb and cancelBtn are found, id is left at
      // R.id.hintTv, and the message names that resource.
      id = R.id.alipayCb;
      RadioButton alipayCb = rootView.findViewById(id);
      if (alipayCb == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = rootView.findViewById(id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payLl;
      LinearLayout payLl = rootView.findViewById(id);
      if (payLl == null) {
        break missingId;
      }

      id = R.id.payOrderBtn;
      Button payOrderBtn = rootView.findViewById(id);
      if (payOrderBtn == null) {
        break missingId;
      }

      id = R.id.payTypeRadioGroup;
      RadioGroup payTypeRadioGroup = rootView.findViewById(id);
      if (payTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      ImageView qrCodeIv = rootView.findViewById(id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.unionPayCb;
      RadioButton unionPayCb = rootView.findViewById(id);
      if (unionPayCb == null) {
        break missingId;
      }

      id = R.id.wxPayCb;
      RadioButton wxPayCb = rootView.findViewById(id);
      if (wxPayCb == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing view is reported ahead of
      // a wrong root type.
      return new DialogOfflineScanPayBinding((ConstraintLayout) rootView, alipayCb, cancelBtn,
          hintTv, orderNoTv, payAmtTv, payLl, payOrderBtn, payTypeRadioGroup, qrCodeIv, topRl,
          unionPayCb, wxPayCb);
    }
    // Reached only through a break; turns the numeric id into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
