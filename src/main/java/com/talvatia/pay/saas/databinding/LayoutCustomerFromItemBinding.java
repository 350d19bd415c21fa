/*
 * Binds the customer form row layout, one title, one content text and one recharge control, all
 * typed as TextView. It works like the other bindings: inflate delegates to bind, bind finds each
 * id under the root and throws with the first missing id's name, and the private constructor
 * stores the views.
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

public final class LayoutCustomerFromItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView rechargeBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this. All three parameters are TextViews, so swapping arguments would compile
   * and silently cross the fields.
   */
  private LayoutCustomerFromItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView rechargeBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.rechargeBtn = rechargeBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerFromItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerFromItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent, possibly null, only shapes layout params, and
    // attaching is left to addView.
    View root = inflater.inflate(R.layout.layout_customer_from_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerFromItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    // id tracks the lookup in progress: with contentTv present but rechargeBtn missing, id is
    // R.id.rechargeBtn when the block is left, and that is the name in the message.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.rechargeBtn;
      TextView rechargeBtn = (TextView) rootView.findViewById(id);
      if (rechargeBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs last, so a wrong root class shows up only after all
      // three children are found.
      return new LayoutCustomerFromItemBinding((LinearLayout) rootView, contentTv, rechargeBtn,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
