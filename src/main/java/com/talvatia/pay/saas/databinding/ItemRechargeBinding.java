/*
 * Binds the item_recharge layout, whose root is a LinearLayout, to two TextViews and a
 * rechagreRuleLy field. bind looks up only the two text views by ID. rechagreRuleLy is taken from
 * the root itself, so it and getRoot return the same object. A missing text view makes bind throw
 * a NullPointerException naming it.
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

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giveTxtTv;

  @NonNull
  public final LinearLayout rechagreRuleLy;

  @NonNull
  public final TextView rechagreTv;

  private ItemRechargeBinding(@NonNull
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
  public static ItemRechargeBinding inflate(@NonNull
  LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull
  LayoutInflater inflater, @Nullable
  ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done by addView when requested, and
    // a null parent would then throw.
    View view = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull
  View rootView) {
    int id;
    missingId: {
      id = R.id.giveTxtTv;
      TextView giveTxtTv = (TextView) rootView.findViewById(id);
      if (giveTxtTv == null) {
        break missingId;
      }

      // No ID lookup is done for this field: the root itself is cast and reused. rechagreRuleLy
      // therefore can never be the cause of the missing-view error, and changes made through it
      // affect getRoot() too.
      LinearLayout rechagreRuleLy = (LinearLayout) rootView;

      // Resetting id here matters: otherwise a missing rechagreTv would be reported under the
      // giveTxtTv name left over from the previous step.
      id = R.id.rechagreTv;
      TextView rechagreTv = (TextView) rootView.findViewById(id);
      if (rechagreTv == null) {
        break missingId;
      }

      // The root is cast twice, for rootView and for rechagreRuleLy, and both casts succeed or
      // fail together.
      return new ItemRechargeBinding((LinearLayout) rootView, giveTxtTv, rechagreRuleLy, rechagreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
