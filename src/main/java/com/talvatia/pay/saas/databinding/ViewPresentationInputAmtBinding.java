/*
 * Binds a LinearLayout holding two text views, cashierModelTv and orderListTv. inflate loads the
 * layout and optionally attaches it, then bind resolves both children by id, checking
 * cashierModelTv first. If both are found it builds the holder; otherwise the first missing one
 * stops the lookup and is reported in a NullPointerException.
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

/**
 * 显示收银和订单按钮
 *
 * @noinspection ALL
 */
public final class ViewPresentationInputAmtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashierModelTv;

  @NonNull
  public final TextView orderListTv;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ViewPresentationInputAmtBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cashierModelTv, @NonNull TextView orderListTv) {
    this.rootView = rootView;
    this.cashierModelTv = cashierModelTv;
    this.orderListTv = orderListTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPresentationInputAmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPresentationInputAmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params are resolved against it, while false
    // stops the inflater from attaching it here.
    View root = inflater.inflate(R.layout.view_presentation_input_amt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPresentationInputAmtBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cashierModelTv;
      TextView cashierModelTv = rootView.findViewById(id);
      if (cashierModelTv == null) {
        break missingId;
      }

      id = R.id.orderListTv;
      TextView orderListTv = rootView.findViewById(id);
      if (orderListTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ViewPresentationInputAmtBinding((LinearLayout) rootView, cashierModelTv, orderListTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
