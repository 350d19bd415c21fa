/*
 * Binds a dialog layout whose root is a RelativeLayout, exposing two EditText fields and six text
 * views as final fields. inflate produces the tree and hands it to bind. bind checks eight ids one
 * after another and either builds the binding with all of them or throws for the first id it could
 * not find. getRoot returns the RelativeLayout itself for the caller to place in its dialog, and
 * the binding keeps no other state and attaches no listeners.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutDialogManaulDisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText discountAmtEt;

  @NonNull
  public final EditText discountRatioEt;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView tvDisLaterTag;

  @NonNull
  public final TextView tvDisPercentTag;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Several parameters share a type, so swapping two TextView arguments would still compile. The
   * argument order in bind's call must match this list exactly.
   */
  private LayoutDialogManaulDisBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText discountAmtEt, @NonNull EditText discountRatioEt, @NonNull TextView hintTv,
      @NonNull TextView orderAmtTv, @NonNull TextView tvDisLaterTag,
      @NonNull TextView tvDisPercentTag, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.discountAmtEt = discountAmtEt;
    this.discountRatioEt = discountRatioEt;
    this.hintTv = hintTv;
    this.orderAmtTv = orderAmtTv;
    this.tvDisLaterTag = tvDisLaterTag;
    this.tvDisPercentTag = tvDisPercentTag;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrower than the View the interface declares, so callers get
    // RelativeLayout methods without casting.
    return rootView;
  }

  @NonNull
  public static LayoutDialogManaulDisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogManaulDisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource chosen here fixes which ids bind can find. bind itself accepts any root
    // that contains them.
    View root = inflater.inflate(R.layout.layout_dialog_manaul_dis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogManaulDisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break jumps past the return. If tv_dis_later_tag is the first absent view, id equals
    // R.id.tv_dis_later_tag and the four views already found are discarded.
    missingId: {
      id = R.id.discountAmtEt;
      EditText discountAmtEt = rootView.findViewById(id);
      if (discountAmtEt == null) {
        break missingId;
      }

      id = R.id.discountRatioEt;
      EditText discountRatioEt = rootView.findViewById(id);
      if (discountRatioEt == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = rootView.findViewById(id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.tv_dis_later_tag;
      TextView tvDisLaterTag = rootView.findViewById(id);
      if (tvDisLaterTag == null) {
        break missingId;
      }

      id = R.id.tv_dis_percent_tag;
      TextView tvDisPercentTag = rootView.findViewById(id);
      if (tvDisPercentTag == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The lookups above do not check the root's type, so a root that is not a RelativeLayout
      // fails only at this cast.
      return new LayoutDialogManaulDisBinding((RelativeLayout) rootView, discountAmtEt,
          discountRatioEt, hintTv, orderAmtTv, tvDisLaterTag, tvDisPercentTag, tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
