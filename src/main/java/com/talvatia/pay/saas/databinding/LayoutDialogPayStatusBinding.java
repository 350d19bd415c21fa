/*
 * Binds the layout_dialog_pay_status tree, giving callers its status image and its description,
 * status and time texts. Both inflate paths end in bind, which checks each required child in turn
 * and throws with the name of the first one missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutDialogPayStatusBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a root of any other type fails with
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView imgStatus;

  public final TextView tvPayDesc;

  public final TextView tvPayStstus;

  public final TextView tvTime;

  private LayoutDialogPayStatusBinding(LinearLayout rootView, ImageView imgStatus,
      TextView tvPayDesc, TextView tvPayStstus, TextView tvTime) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.tvPayDesc = tvPayDesc;
    this.tvPayStstus = tvPayStstus;
    this.tvTime = tvTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutDialogPayStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDialogPayStatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params here; the view is attached by addView below when
    // attachToParent is true, so a caller that passes true must also pass a parent.
    View root = inflater.inflate(R.layout.layout_dialog_pay_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDialogPayStatusBinding bind(View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so a required view may sit at any
      // depth; if an ID repeats, the first match wins.
      id = R.id.img_status;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      TextView tvPayDesc = rootView.findViewById(id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_ststus;
      TextView tvPayStstus = rootView.findViewById(id);
      if (tvPayStstus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every public field of the binding
      // is set.
      return new LayoutDialogPayStatusBinding((LinearLayout) rootView, imgStatus, tvPayDesc,
          tvPayStstus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
