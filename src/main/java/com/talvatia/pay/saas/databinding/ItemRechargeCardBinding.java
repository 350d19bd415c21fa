/*
 * Binds the item_recharge_card layout, a LinearLayout root with two looked-up TextViews. The
 * rechagreRuleLy field is that root itself rather than a child, so it and getRoot share one
 * object. The inflate overloads build the tree and pass its root to bind. bind either returns the
 * binding or throws a NullPointerException with the first ID not found.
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

public final class ItemRechargeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giveTxtTv;

  @NonNull
  public final LinearLayout rechagreRuleLy;

  @NonNull
  public final TextView rechagreTv;

  private ItemRechargeCardBinding(@NonNull
  LinearLayout rootView, @NonNull
  TextView giveTxtTv, @NonNull
  LinearLayout rechagreRuleLy, @NonNull
  TextView rechagreTv) {
    this.rootView = rootView;
    this.giveTxtTv = giveTxtTv;
    this.rechagreRuleLy = rechagreRuleLy;
    this.rechagreTv = rechagreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCardBinding inflate(@NonNull
  LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCardBinding inflate(@NonNull
  LayoutInflater inflater, @Nullable
  ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params for that parent. A
    // true attachToParent with a null parent fails in addView.
    View view = inflater.inflate(R.layout.item_recharge_card, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemRechargeCardBinding bind(@NonNull
  View rootView) {
    int id;
    // Each failed lookup breaks here with id naming it. The checks run giveTxtTv first, then
    // rechagreTv, and the first null one is reported.
    missingId: {
      id = R.id.giveTxtTv;
      TextView giveTxtTv = (TextView) rootView.findViewById(id);
      if (giveTxtTv == null) {
        break missingId;
      }

      // Taken straight from the root with a cast instead of findViewById. It cannot be missing,
      // but it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rechagreRuleLy = (LinearLayout) rootView;

      id = R.id.rechagreTv;
      TextView rechagreTv = (TextView) rootView.findViewById(id);
      if (rechagreTv == null) {
        break missingId;
      }

      // rootView and rechagreRuleLy are given the same view, so either field reaches the same
      // LinearLayout.
      return new ItemRechargeCardBinding((LinearLayout) rootView, giveTxtTv, rechagreRuleLy,
          rechagreTv);
    }
    // Reached only on a break; the id value decides which resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
