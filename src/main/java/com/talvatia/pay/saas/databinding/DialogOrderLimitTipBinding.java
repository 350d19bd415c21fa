/*
 * Binds the three text views of the order-limit tip dialog to fields under a LinearLayout root.
 * inflate builds the tree and passes it to bind, which checks tv_confirm, tv_content and tv_title
 * in that order and throws on the first one absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogOrderLimitTipBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, so the layout's root must be one; bind casts it only
   * after the three lookups.
   */
  private final LinearLayout rootView;

  public final TextView tvConfirm;

  public final TextView tvContent;

  public final TextView tvTitle;

  private DialogOrderLimitTipBinding(LinearLayout rootView, TextView tvConfirm, TextView tvContent,
      TextView tvTitle) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogOrderLimitTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflating.
   */
  public static DialogOrderLimitTipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_limit_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogOrderLimitTipBinding bind(View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // The resource ids use underscores while the fields are camelCase; it is the id, not the
      // field name, that must match the layout.
      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogOrderLimitTipBinding((LinearLayout) rootView, tvConfirm, tvContent, tvTitle);
    }
    // Uses the last id assigned before the break, which is the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
